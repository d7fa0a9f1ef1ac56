/*
 * Gives typed access to the activity_score_withdraw layout: a content LinearLayout, two TextViews,
 * an EditText and the included title bar with its own TitleBarBinding. The inflate overloads
 * create the tree without attaching it, add it to the parent on request, then call bind. bind
 * resolves all five ids in order before the constructor runs.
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

public final class ScoreWithdrawActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvOk;

  /**
   * Typed as EditText, unlike tvOk and tvPriceTag, so the view under tv_price must be an EditText
   * or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  /**
   * Holds the binding built from the vg_title view; the field name differs from that id.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ScoreWithdrawActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull TextView tvOk, @NonNull EditText tvPrice,
      @NonNull TextView tvPriceTag, @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.tvOk = tvOk;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.titleBar = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreWithdrawActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_score_withdraw, parent, false);
    // Requires a non-null parent whenever attachToParent is true; the single-argument inflate
    // avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreWithdrawActivityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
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

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      return new ScoreWithdrawActivityBinding((LinearLayout) rootView, linContent, tvOk, tvPrice,
          tvPriceTag, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if lin_content, tv_ok and tv_price resolve but tv_price_tag does not, id still
    // holds tv_price_tag here and the exception names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
