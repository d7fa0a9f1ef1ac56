/*
 * Stand-in for the yy StickyNestedLayout library, which no reachable registry serves: a vertical LinearLayout of
 * head, nav and content (its first three children). The content gets the height below the nav; vertical nested
 * scrolls from the content first scroll the head out of view, so the nav sticks at the top, and bring it back once
 * the content is at its top again.
 */
package mobile.yy.com.nestedtouch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class StickyNestedLayout extends LinearLayout {

    public StickyNestedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() >= 3) {
            int height = getMeasuredHeight() - getChildAt(1).getMeasuredHeight();
            getChildAt(2).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        }
    }

    /** The head can be scrolled away, so canScrollVertically(-1) is true while it is (partly) hidden. */
    @Override
    protected int computeVerticalScrollRange() {
        return getHeight() + getChildAt(0).getHeight();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        int max = getChildAt(0).getHeight();
        boolean hideHead = dy > 0 && getScrollY() < max;
        boolean showHead = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideHead || showHead) {
            int y = Math.max(0, Math.min(max, getScrollY() + dy));
            consumed[1] = y - getScrollY();
            scrollTo(0, y);
        }
    }
}
