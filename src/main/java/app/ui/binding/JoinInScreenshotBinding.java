/*
 * Binds layout_step_joinin_screenshot: a ProgressBar, two ImageViews and three TextViews, all
 * required under a LinearLayout root. inflate builds the tree and passes it to bind. bind checks
 * the six IDs in a fixed order and either constructs the binding or throws with the name of the
 * first one that is absent. The object holds nothing but these final references, fixed at
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

/**
 * View binding for the layout_step_joinin_screenshot layout.
 */
public final class JoinInScreenshotBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.bar, the only ID in this layout without a prefix of the form used by the
     * others.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView demoImage;

    @NonNull
    public final ImageView picImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleText2;

    @NonNull
    public final TextView uploadText;

    /**
     * Private, so bind is its only caller; each argument goes to the field of the same position.
     */
    private JoinInScreenshotBinding(@NonNull LinearLayout rootView,
                                    @NonNull ProgressBar bar,
                                    @NonNull ImageView imvDemo,
                                    @NonNull ImageView imvPic,
                                    @NonNull TextView tvTitle,
                                    @NonNull TextView tvTitle2,
                                    @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.progressBar = bar;
        this.demoImage = imvDemo;
        this.picImage = imvPic;
        this.titleText = tvTitle;
        this.titleText2 = tvTitle2;
        this.uploadText = tvUpload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinInScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinInScreenshotBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup viewGroup,
                                                  boolean attachToRoot) {
        // false keeps the layout root as the returned view, which bind's cast needs. A non-null
        // viewGroup only lends layout params, and attaching waits for the check below.
        View view = inflater.inflate(R.layout.layout_step_joinin_screenshot, viewGroup, false);
        if (attachToRoot) {
            // A null viewGroup with attachToRoot true fails here with NullPointerException, before
            // bind is reached.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static JoinInScreenshotBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The ID is recorded before each lookup. Example: with bar and imv_demo found but
            // imv_pic missing, id still holds R.id.imv_pic when control leaves the block, and the
            // message names it.
            id = R.id.bar;
            ProgressBar bar = view.findViewById(R.id.bar);
            if (bar != null) {

                id = R.id.imv_demo;
                ImageView imvDemo = view.findViewById(R.id.imv_demo);
                if (imvDemo != null) {
                    id = R.id.imv_pic;
                    ImageView imvPic = view.findViewById(R.id.imv_pic);
                    if (imvPic != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = view.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            id = R.id.tv_title2;
                            TextView tvTitle2 = view.findViewById(R.id.tv_title2);
                            if (tvTitle2 != null) {
                                id = R.id.tv_upload;
                                // The local is called textView but becomes the uploadText field
                                // through the last constructor argument.
                                TextView textView = view.findViewById(R.id.tv_upload);
                                if (textView != null) {
                                    return new JoinInScreenshotBinding((LinearLayout) view,
                                            bar,
                                            imvDemo,
                                            imvPic,
                                            tvTitle,
                                            tvTitle2,
                                            textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when some lookup returned null; the resource name of the recorded ID goes into
        // the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
