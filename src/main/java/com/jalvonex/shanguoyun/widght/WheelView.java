/*
 * Shows a list of strings as TextView rows in a ScrollView whose height is fixed at 2 * offset + 1
 * rows. The list is padded with offset empty rows at each end so the first and last real items can
 * reach the middle. onScrollChanged turns the scroll position into selectedIndex and recolors the
 * rows. After a touch ends, snapTask waits for scrolling to stop, snaps to that row and notifies
 * the listener. setOffset must be called before setItems, since padding, height and index
 * conversion all read offset.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮：中间一行是选中项，上下各显示 offset 行。
 * 列表首尾各补 offset 个空项，所以 getItems() 里真实项的下标比 getSeletedIndex() 大 offset。
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onItemSelected(int selectedIndex, String item);
    }

    private final LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private final int itemHeight;
    private int offset = 1;
    /**
     * 选中项在 items（含首尾空项）里的下标
     */
    private int selectedIndex = 1;
    private OnWheelViewListener onWheelViewListener;

    /**
     * 滚动停下后吸附到最近的一行
     */
    private final Runnable snapTask = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            // Polls every 50 ms until two reads agree, so a fling still running after ACTION_UP
            // finishes before the snap.
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            // Reset so that the next snap starts a fresh comparison.
            lastY = -1;
            // The scroll position for real index i is i * itemHeight, because the padding rows
            // above put that item in the middle.
            smoothScrollTo(0, (selectedIndex - offset) * itemHeight);
            if (onWheelViewListener != null) {
                onWheelViewListener.onItemSelected(getSeletedIndex(), getSeletedItem());
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        container.removeAllViews();
        for (String item : items) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(16);
            textView.setSingleLine(true);
            textView.setText(item);
            container.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // A new list selects the first real item and scrolls back to the top.
        selectedIndex = offset;
        scrollTo(0, 0);
        updateColors();
        requestLayout();
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * @param position 真实项的下标（不含首尾空项）
     */
    public void setSeletion(final int position) {
        selectedIndex = position + offset;
        updateColors();
        post(new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll runs after layout; before the rows are laid out, ScrollView
                // limits scrollTo to a zero range.
                scrollTo(0, position * itemHeight);
            }
        });
    }

    /**
     * 选中项在真实项里的下标
     */
    public int getSeletedIndex() {
        return selectedIndex - offset;
    }

    public String getSeletedItem() {
        return items.get(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is exactly 2 * offset + 1 rows, e.g. three rows of 40dp for offset 1.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example with itemHeight 80: a scroll of 130 rounds 1.625 to real index 2. The result is
        // clamped to the real items, and max is their count minus one.
        int realIndex = Math.round(t / (float) itemHeight);
        int max = items.size() - offset * 2 - 1;
        selectedIndex = Math.max(0, Math.min(realIndex, max)) + offset;
        updateColors();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            // Only the release starts a snap; any snap still pending is cancelled first.
            removeCallbacks(snapTask);
            postDelayed(snapTask, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        // 减慢惯性，便于停在想要的一行
        super.fling(velocityY / 3);
    }

    private void updateColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex ? Color.parseColor("#333333") : Color.parseColor("#bbbbbb"));
        }
    }
}
