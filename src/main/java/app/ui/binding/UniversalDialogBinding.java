/*
 * Binds a general-purpose prompt dialog layout: an image, title and content texts, two OK texts, a
 * spacer view, and a LinearLayout with id view_ok. inflate builds the layout and passes its root
 * to bind. bind resolves seven views by id, stores them under role-based fields such as picImage
 * and ok1Button, and throws with the first id it cannot find. The root itself must be a
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.jalvonex.shanguoyun.R;

/**
 * 通用的提示框
 */

public final class UniversalDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView picImage;
    
    @NonNull
    public final TextView contentText;
    
    /**
     * ok1Button and ok2Button are separate TextViews, from tv_ok1 and tv_ok2; nothing in this
     * binding ties their visibility to spaceLine.
     */
    @NonNull
    public final TextView ok1Button;
    
    @NonNull
    public final TextView ok2Button;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * Comes from v_space_button and is typed as plain View, so any view class in the layout
     * satisfies it.
     */
    @NonNull
    public final View spaceLine;
    
    @NonNull
    public final LinearLayout okLayout;
    
    /**
     * Parameter order follows bind's lookups (imvPic, tvContent, tvOk1, tvOk2, tvTitle,
     * vSpaceButton, viewOk), and each is stored under its role-based field name.
     */
    private UniversalDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvPic,
            @NonNull TextView tvContent, @NonNull TextView tvOk1, @NonNull TextView tvOk2,
            @NonNull TextView tvTitle, @NonNull View vSpaceButton, @NonNull LinearLayout viewOk) {
        this.rootView = rootView;
        this.picImage = imvPic;
        this.contentText = tvContent;
        this.ok1Button = tvOk1;
        this.ok2Button = tvOk2;
        this.titleText = tvTitle;
        this.spaceLine = vSpaceButton;
        this.okLayout = viewOk;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static UniversalDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static UniversalDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent true with a null parent fails at addView; the no-parent overload
        // always passes false.
        View root = inflater.inflate(R.layout.activity_universial_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static UniversalDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The seven lookups run in a fixed order; a layout missing both tv_ok2 and view_ok
            // reports tv_ok2.
            id = R.id.imv_pic;
            ImageView imvPic = rootView.findViewById(id);
            if (imvPic == null) {
                break missingId;
            }
            
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            
            id = R.id.tv_ok1;
            TextView tvOk1 = rootView.findViewById(id);
            if (tvOk1 == null) {
                break missingId;
            }
            
            id = R.id.tv_ok2;
            TextView tvOk2 = rootView.findViewById(id);
            if (tvOk2 == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            
            id = R.id.v_space_button;
            View vSpaceButton = rootView.findViewById(id);
            if (vSpaceButton == null) {
                break missingId;
            }
            
            id = R.id.view_ok;
            LinearLayout viewOk = rootView.findViewById(id);
            if (viewOk == null) {
                break missingId;
            }
            
            return new UniversalDialogBinding((LinearLayout) rootView, imvPic, tvContent, tvOk1,
                    tvOk2, tvTitle, vSpaceButton, viewOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carrying the resource name is thrown instead of returning null,
        // so a caller can never receive a dialog binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
