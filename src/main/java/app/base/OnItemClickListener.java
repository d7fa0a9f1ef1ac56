/*
 * Callback for taps and long presses on an item, given its position.
 */
package app.base;

public interface OnItemClickListener {

    void onItemClick(int position);

    boolean onItemLongClick(int position);
}
