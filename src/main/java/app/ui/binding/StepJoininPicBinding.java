/*
 * Wraps the layout_step_joinin_pic layout, a LinearLayout with one image view and two text views,
 * and exposes them as fields. bind resolves the three children in order and throws a
 * NullPointerException naming the first one that is absent. Both inflate overloads end by calling
 * bind.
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

public final class StepJoininPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView title;

  /**
   * Bound from the view with the tv_title2 ID.
   */
  @NonNull
  public final TextView subtitle;

  private StepJoininPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvPic,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.root = rootView;
    this.picture = imvPic;
    this.title = tvTitle;
    this.subtitle = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StepJoininPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepJoininPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind gets the layout's own root. When
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_step_joinin_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepJoininPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imv_pic;
      ImageView imvPic = rootView.findViewById(id);
      if (imvPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Binding any other root view throws a
      // ClassCastException, and this happens only after all three lookups have succeeded.
      return new StepJoininPicBinding((LinearLayout) rootView, imvPic, tvTitle, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
