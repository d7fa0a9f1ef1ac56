/*
 * Adapts a list of items to ListView or GridView rows. getView gets a ListViewHolder through
 * ListViewHolder.getHolder, which inflates layoutId for a new row or reuses the holder tagged on a
 * recycled view, and passes it with the item to the subclass's convert. In grid mode, repeated
 * calls for position 0 may skip convert. notifyDataSetChanged clears the remembered first-row view
 * so that the next position-0 call always binds again.
 */
package app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.util.Logger;

import java.util.List;

/**
 * @param <T> 数据泛型
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	private Context context;
    /**
     * The caller's list is kept as is and read directly by getCount, getItem and getView, so its
     * changes show once notifyDataSetChanged runs.
     */
    public List<T> items;
    private int layoutId;
    public boolean loading = false;
    /**
     * Grid mode only: counts getView calls in a row for position 0, and any other position resets
     * it to 0.
     */
    private int repeatCount = 0;
    /**
     * The root view last converted for position 0, compared against convertView in grid mode; null
     * after a data change.
     */
    private View firstItemView;

    private boolean isGridView = false;

    /**
     * Setting false also refreshes the rows; setting true changes only the flag.
     */
    public void setLoading(boolean isLoading){
        loading=isLoading;
        if (!isLoading) {
            notifyDataSetChanged();
        }
    }

    public abstract void convert(ListViewHolder vht, T t, int position);

    public BaseListAdapter(Context ctx, List<T> lists, int layoutId) {
        this(ctx, lists, layoutId, false);
    }

    public BaseListAdapter(Context ctx, List<T> lists, int layoutId, boolean isGridView) {
        this.items = lists;
        this.context = ctx;
        this.layoutId = layoutId;
        this.isGridView = isGridView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
    public T getItem(int position) {
		return items.get(position);
	}

	@Override
    public long getItemId(int position) {
		// Equal items share an id; a bad index or a null item throws a RuntimeException, and the
		// position is used instead.
		try {
			return items.get(position).hashCode();
		} catch (RuntimeException e) {
			e.printStackTrace();
			return position;
		}
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Logger.logDebug("BaseMyAdapter convertView=" + convertView);
        ListViewHolder holder = ListViewHolder.getHolder(convertView, context, parent, layoutId, position);
        if (isGridView) {
            // Counts calls in a row for position 0. From the second one on, convert is skipped and
            // the view is returned as it is, if it is the view last converted for position 0 since
            // the data last changed.
            if (position == 0) {
                repeatCount++;
            } else {
                repeatCount = 0;
            }
            // Example: three calls for position 0 give repeatCount 1, 2, 3; the second and third
            // return early only when convertView is the stored firstItemView.
            if (repeatCount > 1 && convertView != null && convertView == firstItemView) {
                return holder.getRootView();
            }
        }
        convert(holder, items.get(position), position);
        // Stored in both modes, but only grid mode reads it.
        if (position == 0) {
            firstItemView = holder.getRootView();
        }
        return holder.getRootView();
	}

	@Override
	public void notifyDataSetChanged() {
		// Cleared before the base call so the first position-0 bind after the change cannot be
		// skipped.
		firstItemView = null;
		super.notifyDataSetChanged();
	}

}
