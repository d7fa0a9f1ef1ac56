/*
 * Wraps the include_title_bar layout, a LinearLayout holding back, close and left image views,
 * three right-side text views and a title text view. Other bindings reuse it by calling bind on
 * their vg_title view, so its lookups run only inside that subtree. inflate builds a standalone
 * bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final TextView tvRight0;

  @NonNull
  public final TextView tvRight1;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView titleText;

  /**
   * This is the same object as root, because bind casts the root view and passes it for both
   * arguments. When the bar is embedded, this is the view that carries the vg_title ID.
   */
  @NonNull
  public final LinearLayout titleRoot;

  private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvBack,
      @NonNull ImageView imvClose, @NonNull ImageView imvLeft, @NonNull TextView tvRight0,
      @NonNull TextView tvRight1, @NonNull TextView tvRight2, @NonNull TextView tvTitle,
      @NonNull LinearLayout vgTitleRoot) {
    this.root = rootView;
    this.backButton = imvBack;
    this.closeButton = imvClose;
    this.leftButton = imvLeft;
    this.tvRight0 = tvRight0;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.titleText = tvTitle;
    this.titleRoot = vgTitleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so bind gets the bar's own root. A true attachToParent
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.include_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups follow the order of the fields. id is set before each search, so the
    // exception after the block names the first ID that was not found.
    missingId: {
      id = R.id.imv_back;
      ImageView imvBack = rootView.findViewById(id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = rootView.findViewById(id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_left;
      ImageView imvLeft = rootView.findViewById(id);
      if (imvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right0;
      TextView tvRight0 = rootView.findViewById(id);
      if (tvRight0 == null) {
        break missingId;
      }

      id = R.id.tv_right1;
      TextView tvRight1 = rootView.findViewById(id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right2;
      TextView tvRight2 = rootView.findViewById(id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout, so an embedding layout's
      // vg_title view must be one. The cast runs only after all seven children have been found.
      LinearLayout vgTitleRoot = (LinearLayout) rootView;

      return new TitleBarBinding((LinearLayout) rootView, imvBack, imvClose, imvLeft, tvRight0,
          tvRight1, tvRight2, tvTitle, vgTitleRoot);
    }
    // Reached only through a break. For an embedded bar, the message names a title-bar ID such as
    // tv_right2, not the outer layout's vg_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
