/*
 * Holds the FrameLayout root and a single progress bar of the custom_loading_page_loading layout.
 * Either inflate overload creates the tree and passes it to bind. bind requires the empty_bar view
 * and throws a NullPointerException naming it when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

/**
 * A view binding for the {@code custom_loading_page_loading} layout.
 */
public final class CustomLoadingPageLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the view with id empty_bar.
   */
  @NonNull
  public final ProgressBar emptyBar;

  private CustomLoadingPageLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar emptyBar) {
    this.rootView = rootView;
    this.emptyBar = emptyBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree, so the parent only supplies layout parameters. When
    // attachToParent is true, addView is called and the parent must be non-null.
    View root = inflater.inflate(R.layout.custom_loading_page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingPageLoadingBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // With only one required view, a break here always reports empty_bar.
      id = R.id.empty_bar;
      ProgressBar emptyBar = rootView.findViewById(R.id.empty_bar);
      if (emptyBar == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type fails with ClassCastException.
      return new CustomLoadingPageLoadingBinding((FrameLayout) rootView, emptyBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
