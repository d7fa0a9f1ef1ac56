/*
 * A CircleIndicator subclass with only the Context constructor and no behavior of its own.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;

import com.youth.banner.indicator.CircleIndicator;

/**
 * 首页轮播图指示器
 */
public class VdoBannerIndicator2022 extends CircleIndicator {

    public VdoBannerIndicator2022(Context context) {
        super(context);
    }
}
