package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonex.shanguoyun.R;

import b.c0.c_2;

/**
 * Holds typed references to the views of activity_withdraw. Every child is required, and vg_title
 * is wrapped in its own TitleBarBinding.
 */
public final class WithdrawBinding implements c_2 {
  @b.b.i0
  private final LinearLayout rootView;

  @b.b.i0
  public final EditText zhifubaoInput;

  @b.b.i0
  public final LinearLayout linContent;

  @b.b.i0
  public final TextView okButton;

  @b.b.i0
  public final EditText priceInput;

  @b.b.i0
  public final TextView priceTagText;

  @b.b.i0
  public final TextView yueText;

  @b.b.i0
  public final TitleBarBinding titleBar;

  private WithdrawBinding(@b.b.i0 LinearLayout rootView, @b.b.i0 EditText edtZhifubao,
      @b.b.i0 LinearLayout linContent, @b.b.i0 TextView tvOk, @b.b.i0 EditText tvPrice,
      @b.b.i0 TextView tvPriceTag, @b.b.i0 TextView tvYue, @b.b.i0 TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.zhifubaoInput = edtZhifubao;
    this.linContent = linContent;
    this.okButton = tvOk;
    this.priceInput = tvPrice;
    this.priceTagText = tvPriceTag;
    this.yueText = tvYue;
    this.titleBar = vgTitle;
  }

  @Override
  @b.b.i0
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.b.i0
  public static WithdrawBinding inflate(@b.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.i0
  public static WithdrawBinding inflate(@b.b.i0 LayoutInflater inflater,
      @b.b.j0 ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params. The view is added below, so attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.i0
  public static WithdrawBinding bind(@b.b.i0 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the exception names the first
      // one, edt_zhifubao before lin_content and so on.
      id = R.id.edt_zhifubao;
      EditText edtZhifubao = rootView.findViewById(id);
      if (edtZhifubao == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_price;
      EditText tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = rootView.findViewById(id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // This is reached only after vg_title was found, so the nested binding is never built from
      // null.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after every id was found.
      return new WithdrawBinding((LinearLayout) rootView, edtZhifubao, linContent, tvOk, tvPrice,
          tvPriceTag, tvYue, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
