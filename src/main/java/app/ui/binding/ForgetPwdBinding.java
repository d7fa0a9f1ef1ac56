/*
 * Binds the activity_forget_pwd layout to typed final fields: four EditTexts, three ImageViews,
 * two TextViews, and a nested TitleBarBinding built from the vg_title view. Either inflate
 * overload creates the tree and hands it to bind. bind resolves each ID in a fixed order and
 * either calls the private constructor or throws for the first ID it cannot find. Each field is
 * set once, so a binding always refers to the tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

/**
 * View binding for the activity_forget_pwd layout.
 */
public final class ForgetPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under R.id.edt_captcha. Each field name here is its ID with the prefix moved to the
     * end, e.g. edt_phone gives phoneEdit and imv_del_pwd2 gives delPwd2Image.
     */
    @NonNull
    public final EditText captchaEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final EditText pwdEdit;

    @NonNull
    public final EditText pwd2Edit;

    @NonNull
    public final ImageView delPhoneImage;

    @NonNull
    public final ImageView delPwdImage;

    @NonNull
    public final ImageView delPwd2Image;

    @NonNull
    public final TextView doCaptchaText;

    @NonNull
    public final TextView doOkText;

    /**
     * Holds a nested binding, not a View: bind passes the vg_title view to TitleBarBinding.bind
     * and stores what that returns.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * Parameters come in the order bind looks the views up, which is also the field order.
     * Swapping two arguments of the same type, such as the four EditTexts, would still compile but
     * would store views in the wrong fields.
     */
    private ForgetPwdBinding(@NonNull LinearLayout rootView,
                             @NonNull EditText edtCaptcha,
                             @NonNull EditText edtPhone,
                             @NonNull EditText edtPwd,
                             @NonNull EditText edtPwd2,
                             @NonNull ImageView imvDelPhone,
                             @NonNull ImageView imvDelPwd,
                             @NonNull ImageView imvDelPwd2,
                             @NonNull TextView tvDoCaptcha,
                             @NonNull TextView tvDoOk,
                             @NonNull TitleBarBinding vgTitle) {
        this.rootView = rootView;
        this.captchaEdit = edtCaptcha;
        this.phoneEdit = edtPhone;
        this.pwdEdit = edtPwd;
        this.pwd2Edit = edtPwd2;
        this.delPhoneImage = imvDelPhone;
        this.delPwdImage = imvDelPwd;
        this.delPwd2Image = imvDelPwd2;
        this.doCaptchaText = tvDoCaptcha;
        this.doOkText = tvDoOk;
        this.titleBar = vgTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup viewGroup,
                                           boolean attachToRoot) {
        // false is passed whatever attachToRoot says. With true, LayoutInflater would return the
        // parent instead of the layout root, and bind's LinearLayout cast depends on getting the
        // root.
        View view = inflater.inflate(R.layout.activity_forget_pwd, viewGroup, false);
        if (attachToRoot) {
            // Needs a non-null viewGroup whenever attachToRoot is true. The view is added before
            // bind runs, so if bind throws, the view stays attached to the parent.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ForgetPwdBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Each step stores its ID in id before the lookup. A null result skips the remaining
            // nested ifs and falls out of the block with id naming that view. Example: if
            // edt_captcha and edt_phone exist but edt_pwd does not, the message names edt_pwd and
            // no later ID is checked.
            id = R.id.edt_captcha;
            EditText captchaEdit = view.findViewById(R.id.edt_captcha);
            if (captchaEdit != null) {

                id = R.id.edt_phone;
                EditText phoneEdit = view.findViewById(R.id.edt_phone);
                if (phoneEdit != null) {
                    id = R.id.edt_pwd;
                    EditText pwdEdit = view.findViewById(R.id.edt_pwd);
                    if (pwdEdit != null) {
                        id = R.id.edt_pwd2;
                        EditText pwd2Edit = view.findViewById(R.id.edt_pwd2);
                        if (pwd2Edit != null) {
                            id = R.id.imv_del_phone;
                            ImageView delPhoneImage = view.findViewById(R.id.imv_del_phone);
                            if (delPhoneImage != null) {
                                id = R.id.imv_del_pwd;
                                ImageView delPwdImage = view.findViewById(R.id.imv_del_pwd);
                                if (delPwdImage != null) {
                                    id = R.id.imv_del_pwd2;
                                    ImageView delPwd2Image = view.findViewById(R.id.imv_del_pwd2);
                                    if (delPwd2Image != null) {
                                        id = R.id.tv_do_captcha;
                                        TextView doCaptchaText = view.findViewById(R.id.tv_do_captcha);
                                        if (doCaptchaText != null) {
                                            id = R.id.tv_do_ok;
                                            TextView doOkText = view.findViewById(R.id.tv_do_ok);
                                            if (doOkText != null) {
                                                id = R.id.vg_title;
                                                // Looked up as a plain View without a cast;
                                                // TitleBarBinding.bind receives it as is, and
                                                // anything that call throws is not caught here.
                                                View vgTitle = view.findViewById(R.id.vg_title);
                                                if (vgTitle != null) {
                                                    TitleBarBinding titleBar = TitleBarBinding.bind(vgTitle);
                                                    // Only reached once all ten lookups succeeded; the
                                                    // cast requires the layout's top view to be a
                                                    // LinearLayout.
                                                    return new ForgetPwdBinding((LinearLayout) view,
                                                            captchaEdit,
                                                            phoneEdit,
                                                            pwdEdit,
                                                            pwd2Edit,
                                                            delPhoneImage,
                                                            delPwdImage,
                                                            delPwd2Image,
                                                            doCaptchaText,
                                                            doOkText,
                                                            titleBar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName converts the recorded numeric ID
        // into its package:type/name form for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
