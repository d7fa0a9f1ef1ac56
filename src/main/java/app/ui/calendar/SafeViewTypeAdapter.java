/*
 * Falls back to view type 0, after printing the stack trace, when MultiTypeAdapter throws while
 * resolving an item's view type.
 */
package app.ui.calendar;

import com.drakeet.multitype.MultiTypeAdapter;

/**
 * 自动捕获ViewType问题的Adapter
 */
public class SafeViewTypeAdapter extends MultiTypeAdapter {
    @Override
    public int getItemViewType(int position) {
        try {
            return super.getItemViewType(position);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
