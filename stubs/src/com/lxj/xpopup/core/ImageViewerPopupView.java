/*
 * Stand-in for XPopup's ImageViewerPopupView (XPopup library, which no reachable registry serves): the image, loaded
 * by the given image loader, fitted into a full-screen ImageView on the given background colour. A tap closes it, a
 * long press goes to the long-press listener.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import viewer.listener.OnPopupSelectListener;

public class ImageViewerPopupView extends BasePopupView {

    public ImageViewerPopupView(Context context, Object url, int bgColor, XPopupImageLoader imageLoader,
                                final OnPopupSelectListener longPressListener) {
        super(context);
        setBackgroundColor(bgColor);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageLoader.loadImage(0, url, imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        if (longPressListener != null) {
            imageView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    longPressListener.onSelect(ImageViewerPopupView.this, 0);
                    return true;
                }
            });
        }
    }

    @Override
    protected void onWindow(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
