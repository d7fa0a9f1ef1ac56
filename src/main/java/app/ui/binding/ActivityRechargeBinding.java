/*
 * Holds typed references to the grid, content container, payment option rows, confirm text and
 * title bar of the activity_recharge layout, whose root is a LinearLayout. The inflate overloads
 * create the tree and pass it to bind. bind resolves eight ids in constructor order and stops at
 * the first one missing. Callers read the public final fields after binding; the object adds no
 * behaviour of its own beyond getRoot.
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
import com.jalvonex.shanguoyun.widght.GeneralInnerGridView;

/**
 * A view binding for the {@code activity_recharge} layout.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GeneralInnerGridView gridView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView alipayText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final LinearLayout alipayGroup;

  /**
   * Nested binding built from the vg_title view, so callers reach the title bar's children through
   * this object.
   */
  @NonNull
  public final TitleBarBinding titleGroup;

  @NonNull
  public final LinearLayout wechatGroup;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull GeneralInnerGridView gv,
      @NonNull LinearLayout linContent, @NonNull TextView tvAlipay, @NonNull TextView tvOk,
      @NonNull TextView tvWechat, @NonNull LinearLayout vgAlipay, @NonNull TitleBarBinding vgTitle,
      @NonNull LinearLayout vgWechat) {
    this.rootView = rootView;
    this.gridView = gv;
    this.contentLayout = linContent;
    this.alipayText = tvAlipay;
    this.okText = tvOk;
    this.wechatText = tvWechat;
    this.alipayGroup = vgAlipay;
    this.titleGroup = vgTitle;
    this.wechatGroup = vgWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the parent contributes layout parameters. addView runs
    // only when attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first absent id ends the
      // method, and ids after it are not checked. For example, if tv_ok is missing, the message
      // names tv_ok even when tv_wechat is missing too.
      id = R.id.gv;
      GeneralInnerGridView gv = rootView.findViewById(R.id.gv);
      if (gv == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(R.id.lin_content);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = rootView.findViewById(R.id.tv_alipay);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.vg_alipay;
      LinearLayout vgAlipay = rootView.findViewById(R.id.vg_alipay);
      if (vgAlipay == null) {
        break missingId;
      }

      // As with every lookup here, id is set before findViewById so that a break reports vg_title
      // itself.
      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(R.id.vg_title);
      if (vgTitle == null) {
        break missingId;
      }
      // The title bar is bound at this step, before vg_wechat is looked up. Anything
      // TitleBarBinding.bind throws therefore surfaces ahead of a missing vg_wechat.
      TitleBarBinding titleGroup = TitleBarBinding.bind(vgTitle);

      id = R.id.vg_wechat;
      LinearLayout vgWechat = rootView.findViewById(R.id.vg_wechat);
      if (vgWechat == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeed. The root is cast to LinearLayout, which fails
      // with ClassCastException if the layout root is another type.
      return new ActivityRechargeBinding((LinearLayout) rootView, gv, linContent, tvAlipay, tvOk,
          tvWechat, vgAlipay, titleGroup, vgWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
