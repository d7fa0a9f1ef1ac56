/*
 * A typed view holder for the title bar layout; bind looks up the back button under a given root
 * and keeps both.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

/**
 * 分类页的标题栏（fragment_category 里 include 的 include_title_search：返回键 + 搜索框）
 */
public final class CategoryTitleBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    private CategoryTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBack) {
        this.rootView = rootView;
        this.backButton = imvBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryTitleBarBinding bind(@NonNull View view) {
        ImageView imvBack = view.findViewById(R.id.imv_back);
        // A missing imv_back fails at once, with its resource name in the message, instead of
        // causing a later null dereference.
        if (imvBack == null) {
            String missingId = view.getResources().getResourceName(R.id.imv_back);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast needs the root to be a LinearLayout; any other root throws ClassCastException.
        return new CategoryTitleBarBinding((LinearLayout) view, imvBack);
    }
}
