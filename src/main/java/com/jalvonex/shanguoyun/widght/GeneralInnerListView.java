/*
 * Measures the list with an AT_MOST height so large that the ListView reports the full height of
 * all its rows.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌在滚动布局里的ListView：不自己滚动，高度撑开显示全部条目
 */
public class GeneralInnerListView extends ListView {

    public GeneralInnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
