/*
 * A TabLayout subclass with just the XML-inflation constructor; it behaves exactly as TabLayout.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * 页面顶部的Tab栏，配合ViewPager使用（setupWithViewPager）
 */
public class VdoTabLayout extends TabLayout {

    public VdoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
