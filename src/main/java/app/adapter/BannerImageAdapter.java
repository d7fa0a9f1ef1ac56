/*
 * Supplies banner pages that each show one remote picture. onCreateHolder builds a full-size,
 * center-cropped rounded image view for each page, and onBindView loads the item's picture into it
 * through ImageLoader, scaled to the screen width. The activity given to the constructor serves
 * both the lifecycle check and the width lookup.
 */
package app.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.util.ImageLoader;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.bean.BannerBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerBean.DataBean.ObjectsBean, BannerImageAdapter.BannerImageHolder> {
    private Activity activity;
    /**
     * Set to 0 in the constructor and read when each holder is created, so pages are built with
     * square corners.
     */
    private int cornerRadius;

    public BannerImageAdapter(Activity activity, List<BannerBean.DataBean.ObjectsBean> mData) {
        super(mData);
        this.activity = activity;
        this.cornerRadius = 0;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        RoundedImageView imageView = new RoundedImageView(parent.getContext());
        imageView.setCornerRadius(this.cornerRadius);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean.DataBean.ObjectsBean data, int position, int size) {
        // Binding is skipped when the activity is gone or finishing, or the item is null, so no
        // load starts for a closing screen and the holder keeps its old image.
        if (activity == null || activity.isFinishing() || data == null) {
            return;
        }
        // The application context is passed rather than the activity. The target width is the full
        // screen width in pixels.
        ImageLoader.loadScaledImage(activity.getApplicationContext(), data.getPic(), UiUtils.getScreenWidth(activity), holder.image);
    }

    public class BannerImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerImageHolder(@NonNull ImageView view) {
            super(view);
            // The image view is the holder's root view itself, so no lookup is needed.
            this.image = view;
        }
    }
}
