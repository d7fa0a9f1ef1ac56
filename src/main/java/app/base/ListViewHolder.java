/*
 * Caches the child views of one inflated list row. A new holder inflates the layout and tags the
 * root view with itself, so getHolder can recover it from a recycled convertView instead of
 * inflating again. getView looks each child up by id once and caches it in a SparseArray.
 */
package app.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ListViewHolder {

	private final SparseArray<View> views;
	private View rootView;


	public  ListViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.views = new SparseArray<View>();
		rootView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		rootView.setTag(this);
	}

	public static ListViewHolder getHolder(View convertView, Context context, ViewGroup parent, int layoutId, int position) {
		ListViewHolder holder;
		if (convertView == null) {
			holder = new ListViewHolder(context, parent, layoutId, position);
		} else {
			// The convertView must carry a ListViewHolder tag; a recycled view keeps its first
			// layout, since layoutId is ignored here.
			holder = (ListViewHolder) convertView.getTag();
		}
		return holder;
	}

	/**
	 * 获取item的root view，这个view带有ViewHolder对象，可以直接拿来复用
	 */
	public View getRootView() {
		return rootView;
	}

	/**
	 * 根据id获取item中的子view
	 * 第一次用findViewById查找并缓存，之后直接从缓存里取
	 * @return 用findViewById找到的view，或者是从缓存里拿来的
	 */
	public <T extends View> T getView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			view = rootView.findViewById(viewId);
			// A missing id stores null, which reads as absent, so the search repeats on the next
			// call.
			views.put(viewId, view);
		}
		return (T) view;
	}
}
