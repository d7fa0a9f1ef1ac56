/*
 * Stand-in for the XPopup library (com.github.li-xiaojun:XPopup), which no reachable registry serves:
 * the Builder members the app calls, showing plain Android views.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import viewer.listener.OnPopupSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** Every popup of this stand-in is built anew for each show, so nothing outlives its dismiss. */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        /** The view the attach list opens under. */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /** A list under atView; the app passes no icons (iconIds null). */
        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener selectListener) {
            return new AttachListPopupView(context, atView, data, selectListener);
        }

        /**
         * Full-screen viewer of one image. The placeholder and save-button arguments shape the real library's
         * opening animation and save button, which this stand-in does not have. The long-press hook is the
         * app's own OnPopupSelectListener type.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite,
                                                  int placeholderColor, int placeholderStroke, int placeholderRadius,
                                                  boolean isShowSaveBtn, int bgColor, XPopupImageLoader imageLoader,
                                                  OnPopupSelectListener longPressListener) {
            return new ImageViewerPopupView(context, url, bgColor, imageLoader, longPressListener);
        }
    }
}
