/*
 * Binds the activity_login_pre layout: a RelativeLayout root with a check box, four text views and
 * an included title bar. The inflate methods create the tree and delegate to bind, and bind can
 * also adopt a tree inflated elsewhere. Lookups run in declaration order, and the first missing id
 * aborts with a NullPointerException naming it. Every public field is therefore non-null once an
 * instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

public final class LoginPreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginWechat;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TitleBarBinding vgTitle;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private LoginPreBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginWechat, @NonNull TextView tvRegister,
      @NonNull TextView tvRules, @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvLogin = tvLogin;
    this.tvLoginWechat = tvLoginWechat;
    this.tvRegister = tvRegister;
    this.tvRules = tvRules;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginPreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent. If both
      // tv_login and tvRules are missing, the message names tv_login, because its break comes
      // first.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_wechat;
      TextView tvLoginWechat = rootView.findViewById(id);
      if (tvLoginWechat == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // The included title view is not stored raw. The field keeps the TitleBarBinding built from
      // it, so callers reach the title's children through vgTitle.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // The root is cast to RelativeLayout without a check. Passing a root of another type to bind
      // throws ClassCastException at this point.
      return new LoginPreBinding((RelativeLayout) rootView, checkBox, tvLogin, tvLoginWechat,
          tvRegister, tvRules, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
