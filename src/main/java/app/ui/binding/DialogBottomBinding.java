/*
 * Wraps the activity_dialog_bottom layout, a RelativeLayout that holds a GeneralListView and a
 * cancel TextView, and exposes those views as fields. Both inflate overloads build the view tree
 * and pass its root to bind. bind throws if a child is missing, so every instance it returns has
 * all of its fields set.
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
import com.jalvonex.shanguoyun.widght.GeneralListView;

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final GeneralListView listView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RelativeLayout rootContainer;

  private DialogBottomBinding(@NonNull RelativeLayout rootView, @NonNull GeneralListView lv,
      @NonNull TextView tvCancel, @NonNull RelativeLayout viewRoot) {
    this.root = rootView;
    this.listView = lv;
    this.cancelText = tvCancel;
    this.rootContainer = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the step below, so bind always receives the layout's own root. Calling
    // with a true flag and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it searches. A break therefore leaves id holding the
    // first missing view's ID, and the lines after the block report that ID.
    missingId: {
      id = R.id.lv;
      GeneralListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new DialogBottomBinding((RelativeLayout) rootView, lv, tvCancel, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
