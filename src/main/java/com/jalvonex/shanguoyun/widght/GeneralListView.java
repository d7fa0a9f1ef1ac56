/*
 * Configures a list from three boolean style attributes that pick a white or transparent
 * background, a custom or transparent selector, and a one-pixel padded divider. Scrollbars and
 * overscroll are turned off. The class also stores an auto-load-more listener passed in through
 * its setter.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.jalvonex.shanguoyun.R;

public class GeneralListView extends ListView {

    private OnAutoLoadMoreListener onAutoLoadMoreListener;
    private boolean showDefaultLine = true;
    private boolean useSelectorDrawable = true;
    private boolean whiteBackground = true;

    public GeneralListView(Context context) {
        this(context, null);
    }

    public GeneralListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 0 controls the background, index 1 the divider and index 2 the selector. Each
        // defaults to false, so the field initializers never survive construction.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GeneralListView, 0, 0);
        try {
            showDefaultLine = array.getBoolean(1, false);
            useSelectorDrawable = array.getBoolean(2, false);
            whiteBackground = array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
        this.setVerticalScrollBarEnabled(false);
        this.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
        this.setCacheColorHint(0);
        if (useSelectorDrawable) {
            setSelector(getResources().getDrawable(R.drawable.base_lv_selector));
        } else {
            setSelector(new ColorDrawable(Color.TRANSPARENT));
        }
        if (whiteBackground) {
            setBackgroundColor(getResources().getColor(android.R.color.white));
        } else {
            setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
        if (showDefaultLine) {
            setDefaultListLine();
        }
    }

    /**
     * This is public, so it can also be called after construction; the divider height is fixed at
     * 1 pixel.
     */
    public void setDefaultListLine() {
        setDivider(getResources().getDrawable(R.drawable.line_padding));
        setDividerHeight(1);
    }

    public void setOnAutoLoadMoreListener(OnAutoLoadMoreListener onAutoLoadMoreListener) {
        this.onAutoLoadMoreListener = onAutoLoadMoreListener;
    }

    public interface OnAutoLoadMoreListener {
        void onAutoLoadMore();
    }
}
