/*
 * Wraps the FrameLayout root of the vdo_loading_page_loading layout, which exposes no child views.
 * The inflate overloads create the tree and pass it to bind, which only checks the root and casts
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

/**
 * A view binding for the {@code vdo_loading_page_loading} layout.
 */
public final class VdoLoadingPageLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VdoLoadingPageLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdoLoadingPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdoLoadingPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent gives only layout parameters. addView attaches
    // when attachToParent is true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.vdo_loading_page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdoLoadingPageLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference the argument before the cast below, so
    // a null root is rejected explicitly with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of a type other than FrameLayout throws ClassCastException here.
    return new VdoLoadingPageLoadingBinding((FrameLayout) rootView);
  }
}
