/*
 * Binds the activity_login_gesture layout: a LinearLayout root holding a lock pattern view, two
 * text views and an included title bar. The title bar is wrapped in its own TitleBarBinding. The
 * inflate methods produce the view tree and hand it to bind, which resolves every required id in a
 * fixed order. bind stops at the first id it cannot find and reports that id in a
 * NullPointerException.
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
import com.jalvonex.shanguoyun.widght.LockPatternView;

public final class LoginGestureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LockPatternView lockView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TitleBarBinding vgTitle;

  private LoginGestureBinding(@NonNull LinearLayout rootView, @NonNull LockPatternView lockView,
      @NonNull TextView tvPhone, @NonNull TextView tvWarning, @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.lockView = lockView;
    this.tvPhone = tvPhone;
    this.tvWarning = tvWarning;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from. The returned root
    // is detached, and the caller must place it in a hierarchy, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_gesture, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginGestureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lockView;
      LockPatternView lockView = rootView.findViewById(id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = rootView.findViewById(id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // The found title view is passed to TitleBarBinding.bind. Any exception it throws for its
      // own missing children is not caught here and ends this bind as well.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // The root is cast only now, so a wrong root type is noticed after all four lookups have
      // succeeded.
      return new LoginGestureBinding((LinearLayout) rootView, lockView, tvPhone, tvWarning,
          binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
