/*
 * Binds the price include layout. inflate builds the tree from R.layout.include_price_2022, and
 * bind finds three TextViews by id under the root. The three texts and the root are kept in final
 * fields. A missing id makes bind throw a NullPointerException that names the first id not found.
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

public final class IncludePrice2022Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id tv_price.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Found under id tv_price2; priceTagText comes from tv_price_tag.
   */
  @NonNull
  public final TextView priceText2;

  @NonNull
  public final TextView priceTagText;

  private IncludePrice2022Binding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice2, @NonNull TextView tvPriceTag) {
    this.rootView = rootView;
    this.priceText = tvPrice;
    this.priceText2 = tvPrice2;
    this.priceTagText = tvPriceTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePrice2022Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePrice2022Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.include_price_2022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePrice2022Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in an exception naming its id.
    int id;
    // Order is tv_price, tv_price2, tv_price_tag. For example, if only tv_price_tag is missing,
    // both earlier lookups succeed and the message names tv_price_tag.
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = rootView.findViewById(id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = rootView.findViewById(id);
      if (tvPriceTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new IncludePrice2022Binding((LinearLayout) rootView, tvPrice, tvPrice2, tvPriceTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
