/*
 * Generic list adapter for vlayout's DelegateAdapter that keeps a mutable list and leaves layout
 * choice and binding to subclasses through getLayoutId and bindItemView. The mutators edit the
 * list and then send the matching RecyclerView notification. onBindViewHolder attaches click and
 * long-click handlers that find the item's current index when tapped. BaseViewHolder caches child
 * views by id so repeated binds avoid repeated findViewById calls.
 */
package app.ui.calendar;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseAdapter2<T> extends DelegateAdapter.Adapter<BaseAdapter2.BaseViewHolder> {

    /**
     * Holds the application context rather than the one passed in, while the inflater is built
     * from the passed context.
     */
    public final Context context;
    public List<T> data;
    public LayoutInflater inflater;
    public OnItemLongClickListener itemLongClickListener;
    public OnItemClickListener itemClickListener;
    public OnItemChildClickListener itemChildClickListener;

    public BaseAdapter2(Context context, List<T> mList) {
        // A null list is replaced with an empty one; otherwise the caller's list object is used
        // directly, so outside changes to it show up here.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        this.data = mList;
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(context);
    }

    /**
     * 在原有的List上添加数据
     */
    public void appendData(List<T> list) {
        // A null list throws NullPointerException from addAll.
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 在原有的List前面添加数据
     */
    public void prependData(List<T> list) {
        data.addAll(0, list);
        notifyDataSetChanged();
    }

    /**
     * 添加子项
     */
    public void addItem(int position, T t) {
        data.add(position, t);
        // position must be between 0 and the current size inclusive; the single-item notification
        // keeps insert animations.
        notifyItemInserted(position);
    }

    public void updateItem(int position, T d) {
        data.set(position, d);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * data.size()=0会出现问题
     */
    public void removeItem(int position) {
        // Only an empty list is guarded; any other out-of-range position still throws from
        // List.remove.
        if (data.size() <= 0) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 绑定数据
     */
    public abstract void bindItemView(BaseViewHolder vh, int position, T item);

    /**
     * 布局id
     */
    public abstract int getLayoutId(int viewType);

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Handlers are attached again on each bind and close over the item rather than the
        // position.
        final T item = data.get(position);
        bindItemView(holder, position, item);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is looked up at click time because rows can shift after binding;
                    // indexOf uses equals, so with duplicates the first match is reported, and -1
                    // means the item has since been removed.
                    int pos = data.indexOf(item);
                    if (pos < 0) {
                        return;
                    }
                    itemClickListener.onItemClick(holder.itemView, item, pos);
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = data.indexOf(item);
                    if (pos < 0) {
                        // Returning true consumes the long press even when the item is gone, so no
                        // click follows it.
                        return true;
                    }
                    itemLongClickListener.onItemLongClick(holder.itemView, item, pos);
                    return true;
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so they change whenever rows move.
        return position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View convertedView = inflater.inflate(getLayoutId(viewType), parent, false);
        BaseViewHolder holder = new BaseViewHolder(context, convertedView);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * 设置整个子项目的点击监听
     */
    public final void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置整个子项目的长按监听
     */
    public final void setOnItemLongClickListener(OnItemLongClickListener itemClickListener) {
        this.itemLongClickListener = itemClickListener;
    }

    /**
     * 设置某个子view的点击监听
     */
    public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        // This listener and viewClickListener are only stored here; this class never calls them.
        this.itemChildClickListener = itemChildClickListener;
    }

    public OnViewClickListener viewClickListener;

    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Indices refer to the list after removal: moving 0 to 2 in [A,B,C] removes A to give
        // [B,C], then inserts at 2 to give [B,C,A].
        data.add(toPosition, data.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setData(List<T> data) {
        // Clearing empties the old list object itself, which a caller may still reference; passing
        // the current list skips the clear so its data is kept. A null argument leaves data null,
        // which getItemCount treats as empty.
        if (this.data != data) {
            this.data.clear();
        }
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Object data, int i);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, Object data, int i);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, Object data, int i);
    }

    public interface OnViewClickListener {
        void onViewClick(View view);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        private SparseArray<View> views;
        private Context context;

        public BaseViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            this.views = new SparseArray<>();
        }

        public <T extends View> T findView(int viewId) {
            // Views are cached by id after the first lookup; an id that is not found stores null,
            // which reads back as absent, so it is looked up again next time. The cast is
            // unchecked, so a wrong type fails at the caller's assignment.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public Button findButton(int viewId) {
            return (Button) getView(viewId);
        }

        public EditText findEditText(int viewId) {
            return (EditText) getView(viewId);
        }

        public ImageButton findImageButton(int viewId) {
            return (ImageButton) getView(viewId);
        }

        public ImageView findImageView(int viewId) {
            return (ImageView) getView(viewId);
        }

        public View getItemView() {
            return itemView;
        }

        public TextView findTextView(int viewId) {
            return (TextView) getView(viewId);
        }

        public View getView(int viewId) {
            return findView(viewId);
        }

        public BaseViewHolder setBackgroundRes(int viewId, int resId) {
            findView(viewId).setBackgroundResource(resId);
            return this;
        }

        public BaseViewHolder setOnClickListener2(int viewId, View.OnClickListener click) {
            findView(viewId).setOnClickListener(click);
            return this;
        }

        public BaseViewHolder setText2(int viewId, String text) {
            ((TextView) findView(viewId)).setText(text);
            return this;
        }
    }
}
