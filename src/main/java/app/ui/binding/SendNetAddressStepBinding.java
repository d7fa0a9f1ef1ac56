/*
 * Binds one step row for sending a network address. Under a LinearLayout root sit a SlideLayout, a
 * delete TextView, index and title TextViews, and a content LinearLayout. Either inflate overload
 * builds the row from its layout and returns through bind. bind finds the five views in order and
 * fails with the first missing id, so a returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.jalvonex.shanguoyun.R;
import com.d.lib.slidelayout.SlideLayout;

/**
 * 发送网络地址的步骤，支持滑动删除
 */

public final class SendNetAddressStepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Typed as the imported SlideLayout; findViewById's result is cast to it at assignment, so the
     * layout must use that class for slide_layout.
     */
    @NonNull
    public final SlideLayout slideLayout;
    
    @NonNull
    public final TextView tvDel;
    
    @NonNull
    public final TextView tvIndex;
    
    @NonNull
    public final TextView tvTitle;
    
    /**
     * Looked up by vg_content as a LinearLayout, so the layout must declare that class or a
     * subclass there.
     */
    @NonNull
    public final LinearLayout vgContent;
    
    private SendNetAddressStepBinding(@NonNull LinearLayout rootView, @NonNull SlideLayout slideLayout,
            @NonNull TextView tvDel, @NonNull TextView tvIndex, @NonNull TextView tvTitle,
            @NonNull LinearLayout vgContent) {
        this.rootView = rootView;
        this.slideLayout = slideLayout;
        this.tvDel = tvDel;
        this.tvIndex = tvIndex;
        this.tvTitle = tvTitle;
        this.vgContent = vgContent;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static SendNetAddressStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SendNetAddressStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout params. When attachToParent is true the row is
        // added with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_step_send_net_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static SendNetAddressStepBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order is slide_layout, tv_del, tv_index, tv_title, vg_content; changing
            // it changes which id is named when several are missing.
            id = R.id.slide_layout;
            SlideLayout slideLayout = rootView.findViewById(id);
            if (slideLayout == null) {
                break missingId;
            }
            
            id = R.id.tv_del;
            TextView tvDel = rootView.findViewById(id);
            if (tvDel == null) {
                break missingId;
            }
            
            id = R.id.tv_index;
            TextView tvIndex = rootView.findViewById(id);
            if (tvIndex == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            
            id = R.id.vg_content;
            LinearLayout vgContent = rootView.findViewById(id);
            if (vgContent == null) {
                break missingId;
            }
            
            // The root is cast to LinearLayout only after all five children are found.
            return new SendNetAddressStepBinding((LinearLayout) rootView, slideLayout, tvDel, tvIndex,
                    tvTitle, vgContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
