/*
 * Binds the activity_main layout: a LinearLayout root, a CustomViewPager, and four sets of
 * container, image and text views whose ids end in home, mine, promote and square. bind resolves
 * all thirteen child ids one by one against the given root and builds the instance only when every
 * lookup succeeds. Both inflate methods share bind, so a tree from either path, or from outside,
 * gets the same checks. A missing id aborts with a NullPointerException that carries that id's
 * resource name.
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
import com.jalvonex.shanguoyun.widght.CustomViewPager;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image, text and container fields come in sets of four that share a suffix. imvHome, tvHome
   * and vgHome, for example, are three separate lookups with nothing in this class linking them.
   */
  @NonNull
  public final ImageView imvHome;

  @NonNull
  public final ImageView imvMine;

  @NonNull
  public final ImageView imvPromote;

  @NonNull
  public final ImageView imvSquare;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvPromote;

  @NonNull
  public final TextView tvSquare;

  @NonNull
  public final LinearLayout vgHome;

  @NonNull
  public final LinearLayout vgMine;

  @NonNull
  public final LinearLayout vgPromote;

  @NonNull
  public final LinearLayout vgSquare;

  @NonNull
  public final CustomViewPager viewPagerMain;

  /**
   * Takes already checked views only; bind is the sole caller, so no argument is ever null here.
   */
  private MainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvHome,
      @NonNull ImageView imvMine, @NonNull ImageView imvPromote, @NonNull ImageView imvSquare,
      @NonNull TextView tvHome, @NonNull TextView tvMine, @NonNull TextView tvPromote,
      @NonNull TextView tvSquare, @NonNull LinearLayout vgHome, @NonNull LinearLayout vgMine,
      @NonNull LinearLayout vgPromote, @NonNull LinearLayout vgSquare,
      @NonNull CustomViewPager viewPagerMain) {
    this.rootView = rootView;
    this.imvHome = imvHome;
    this.imvMine = imvMine;
    this.imvPromote = imvPromote;
    this.imvSquare = imvSquare;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvPromote = tvPromote;
    this.tvSquare = tvSquare;
    this.vgHome = vgHome;
    this.vgMine = vgMine;
    this.vgPromote = vgPromote;
    this.vgSquare = vgSquare;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, lets the inflater apply the root's layout attributes. Attaching
    // stays off so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Callers passing true must also pass a parent; a null parent here would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in field order. A layout lacking both imv_home and view_pager_main is
      // reported as missing imv_home, and the later ids are never looked up.
      id = R.id.imv_home;
      ImageView imvHome = rootView.findViewById(id);
      if (imvHome == null) {
        break missingId;
      }

      id = R.id.imv_mine;
      ImageView imvMine = rootView.findViewById(id);
      if (imvMine == null) {
        break missingId;
      }

      id = R.id.imv_promote;
      ImageView imvPromote = rootView.findViewById(id);
      if (imvPromote == null) {
        break missingId;
      }

      id = R.id.imv_square;
      ImageView imvSquare = rootView.findViewById(id);
      if (imvSquare == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_promote;
      TextView tvPromote = rootView.findViewById(id);
      if (tvPromote == null) {
        break missingId;
      }

      id = R.id.tv_square;
      TextView tvSquare = rootView.findViewById(id);
      if (tvSquare == null) {
        break missingId;
      }

      id = R.id.vg_home;
      LinearLayout vgHome = rootView.findViewById(id);
      if (vgHome == null) {
        break missingId;
      }

      id = R.id.vg_mine;
      LinearLayout vgMine = rootView.findViewById(id);
      if (vgMine == null) {
        break missingId;
      }

      id = R.id.vg_promote;
      LinearLayout vgPromote = rootView.findViewById(id);
      if (vgPromote == null) {
        break missingId;
      }

      id = R.id.vg_square;
      LinearLayout vgSquare = rootView.findViewById(id);
      if (vgSquare == null) {
        break missingId;
      }

      // The pager is looked up last, so it is reported only when all twelve tab views before it
      // were found.
      id = R.id.view_pager_main;
      CustomViewPager viewPagerMain = rootView.findViewById(id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked. A root of another type passes every id lookup above
      // and then throws ClassCastException here.
      return new MainBinding((LinearLayout) rootView, imvHome, imvMine, imvPromote, imvSquare,
          tvHome, tvMine, tvPromote, tvSquare, vgHome, vgMine, vgPromote, vgSquare,
          viewPagerMain);
    }
    // id still holds the value from the failing check, because each check assigns id before it may
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
