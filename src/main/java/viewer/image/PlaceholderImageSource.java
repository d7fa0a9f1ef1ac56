/*
 * Supplies XPopup's image viewer with Glide loading into each ImageView, showing the one drawable
 * resource given at construction both while an image loads and when it fails.
 */
package viewer.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * 大图查看器的图片加载：Glide加载，加载中和失败时显示占位图
 */
public class PlaceholderImageSource implements XPopupImageLoader {

    private final int placeholderResId;

    public PlaceholderImageSource(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).placeholder(placeholderResId).error(placeholderResId).into(imageView);
    }
}
