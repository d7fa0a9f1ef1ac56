/*
 * Stand-in for XPopup's XPopupImageLoader (XPopup library, which no reachable registry serves): loads the image at
 * uri into the viewer's ImageView.
 */
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
