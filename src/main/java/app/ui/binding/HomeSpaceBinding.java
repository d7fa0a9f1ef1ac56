package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvonex.shanguoyun.R;

import b.c0.c_2;

/**
 * Binding for binder_home_space, which has no child views with ids, so only the root is kept.
 */
public final class HomeSpaceBinding implements c_2 {
  @b.b.i0
  private final View rootView;

  private HomeSpaceBinding(@b.b.i0 View rootView) {
    this.rootView = rootView;
  }

  @Override
  @b.b.i0
  public View getRoot() {
    return rootView;
  }

  @b.b.i0
  public static HomeSpaceBinding inflate(@b.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.i0
  public static HomeSpaceBinding inflate(@b.b.i0 LayoutInflater inflater,
      @b.b.j0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.binder_home_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.i0
  public static HomeSpaceBinding bind(@b.b.i0 View rootView) {
    // No lookup touches rootView here, so without this check a null root would be stored without
    // any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeSpaceBinding(rootView);
  }
}
