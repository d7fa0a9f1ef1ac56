/*
 * Wraps the binder_home_space layout with no child fields, holding just its root as a plain View.
 * inflate creates the tree and bind wraps whatever view it receives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonex.shanguoyun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class HomeSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HomeSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root stays the return value; addView does the attaching when
    // requested.
    View root = inflater.inflate(R.layout.binder_home_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSpaceBinding bind(@NonNull View rootView) {
    // No id lookup or cast happens, so this explicit null test is the only check, and it throws
    // with the text "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeSpaceBinding(rootView);
  }
}
