/*
 * Holds typed references to the button, the image and the relative-layout container of the
 * vdo_loading_page_error layout, under a FrameLayout root. The inflate overloads create the tree
 * and pass it to bind. bind requires page_bt, page_iv and rel_error_btn in that order. The first
 * two ids are the same ones the empty-page binding uses, so only rel_error_btn differs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

/**
 * A view binding for the {@code vdo_loading_page_error} layout.
 */
public final class VdoLoadingPageErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the Button with id page_bt.
   */
  @NonNull
  public final Button pageButton;

  /**
   * Filled from the ImageView with id page_iv.
   */
  @NonNull
  public final ImageView pageImage;

  /**
   * Filled from the RelativeLayout with id rel_error_btn.
   */
  @NonNull
  public final RelativeLayout relErrorButton;

  private VdoLoadingPageErrorBinding(@NonNull FrameLayout rootView, @NonNull Button pageBt,
      @NonNull ImageView pageIv, @NonNull RelativeLayout relErrorBtn) {
    this.rootView = rootView;
    this.pageButton = pageBt;
    this.pageImage = pageIv;
    this.relErrorButton = relErrorBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdoLoadingPageErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdoLoadingPageErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so a given parent only shapes layout parameters. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vdo_loading_page_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdoLoadingPageErrorBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // Each lookup first records its id, so the exception after a break names the view that was
      // not found. For example, a tree missing only rel_error_btn reports that id.
      id = R.id.page_bt;
      Button pageBt = rootView.findViewById(R.id.page_bt);
      if (pageBt == null) {
        break missingId;
      }

      id = R.id.page_iv;
      ImageView pageIv = rootView.findViewById(R.id.page_iv);
      if (pageIv == null) {
        break missingId;
      }

      id = R.id.rel_error_btn;
      RelativeLayout relErrorBtn = rootView.findViewById(R.id.rel_error_btn);
      if (relErrorBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here with
      // ClassCastException.
      return new VdoLoadingPageErrorBinding((FrameLayout) rootView, pageBt, pageIv, relErrorBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
