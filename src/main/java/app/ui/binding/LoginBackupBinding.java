/*
 * Holds the views of a backup copy of the login screen layout: username, password, captcha and
 * picture-check inputs with their clear buttons and underline views, a remember checkbox, a back
 * button, a CaptchaView, and the captcha and login action texts. inflate builds the layout and
 * hands the root to bind, which resolves fifteen child views by id and passes them to the private
 * constructor. Several public fields are named differently from the layout ids they come from. The
 * constructor's parameter order, which matches the bind lookups, is what links each id to its
 * field.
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
import com.jalvonex.shanguoyun.widght.CaptchaView;

/**
 * Login页面备份
 */
public final class LoginBackupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final CheckBox cbRemember;
    
    /**
     * Filled from the view with id edt_captcha, stored under a role-based name.
     */
    @NonNull
    public final EditText captchaInput;
    
    @NonNull
    public final EditText picCheckInput;
    
    @NonNull
    public final EditText passwordInput;
    
    @NonNull
    public final EditText usernameInput;
    
    @NonNull
    public final ImageView imvBack;
    
    @NonNull
    public final ImageView clearPasswordButton;
    
    @NonNull
    public final ImageView clearUsernameButton;
    
    /**
     * Filled from imv_pic_check and typed as CaptchaView. The layout must declare that view as a
     * CaptchaView, or the assignment from findViewById fails with a ClassCastException.
     */
    @NonNull
    public final CaptchaView picCaptchaView;
    
    @NonNull
    public final TextView captchaButton;
    
    @NonNull
    public final TextView loginButton;
    
    /**
     * The four v_line_* views are looked up as plain View, so any view class in the layout
     * satisfies them.
     */
    @NonNull
    public final View vLineCaptcha;
    
    @NonNull
    public final View vLinePicCheck;
    
    @NonNull
    public final View vLinePwd;
    
    @NonNull
    public final View vLineUsername;
    
    /**
     * Parameters arrive in bind's lookup order and are stored under role names; for example edtPwd
     * becomes passwordInput and imvDelPwd becomes clearPasswordButton. Swapping two arguments of
     * the same type would still compile but would wire the wrong views.
     */
    private LoginBackupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbRemember,
            @NonNull EditText edtCaptcha, @NonNull EditText edtPicCheck, @NonNull EditText edtPwd,
            @NonNull EditText edtUsername, @NonNull ImageView imvBack, @NonNull ImageView imvDelPwd,
            @NonNull ImageView imvDelUsername, @NonNull CaptchaView imvPicCheck,
            @NonNull TextView tvDoCaptcha, @NonNull TextView tvDoLogin, @NonNull View vLineCaptcha,
            @NonNull View vLinePicCheck, @NonNull View vLinePwd, @NonNull View vLineUsername) {
        this.rootView = rootView;
        this.cbRemember = cbRemember;
        this.captchaInput = edtCaptcha;
        this.picCheckInput = edtPicCheck;
        this.passwordInput = edtPwd;
        this.usernameInput = edtUsername;
        this.imvBack = imvBack;
        this.clearPasswordButton = imvDelPwd;
        this.clearUsernameButton = imvDelUsername;
        this.picCaptchaView = imvPicCheck;
        this.captchaButton = tvDoCaptcha;
        this.loginButton = tvDoLogin;
        this.vLineCaptcha = vLineCaptcha;
        this.vLinePicCheck = vLinePicCheck;
        this.vLinePwd = vLinePwd;
        this.vLineUsername = vLineUsername;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LoginBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LoginBackupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching, so that bind receives the layout's own root
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_login_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LoginBackupBinding bind(@NonNull View rootView) {
        int id;
        // The fifteen lookups run top to bottom. The first one that returns null leaves id
        // pointing at that resource and exits the block; a layout lacking both edt_pwd and
        // imv_back reports edt_pwd.
        missingId: {
            id = R.id.cb_remember;
            CheckBox cbRemember = rootView.findViewById(id);
            if (cbRemember == null) {
                break missingId;
            }
            
            id = R.id.edt_captcha;
            EditText edtCaptcha = rootView.findViewById(id);
            if (edtCaptcha == null) {
                break missingId;
            }
            
            id = R.id.edt_pic_check;
            EditText edtPicCheck = rootView.findViewById(id);
            if (edtPicCheck == null) {
                break missingId;
            }
            
            id = R.id.edt_pwd;
            EditText edtPwd = rootView.findViewById(id);
            if (edtPwd == null) {
                break missingId;
            }
            
            id = R.id.edt_username;
            EditText edtUsername = rootView.findViewById(id);
            if (edtUsername == null) {
                break missingId;
            }
            
            id = R.id.imv_back;
            ImageView imvBack = rootView.findViewById(id);
            if (imvBack == null) {
                break missingId;
            }
            
            id = R.id.imv_del_pwd;
            ImageView imvDelPwd = rootView.findViewById(id);
            if (imvDelPwd == null) {
                break missingId;
            }
            
            id = R.id.imv_del_username;
            ImageView imvDelUsername = rootView.findViewById(id);
            if (imvDelUsername == null) {
                break missingId;
            }
            
            id = R.id.imv_pic_check;
            CaptchaView imvPicCheck = rootView.findViewById(id);
            if (imvPicCheck == null) {
                break missingId;
            }
            
            id = R.id.tv_do_captcha;
            TextView tvDoCaptcha = rootView.findViewById(id);
            if (tvDoCaptcha == null) {
                break missingId;
            }
            
            id = R.id.tv_do_login;
            TextView tvDoLogin = rootView.findViewById(id);
            if (tvDoLogin == null) {
                break missingId;
            }
            
            id = R.id.v_line_captcha;
            View vLineCaptcha = rootView.findViewById(id);
            if (vLineCaptcha == null) {
                break missingId;
            }
            
            id = R.id.v_line_pic_check;
            View vLinePicCheck = rootView.findViewById(id);
            if (vLinePicCheck == null) {
                break missingId;
            }
            
            id = R.id.v_line_pwd;
            View vLinePwd = rootView.findViewById(id);
            if (vLinePwd == null) {
                break missingId;
            }
            
            id = R.id.v_line_username;
            View vLineUsername = rootView.findViewById(id);
            if (vLineUsername == null) {
                break missingId;
            }
            
            // The root is cast to LinearLayout only after every child is found, so a missing child
            // is reported before any wrong root type.
            return new LoginBackupBinding((LinearLayout) rootView, cbRemember, edtCaptcha,
                    edtPicCheck, edtPwd, edtUsername, imvBack, imvDelPwd, imvDelUsername, imvPicCheck,
                    tvDoCaptcha, tvDoLogin, vLineCaptcha, vLinePicCheck, vLinePwd, vLineUsername);
        }
        // Reached only through a break; the success path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
