/*
 * Wraps the layout_step_joinin_qrcode layout, a LinearLayout with one image view and three text
 * views, and exposes them as fields. It uses the same imv_pic, tv_title and tv_title2 IDs as the
 * picture step binding, plus tv_scan. bind checks all four in order and throws on the first one
 * that is missing.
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

public final class StepJoininQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitle;

  private StepJoininQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvPic,
      @NonNull TextView tvScan, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.root = rootView;
    this.picture = imvPic;
    this.scanText = tvScan;
    this.titleText = tvTitle;
    this.subtitle = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StepJoininQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepJoininQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind always works on the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_step_joinin_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepJoininQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the lines after the block, where id still holds the ID that
    // failed. For example, a missing tv_scan is reported by that resource's name.
    missingId: {
      id = R.id.imv_pic;
      ImageView imvPic = rootView.findViewById(id);
      if (imvPic == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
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

      // This line is reached only when all four lookups succeed. The root cast throws a
      // ClassCastException if the view is not a LinearLayout.
      return new StepJoininQrcodeBinding((LinearLayout) rootView, imvPic, tvScan, tvTitle,
          tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
