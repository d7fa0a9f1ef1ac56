/*
 * Holds typed references to the icon image, the title text and the more text of the
 * binder_home_title layout, rooted in a LinearLayout. Both inflate overloads create the tree and
 * delegate to bind. bind looks up imv_icon, tv_more and tv_title in order and builds the instance
 * only if all three exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

/**
 * A view binding for the {@code binder_home_title} layout.
 */
public final class BinderHomeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id imv_icon.
   */
  @NonNull
  public final ImageView icon;

  /**
   * Filled from the view with id tv_more.
   */
  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  private BinderHomeTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvIcon,
      @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icon = imvIcon;
    this.moreText = tvMore;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BinderHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BinderHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false, so attaching happens only through the addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.binder_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BinderHomeTitleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the failing one. For example,
      // if imv_icon is present but tv_more is not, the message names tv_more.
      id = R.id.imv_icon;
      ImageView imvIcon = rootView.findViewById(R.id.imv_icon);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException here
      // instead of the missing-view error.
      return new BinderHomeTitleBinding((LinearLayout) rootView, imvIcon, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
