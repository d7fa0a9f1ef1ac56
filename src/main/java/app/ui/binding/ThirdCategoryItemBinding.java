/*
 * Binds the item_category_third_v2 layout, whose RelativeLayout root holds one required text view.
 * Both inflate methods feed bind. bind checks for that text view and throws a NullPointerException
 * naming its id if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

public final class ThirdCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout vgRoot;

  private ThirdCategoryItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull RelativeLayout vgRoot) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_third_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // vgRoot is the root itself, cast rather than looked up, so no missing-id break exists for
      // it. vgRoot and getRoot() return the same object.
      RelativeLayout vgRoot = (RelativeLayout) rootView;

      // Because the root is cast twice and both casts take the same object, a non-RelativeLayout
      // root fails at the first cast with ClassCastException.
      return new ThirdCategoryItemBinding((RelativeLayout) rootView, tvName, vgRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
