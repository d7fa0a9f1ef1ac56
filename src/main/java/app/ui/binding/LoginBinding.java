/*
 * Binds the login screen layout: a checkbox, phone and password inputs with clear buttons, login,
 * forget and rules texts, and an included title bar. bind resolves the plain views one id at a
 * time and wraps the title bar view in its own TitleBarBinding, so callers reach title views
 * through titleLayout rather than from this root. inflate builds the layout and returns through
 * bind, so both ways of getting a binding enforce the same required views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.jalvonex.shanguoyun.R;

/**
 * <p>登录页面的绑定对象
 */

public final class LoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final CheckBox checkBox;
    
    @NonNull
    public final EditText phoneInput;
    
    @NonNull
    public final EditText passwordInput;
    
    @NonNull
    public final ImageView clearPhoneButton;
    
    @NonNull
    public final ImageView clearPasswordButton;
    
    @NonNull
    public final TextView loginButton;
    
    @NonNull
    public final TextView tvForget;
    
    @NonNull
    public final TextView tvRules;
    
    /**
     * Nested binding for the view with id vg_title, built by TitleBarBinding.bind during this
     * class's bind.
     */
    @NonNull
    public final TitleBarBinding titleLayout;
    
    /**
     * Argument order must match the order in which bind passes the views. edtPhone, edtPwd,
     * imvDelPhone, imvDelPwd and tvDoLogin are stored under the role names phoneInput,
     * passwordInput, clearPhoneButton, clearPasswordButton and loginButton.
     */
    private LoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull EditText edtPhone, @NonNull EditText edtPwd, @NonNull ImageView imvDelPhone,
            @NonNull ImageView imvDelPwd, @NonNull TextView tvDoLogin, @NonNull TextView tvForget,
            @NonNull TextView tvRules, @NonNull TitleBarBinding vgTitle) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.phoneInput = edtPhone;
        this.passwordInput = edtPwd;
        this.clearPhoneButton = imvDelPhone;
        this.clearPasswordButton = imvDelPwd;
        this.loginButton = tvDoLogin;
        this.tvForget = tvForget;
        this.tvRules = tvRules;
        this.titleLayout = vgTitle;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, the parent must be non-null because the root is added to it by
        // hand.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids mix naming styles, such as checkBox and tvRules beside snake_case ids. Each
            // must match the layout exactly, or its lookup returns null and bind throws.
            id = R.id.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }
            
            id = R.id.edt_phone;
            EditText edtPhone = rootView.findViewById(id);
            if (edtPhone == null) {
                break missingId;
            }
            
            id = R.id.edt_pwd;
            EditText edtPwd = rootView.findViewById(id);
            if (edtPwd == null) {
                break missingId;
            }
            
            id = R.id.imv_del_phone;
            ImageView imvDelPhone = rootView.findViewById(id);
            if (imvDelPhone == null) {
                break missingId;
            }
            
            id = R.id.imv_del_pwd;
            ImageView imvDelPwd = rootView.findViewById(id);
            if (imvDelPwd == null) {
                break missingId;
            }
            
            id = R.id.tv_do_login;
            TextView tvDoLogin = rootView.findViewById(id);
            if (tvDoLogin == null) {
                break missingId;
            }
            
            id = R.id.tv_forget;
            TextView tvForget = rootView.findViewById(id);
            if (tvForget == null) {
                break missingId;
            }
            
            id = R.id.tvRules;
            TextView tvRules = rootView.findViewById(id);
            if (tvRules == null) {
                break missingId;
            }
            
            // The title bar is fetched as a plain View because it only serves as the root handed
            // to TitleBarBinding.bind. It is checked for null here, so a missing title bar is
            // reported under this id.
            id = R.id.vg_title;
            View vgTitle = rootView.findViewById(id);
            if (vgTitle == null) {
                break missingId;
            }
            TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);
            
            return new LoginBinding((LinearLayout) rootView, checkBox, edtPhone, edtPwd, imvDelPhone,
                    imvDelPwd, tvDoLogin, tvForget, tvRules, binding_vgTitle);
        }
        // The id named here is the first one whose lookup returned null, in the order the fields
        // are checked above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
