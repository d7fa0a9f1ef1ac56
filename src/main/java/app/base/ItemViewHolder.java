/*
 * Holds one RecyclerView item and its root view, and forwards clicks and long clicks on that root
 * view to an OnItemClickListener. The position it reports is the one last given to setPosition,
 * which BaseRecyclerAdapter sets on each bind.
 */
package app.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 这个ViewHolder也是需要自己扩展的
 * 里面有用来显示一项数据的各种view引用
 */
public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private View itemRootView;
    private OnItemClickListener itemClickListener;
    private int position;

    public ItemViewHolder(View itemView, View itemRootView, OnItemClickListener itemClickListener) {
        super(itemView);
        this.itemRootView = itemRootView;
        this.itemClickListener = itemClickListener;
        // Bound to the view given here; setItemRootView later does not move these listeners to the
        // new view.
        itemRootView.setOnClickListener(this);
        itemRootView.setOnLongClickListener(this);
    }

    public View getItemRootView() {
        return itemRootView;
    }

	public int getBoundPosition() {
		return position;
	}

	public void setItemRootView(View itemRootView) {
        this.itemRootView = itemRootView;
    }

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // A stored value, not RecyclerView's live position, so it is current only as of the
            // last bind.
            itemClickListener.onItemClick(position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemClickListener != null) {
            return itemClickListener.onItemLongClick(position);
        }
        // With no listener, a long press is still reported as handled.
        return true;
    }

}
