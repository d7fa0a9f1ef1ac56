/*
 * Binds the activity_wechat_bind screen: EditTexts for captcha and phone, an ImageView, two
 * TextViews and an included title bar wrapped in a TitleBarBinding. The inflate overloads create
 * the view and pass it to bind. bind resolves six IDs in order and throws a NullPointerException
 * naming the first that is missing, so a returned binding has no null fields.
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

public final class WechatBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ImageView delPhone;

  /**
   * Despite its name, tvOk is set from the view with ID tv_do_captcha; the view with ID tv_do_ok
   * is held in doOk.
   */
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView doOk;

  @NonNull
  public final TitleBarBinding title;

  private WechatBindBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCaptcha,
      @NonNull EditText edtPhone, @NonNull ImageView imvDelPhone, @NonNull TextView tvDoCaptcha,
      @NonNull TextView tvDoOk, @NonNull TitleBarBinding vgTitle) {
    this.root = rootView;
    this.captcha = edtCaptcha;
    this.phone = edtPhone;
    this.delPhone = imvDelPhone;
    this.tvOk = tvDoCaptcha;
    this.doOk = tvDoOk;
    this.title = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WechatBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the screen itself rather than parent.
    // Attaching by hand afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wechat_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatBindBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.edt_captcha;
      EditText edtCaptcha = (EditText) rootView.findViewById(id);
      if (edtCaptcha == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = (EditText) rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.imv_del_phone;
      ImageView imvDelPhone = (ImageView) rootView.findViewById(id);
      if (imvDelPhone == null) {
        break missingId;
      }

      id = R.id.tv_do_captcha;
      TextView tvDoCaptcha = (TextView) rootView.findViewById(id);
      if (tvDoCaptcha == null) {
        break missingId;
      }

      id = R.id.tv_do_ok;
      TextView tvDoOk = (TextView) rootView.findViewById(id);
      if (tvDoOk == null) {
        break missingId;
      }

      id = R.id.vg_title;
      // The included title bar is found as a plain View and bound by TitleBarBinding.bind. This is
      // the last lookup, so once it succeeds the binding is built. An exception from that bind
      // call is passed up as is.
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      return new WechatBindBinding((LinearLayout) rootView, edtCaptcha, edtPhone, imvDelPhone,
          tvDoCaptcha, tvDoOk, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
