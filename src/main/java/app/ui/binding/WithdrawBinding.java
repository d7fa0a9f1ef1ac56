/*
 * Wraps the activity_withdraw layout under a LinearLayout root, giving typed fields for two
 * EditText inputs, a content group, an ok TextView, two label TextViews and a title bar. inflate
 * builds the tree and hands its root to bind. bind resolves seven ids in a fixed order and returns
 * the holder only if all exist, otherwise throwing with the name of the first missing id. The
 * title bar is stored as the TitleBarBinding built from the vg_title view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonex.shanguoyun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class WithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText zhifubaoInput;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final EditText priceInput;

  @NonNull
  public final TextView priceTagText;

  @NonNull
  public final TextView yueText;

  @NonNull
  public final TitleBarBinding titleBar;

  private WithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText edtZhifubao,
      @NonNull LinearLayout linContent, @NonNull TextView tvOk, @NonNull EditText tvPrice,
      @NonNull TextView tvPriceTag, @NonNull TextView tvYue, @NonNull TitleBarBinding vgTitle) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned. addView attaches it afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // The lookup order is edt_zhifubao, lin_content, tv_ok, tv_price, tv_price_tag, tv_yue,
    // vg_title. A break leaves id at the first one not found, so with tv_ok and tv_yue both absent
    // only tv_ok is reported.
    missingId: {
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
      // The raw vg_title view is only checked for presence here; TitleBarBinding.bind builds the
      // object kept in titleBar.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // The cast needs a LinearLayout root; any other type throws ClassCastException.
      return new WithdrawBinding((LinearLayout) rootView, edtZhifubao, linContent, tvOk, tvPrice,
          tvPriceTag, tvYue, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
