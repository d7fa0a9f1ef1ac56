/*
 * Binds the network address step layout. inflate builds the tree from
 * R.layout.layout_step_joinin_net_address, and bind finds four TextViews by id under the root. The
 * four texts and the root are kept in final fields set by the private constructor. A root lacking
 * any of the ids makes bind throw a NullPointerException naming the first one missing.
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

public final class LayoutStepJoininNetAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id tv_copy; openText comes from tv_open.
   */
  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView openText;

  /**
   * Found under id tv_title; titleText2 comes from tv_title2.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText2;

  private LayoutStepJoininNetAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCopy, @NonNull TextView tvOpen, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.copyText = tvCopy;
    this.openText = tvOpen;
    this.titleText = tvTitle;
    this.titleText2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepJoininNetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller adds to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepJoininNetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_step_joinin_net_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepJoininNetAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in an exception naming its id.
    int id;
    // Order is tv_copy, tv_open, tv_title, tv_title2. If tv_open is missing, id stays R.id.tv_open
    // at the break, the two title lookups are skipped, and the message names tv_open.
    missingId: {
      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutStepJoininNetAddressBinding((LinearLayout) rootView, tvCopy, tvOpen, tvTitle,
          tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
