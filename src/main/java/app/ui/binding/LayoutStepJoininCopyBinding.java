/*
 * Binds the copy step layout. inflate builds the tree from R.layout.layout_step_joinin_copy, and
 * bind finds three TextViews by id under the root. The three texts and the root are stored in
 * final fields. bind throws a NullPointerException naming the first id that does not resolve.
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

public final class LayoutStepJoininCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id tv_copy; titleText comes from tv_title and titleText2 from tv_title2.
   */
  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleText2;

  private LayoutStepJoininCopyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.copyText = tvCopy;
    this.titleText = tvTitle;
    this.titleText2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepJoininCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepJoininCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. attachToParent true needs a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.layout_step_joinin_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepJoininCopyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in an exception naming its id.
    int id;
    // Order is tv_copy, tv_title, tv_title2. For example, if tv_copy is missing, the break comes
    // at once with id R.id.tv_copy, and neither title is searched.
    missingId: {
      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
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
      return new LayoutStepJoininCopyBinding((LinearLayout) rootView, tvCopy, tvTitle, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
