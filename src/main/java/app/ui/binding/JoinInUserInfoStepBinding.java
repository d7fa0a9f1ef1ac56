/*
 * Binds a step of the sign-up form that asks the user to type something. Under a LinearLayout root
 * sit an EditText for input, an OK TextView and two title TextViews. The inflate overloads build
 * the step layout and delegate to bind, which looks up the four children in a fixed order and
 * builds the binding only once all are found. Since every field is final and non-null, code
 * holding an instance can use the views without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.jalvonex.shanguoyun.R;

/**
 * 报名用户表单中的步骤，有时需要用户输入谋个内容。
 */

public final class JoinInUserInfoStepBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * The input box, taken from the view with id edt_content; the layout must declare it as an
     * EditText or the typed lookup fails with a ClassCastException.
     */
    @NonNull
    public final EditText edtContent;
    
    @NonNull
    public final TextView tvOk;
    
    @NonNull
    public final TextView tvTitle;
    
    @NonNull
    public final TextView tvTitle2;
    
    private JoinInUserInfoStepBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
            @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.edtContent = edtContent;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static JoinInUserInfoStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static JoinInUserInfoStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent with attachToParent false still shapes the root's layout params, but
        // the caller must add the view itself.
        View root = inflater.inflate(R.layout.layout_step_joinin_userinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static JoinInUserInfoStepBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order edt_content, tv_ok, tv_title, tv_title2. If both tv_ok and
            // tv_title are missing, the message names tv_ok, because the first failure stops the
            // search.
            id = R.id.edt_content;
            EditText edtContent = rootView.findViewById(id);
            if (edtContent == null) {
                break missingId;
            }
            
            id = R.id.tv_ok;
            TextView tvOk = rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }
            
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            
            id = R.id.tv_title2;
            TextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }
            
            return new JoinInUserInfoStepBinding((LinearLayout) rootView, edtContent, tvOk, tvTitle,
                    tvTitle2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so callers never
        // get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
