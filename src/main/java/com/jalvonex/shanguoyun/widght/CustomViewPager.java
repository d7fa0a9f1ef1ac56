/*
 * ViewPager whose swiping can be turned off with setScanScroll, and whose setCurrentItem(int)
 * always jumps straight to the page without smooth scrolling.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean scrollEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // When scrolling is off, super is never called, so the pager neither intercepts nor
            // pages; an IllegalArgumentException from super counts as not intercepted.
            return scrollEnabled && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return scrollEnabled && super.onTouchEvent(event);
        } catch (IllegalArgumentException ex) {
        }
        return false;
    }

    /**
     * 此方法类似set属性，定义是否可以滑动
     *
     * @param isCanScroll 是否可以滑动，默认true可滑动
     */
    public void setScanScroll(boolean isCanScroll) {
        scrollEnabled = isCanScroll;
    }

    @Override
    public final void setCurrentItem(int item) {
        // Declared final so this one-argument form always jumps without animation;
        // setCurrentItem(item, true) is still available for animated moves.
        super.setCurrentItem(item, false);
    }
}
