/*
 * Holds typed references to the price text, the price-tag text and the content container of the
 * item_recharge layout, rooted in a LinearLayout. Both inflate overloads build the tree and pass
 * it to bind. bind looks up tv_price, tv_price_tag and vg_content in that order and throws at the
 * first one missing.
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

/**
 * A view binding for the {@code item_recharge} layout.
 */
public final class ItemRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id tv_price.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Filled from the view with id tv_price_tag.
   */
  @NonNull
  public final TextView priceTagText;

  /**
   * Filled from the LinearLayout with id vg_content.
   */
  @NonNull
  public final LinearLayout contentGroup;

  private ItemRechargeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTag, @NonNull LinearLayout vgContent) {
    this.rootView = rootView;
    this.priceText = tvPrice;
    this.priceTagText = tvPriceTag;
    this.contentGroup = vgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so attaching is left to addView below. A true attachToParent
    // with a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // id is assigned ahead of each lookup so the error names the first absent view. For example,
      // if tv_price is present but tv_price_tag is not, the message names tv_price_tag.
      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = rootView.findViewById(R.id.tv_price_tag);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.vg_content;
      LinearLayout vgContent = rootView.findViewById(R.id.vg_content);
      if (vgContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout root is
      // another type.
      return new ItemRechargeBinding((LinearLayout) rootView, tvPrice, tvPriceTag, vgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
