package app.ui.calendar;

import c.d.a.h_2;

/**
 * 自动捕获ViewType问题的Adapter
 */
public class SafeViewTypeAdapter extends h_2 {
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
