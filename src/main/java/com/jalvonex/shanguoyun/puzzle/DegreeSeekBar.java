package com.jalvonex.shanguoyun.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * 拼图编辑时调整旋转角度的滑块，进度即角度（0-360）
 */
public class DegreeSeekBar extends SeekBar {

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(360);
    }
}
