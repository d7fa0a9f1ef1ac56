/*
 * Binds the home layout's views to typed final fields. The inflate methods inflate fragment_home
 * and hand the root to bind. bind finds each required view by id, in a fixed order, and fails on
 * the first one missing. The title bar is wrapped in its own TitleBarBinding, so its views are
 * reached through vgTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.widght.CustomViewPager;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;
import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import mobile.yy.com.nestedtouch.StickyNestedLayout;

/**
 * View binding for {@link R.layout#fragment_home}.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; bind casts it to LinearLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final GeneralPTRView ptrview;

  @NonNull
  public final CustomViewPager stickyContentView;

  @NonNull
  public final LinearLayout stickyHeadView;

  @NonNull
  public final TabLayout stickyNavView;

  @NonNull
  public final StickyNestedLayout stickyNestedLayout;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final EmptyLayout vgEmpty;

  @NonNull
  public final TitleBarBinding vgTitle;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull MarqueeView marqueeView, @NonNull GeneralPTRView ptrview,
      @NonNull CustomViewPager stickyContentView, @NonNull LinearLayout stickyHeadView,
      @NonNull TabLayout stickyNavView, @NonNull StickyNestedLayout stickyNestedLayout,
      @NonNull TextView tvPop, @NonNull EmptyLayout vgEmpty, @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.marqueeView = marqueeView;
    this.ptrview = ptrview;
    this.stickyContentView = stickyContentView;
    this.stickyHeadView = stickyHeadView;
    this.stickyNavView = stickyNavView;
    this.stickyNestedLayout = stickyNestedLayout;
    this.tvPop = tvPop;
    this.vgEmpty = vgEmpty;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout parameters from a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so bind receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being looked up, so a break out of this block leaves the missing
    // view's id in it for the error message.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = rootView.findViewById(id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.ptrview;
      GeneralPTRView ptrview = rootView.findViewById(id);
      if (ptrview == null) {
        break missingId;
      }

      id = R.id.stickyContentView;
      CustomViewPager stickyContentView = rootView.findViewById(id);
      if (stickyContentView == null) {
        break missingId;
      }

      id = R.id.stickyHeadView;
      LinearLayout stickyHeadView = rootView.findViewById(id);
      if (stickyHeadView == null) {
        break missingId;
      }

      id = R.id.stickyNavView;
      TabLayout stickyNavView = rootView.findViewById(id);
      if (stickyNavView == null) {
        break missingId;
      }

      id = R.id.stickyNestedLayout;
      StickyNestedLayout stickyNestedLayout = rootView.findViewById(id);
      if (stickyNestedLayout == null) {
        break missingId;
      }

      id = R.id.tv_pop;
      TextView tvPop = rootView.findViewById(id);
      if (tvPop == null) {
        break missingId;
      }

      id = R.id.vg_empty;
      EmptyLayout vgEmpty = rootView.findViewById(id);
      if (vgEmpty == null) {
        break missingId;
      }

      id = R.id.vg_title;
      // Looked up as a plain View, because TitleBarBinding.bind resolves the title bar's own child
      // views.
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      return new FragmentHomeBinding((LinearLayout) rootView, banner, marqueeView, ptrview,
          stickyContentView, stickyHeadView, stickyNavView, stickyNestedLayout, tvPop, vgEmpty,
          binding_vgTitle);
    }
    // Turns the missing id into its resource name and throws NullPointerException naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
