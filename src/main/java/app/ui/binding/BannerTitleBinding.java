package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonex.shanguoyun.R;

import b.c0.c_2;

/**
 * Binding for item_home_banner_title, with a single required child, tv_name.
 */
public final class BannerTitleBinding implements c_2 {
  @b.b.i0
  private final LinearLayout rootView;

  @b.b.i0
  public final TextView nameText;

  private BannerTitleBinding(@b.b.i0 LinearLayout rootView, @b.b.i0 TextView tvName) {
    this.rootView = rootView;
    this.nameText = tvName;
  }

  @Override
  @b.b.i0
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.b.i0
  public static BannerTitleBinding inflate(@b.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.i0
  public static BannerTitleBinding inflate(@b.b.i0 LayoutInflater inflater,
      @b.b.j0 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_banner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.i0
  public static BannerTitleBinding bind(@b.b.i0 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after tv_name was found.
      return new BannerTitleBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
