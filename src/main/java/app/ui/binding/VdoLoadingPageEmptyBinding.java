/*
 * Holds typed references to the button, the image and the relative-layout container of the
 * vdo_loading_page_empty layout, under a FrameLayout root. Inflating creates the tree and
 * delegates to bind. bind requires page_bt, page_iv and rel_empty_btn in that order. The page_bt
 * and page_iv ids are shared with the error-page binding, so only rel_empty_btn distinguishes the
 * two lookups.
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
 * A view binding for the {@code vdo_loading_page_empty} layout.
 */
public final class VdoLoadingPageEmptyBinding implements ViewBinding {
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
   * Filled from the RelativeLayout with id rel_empty_btn.
   */
  @NonNull
  public final RelativeLayout relEmptyButton;

  private VdoLoadingPageEmptyBinding(@NonNull FrameLayout rootView, @NonNull Button pageBt,
      @NonNull ImageView pageIv, @NonNull RelativeLayout relEmptyBtn) {
    this.rootView = rootView;
    this.pageButton = pageBt;
    this.pageImage = pageIv;
    this.relEmptyButton = relEmptyBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdoLoadingPageEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdoLoadingPageEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the parent supplies layout parameters only. addView
    // runs when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.vdo_loading_page_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdoLoadingPageEmptyBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it identifies the failing view. For
      // example, a tree with page_bt but no page_iv reports page_iv.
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

      id = R.id.rel_empty_btn;
      RelativeLayout relEmptyBtn = rootView.findViewById(R.id.rel_empty_btn);
      if (relEmptyBtn == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new VdoLoadingPageEmptyBinding((FrameLayout) rootView, pageBt, pageIv, relEmptyBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
