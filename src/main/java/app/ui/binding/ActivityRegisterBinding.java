/*
 * Holds typed references to the registration screen's views: one check box, six text entry fields,
 * five clear icons, four text labels and a nested title bar binding, all under a LinearLayout
 * root. inflate builds the view tree from the activity_register layout and passes its root to
 * bind. bind looks up each child by id in a fixed order and hands them all to the private
 * constructor. The first lookup that returns null stops the chain and throws a
 * NullPointerException naming that id, so either every field is set or no binding exists.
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
 * Instances are immutable: every field is final and assigned once in the constructor.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept as the exact view passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText edtAsk;

  @NonNull
  public final EditText edtCaptcha;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtRealname;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ImageView imvDelAsk;

  @NonNull
  public final ImageView imvDelPhone;

  @NonNull
  public final ImageView imvDelPwd;

  @NonNull
  public final ImageView imvDelRealname;

  @NonNull
  public final ImageView imvDelUsername;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDoCaptcha;

  @NonNull
  public final TextView tvDoRegister;

  @NonNull
  public final TextView tvRules;

  /**
   * Wraps the view found under vg_title with TitleBarBinding.bind instead of storing a plain View,
   * so the title bar's children are reached through that nested binding.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Private, so bind is the only path that creates an instance; it stores its arguments without
   * checks because bind has already rejected every null lookup.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText edtAsk, @NonNull EditText edtCaptcha, @NonNull EditText edtPhone,
      @NonNull EditText edtPwd, @NonNull EditText edtRealname, @NonNull EditText edtUsername,
      @NonNull ImageView imvDelAsk, @NonNull ImageView imvDelPhone, @NonNull ImageView imvDelPwd,
      @NonNull ImageView imvDelRealname, @NonNull ImageView imvDelUsername, @NonNull TextView tvArea,
      @NonNull TextView tvDoCaptcha, @NonNull TextView tvDoRegister, @NonNull TextView tvRules,
      @NonNull TitleBarBinding titleBar) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.edtAsk = edtAsk;
    this.edtCaptcha = edtCaptcha;
    this.edtPhone = edtPhone;
    this.edtPwd = edtPwd;
    this.edtRealname = edtRealname;
    this.edtUsername = edtUsername;
    this.imvDelAsk = imvDelAsk;
    this.imvDelPhone = imvDelPhone;
    this.imvDelPwd = imvDelPwd;
    this.imvDelRealname = imvDelRealname;
    this.imvDelUsername = imvDelUsername;
    this.tvArea = tvArea;
    this.tvDoCaptcha = tvDoCaptcha;
    this.tvDoRegister = tvDoRegister;
    this.tvRules = tvRules;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root's layout_ attributes are not turned into
    // layout params, since the inflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachment it would return the parent
    // instead of the inflated root. The parent is still passed so the root gets matching layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the return at the end of this block. Any break
    // skips that return and lands on the exception code after the block, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edt_ask;
      EditText edtAsk = rootView.findViewById(id);
      if (edtAsk == null) {
        break missingId;
      }

      id = R.id.edt_captcha;
      EditText edtCaptcha = rootView.findViewById(id);
      if (edtCaptcha == null) {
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

      id = R.id.edt_realname;
      EditText edtRealname = rootView.findViewById(id);
      if (edtRealname == null) {
        break missingId;
      }

      id = R.id.edt_username;
      EditText edtUsername = rootView.findViewById(id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.imv_del_ask;
      ImageView imvDelAsk = rootView.findViewById(id);
      if (imvDelAsk == null) {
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

      id = R.id.imv_del_realname;
      ImageView imvDelRealname = rootView.findViewById(id);
      if (imvDelRealname == null) {
        break missingId;
      }

      id = R.id.imv_del_username;
      ImageView imvDelUsername = rootView.findViewById(id);
      if (imvDelUsername == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_do_captcha;
      TextView tvDoCaptcha = rootView.findViewById(id);
      if (tvDoCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_do_register;
      TextView tvDoRegister = rootView.findViewById(id);
      if (tvDoRegister == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      // The title bar is first found as a plain View and then wrapped. A missing vg_title is
      // reported by name here, while any failure inside the wrapping comes from
      // TitleBarBinding.bind itself.
      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding titleBar = TitleBarBinding.bind(vgTitle);

      // The cast throws ClassCastException if the layout's root is not a LinearLayout; it runs
      // only after every child lookup has succeeded.
      return new ActivityRegisterBinding((LinearLayout) rootView, checkBox, edtAsk, edtCaptcha,
          edtPhone, edtPwd, edtRealname, edtUsername, imvDelAsk, imvDelPhone, imvDelPwd,
          imvDelRealname, imvDelUsername, tvArea, tvDoCaptcha, tvDoRegister, tvRules, titleBar);
    }
    // getResourceName returns the full package:type/entry form, so a missing edt_pwd gives a
    // message ending in id/edt_pwd. Only the first missing id in lookup order is reported, even
    // when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
