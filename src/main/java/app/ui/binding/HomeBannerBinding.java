package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvonex.shanguoyun.R;
import com.youth.banner.Banner;

import b.c0.c_2;

/**
 * Binding for binder_home_banner, whose root is a RelativeLayout holding a Banner, a title list
 * and a background view.
 */
public final class HomeBannerBinding implements c_2 {
  @b.b.i0
  private final RelativeLayout rootView;

  @b.b.i0
  public final Banner banner;

  @b.b.i0
  public final RecyclerView titleList;

  @b.b.i0
  public final View background;

  private HomeBannerBinding(@b.b.i0 RelativeLayout rootView, @b.b.i0 Banner banner,
      @b.b.i0 RecyclerView rvTitle, @b.b.i0 View vBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.titleList = rvTitle;
    this.background = vBg;
  }

  @Override
  @b.b.i0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @b.b.i0
  public static HomeBannerBinding inflate(@b.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.i0
  public static HomeBannerBinding inflate(@b.b.i0 LayoutInflater inflater,
      @b.b.j0 ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. The view is added below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.binder_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.i0
  public static HomeBannerBinding bind(@b.b.i0 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // v_bg is kept as a plain View, so a view of any type with that id satisfies the check.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three ids
      // were found.
      return new HomeBannerBinding((RelativeLayout) rootView, banner, rvTitle, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
