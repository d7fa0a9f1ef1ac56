/*
 * Keeps a list of SlideLayout instances reported open through trackLayout, so callers can close
 * all of them or all but one. Both close methods close each listed layout and drop it from the
 * list, printing rather than propagating a RuntimeException.
 */
package app.util;

import com.d.lib.slidelayout.SlideLayout;

import java.util.ArrayList;
import java.util.List;

public class SlideLayoutManager {

    private final List<SlideLayout> layouts = new ArrayList<>();

    public void closeAll() {
        try {
            if (layouts.size() <= 0) {
                return;
            }
            for (SlideLayout layout : layouts) {
                layout.close();
            }
            layouts.clear();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public boolean closeOthers(SlideLayout layout) {
        try {
            if (layouts.size() <= 0) {
                return false;
            }
            boolean hasClose = false;
            // Removing shifts later entries left, so i-- revisits the same index; e.g. with [A, B,
            // C] and layout B, A and C are closed, [B] remains, and true is returned.
            for (int i = 0; i < layouts.size(); i++) {
                SlideLayout l = layouts.get(i);
                if (l != null && l != layout) {
                    l.close();
                    layouts.remove(l);
                    i--;
                    hasClose = true;
                }
            }
            return hasClose;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void trackLayout(SlideLayout mSlideLayout, boolean isOpen) {
        if (isOpen) {
            // No duplicate check: tracking the same layout twice adds it twice, and one close
            // report removes only the first copy.
            layouts.add(mSlideLayout);
        } else {
            layouts.remove(mSlideLayout);
        }
    }
}
