/*
 * Declares a single callback that receives the open popup view and the index of the image
 * concerned.
 */
package viewer.listener;

import com.lxj.xpopup.core.BasePopupView;

/**
 * 大图查看器中长按图片的回调
 */
public interface OnPopupSelectListener {
    void onSelect(BasePopupView popupView, int position);
}
