/*
 * A plain SeekBar subtype; only the XML-inflation constructor exists, so it is built from layouts.
 */
package com.jalvonex.shanguoyun.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 拼图编辑时调整旋转角度的滑块
 */
public class DegreeSeekBar extends SeekBar {

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
