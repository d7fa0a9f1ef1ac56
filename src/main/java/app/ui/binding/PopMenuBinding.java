/*
 * Binds the pop_menu layout, a LinearLayout holding three TextView menu entries named mine, order
 * and scan. Callers inflate through either overload or pass an existing root to bind. bind checks
 * tv_menu_mine, tv_menu_order and tv_menu_scan in that order and reports the first missing one by
 * resource name.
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

public final class PopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView menuMine;

  @NonNull
  public final TextView menuOrder;

  @NonNull
  public final TextView menuScan;

  private PopMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMenuMine,
      @NonNull TextView tvMenuOrder, @NonNull TextView tvMenuScan) {
    this.root = rootView;
    this.menuMine = tvMenuMine;
    this.menuOrder = tvMenuOrder;
    this.menuScan = tvMenuScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is not attached by the inflater, so the call returns the menu root rather than the
    // parent. addView then attaches it only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMenuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_menu_mine;
      TextView tvMenuMine = (TextView) rootView.findViewById(id);
      if (tvMenuMine == null) {
        break missingId;
      }

      id = R.id.tv_menu_order;
      TextView tvMenuOrder = (TextView) rootView.findViewById(id);
      if (tvMenuOrder == null) {
        break missingId;
      }

      id = R.id.tv_menu_scan;
      TextView tvMenuScan = (TextView) rootView.findViewById(id);
      if (tvMenuScan == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point. The root must also be a LinearLayout, or
      // the cast throws ClassCastException.
      return new PopMenuBinding((LinearLayout) rootView, tvMenuMine, tvMenuOrder, tvMenuScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
