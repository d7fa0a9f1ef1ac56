/*
 * Base RecyclerView adapter where subclasses supply the item view, the holder and the binding.
 * onCreateViewHolder calls createItemView, then createViewHolder with that view, its root view and
 * the current click listener. onBindViewHolder stores the position in the ItemViewHolder and calls
 * bindItem with the item, its root view and the holder cast to TT. Because the listener goes into
 * holders only when they are created, setOnItemClickListener must be called before the list first
 * creates its holders.
 */
package app.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * RecyclerView的基础Adapter.
 * 子类需要提供创建item view、创建ViewHolder以及绑定数据的方法
 *
 * @param <T>  item对应的数据类型
 * @param <TT> item对应的ViewHolder
 */
public abstract class BaseRecyclerAdapter<T, TT extends ItemViewHolder> extends RecyclerView.Adapter {

    public List<T> items;

	/**
	 * Held weakly, so the adapter alone does not keep the Context from being collected.
	 */
	private WeakReference<Context> contextRef;

    /**
     * Read only in onCreateViewHolder, so holders made earlier keep the listener they were given.
     */
    private OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list) {
		this.items = list;
		contextRef = new WeakReference<Context>(context);
    }

    public void setOnItemClickListener(OnItemClickListener onRecyclerViewItemClickListener) {
        this.itemClickListener = onRecyclerViewItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        try {
            // Equal items share an id; a bad index or a null item throws a RuntimeException and
            // the position is returned instead.
            return items.get(position).hashCode();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return position;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds as long as createViewHolder returns an ItemViewHolder subclass, which the
        // TT bound requires; the cast to TT below is unchecked.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Recorded so that clicks on this holder report the position it was last bound to.
        itemHolder.setPosition(position);
        bindItem(position, items.get(position), itemHolder.getItemRootView(), (TT) itemHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createItemView(parent);
        // getRootView walks up the parents to the topmost view; for a view with no parent this is
        // the view itself.
        return createViewHolder(view, view.getRootView(), itemClickListener);
    }

    /**
     * 创建ViewHolder对象，这个对象被绑定到每个item上面，表示一个item
     *
     * @param itemView     createItemView返回的view
     * @param itemRootView itemView的root view
     * @param itemClickListener item的点击监听
     * @return 这个ViewHolder会被传入到onBindViewHolder方法里面
     */
    public abstract TT createViewHolder(View itemView, View itemRootView, OnItemClickListener itemClickListener);

    /**
     * 创建item的根view，回调方法，由子类实现
     * 该方法中获取的view会作为参数调用{@link #createViewHolder(View itemView, View itemRootView, OnItemClickListener itemClickListener)}
     */
    public abstract View createItemView(ViewGroup parent);

    /**
     * 在这个方法里面完成把数据绑定到view里面的工作
     *
     * @param holder 已经被强制转换为子类需要的ViewHolder类型
     */
    public abstract void bindItem(int posotion, T t, View itemRootView, TT holder);


}
