/*
 * Holds typed references to two text views and a nested title-bar binding for the
 * activity_puzzle_setting layout, whose root is a LinearLayout. Inflating creates the tree and
 * delegates to bind. bind checks tv_xieyi, tv_yinsi and vg_title in that order and stops at the
 * first one absent, naming it in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

/**
 * A view binding for the {@code activity_puzzle_setting} layout.
 */
public final class ActivityPuzzleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView xieyiText;

  @NonNull
  public final TextView yinsiText;

  /**
   * A nested binding object rather than a plain view, built from the view with id vg_title.
   */
  @NonNull
  public final TitleBarBinding titleGroup;

  private ActivityPuzzleSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvXieyi,
      @NonNull TextView tvYinsi, @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.xieyiText = tvXieyi;
    this.yinsiText = tvYinsi;
    this.titleGroup = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself, so a parent here only supplies layout
    // parameters unless attachToParent triggers addView. A true flag with a null parent fails on
    // that call.
    View root = inflater.inflate(R.layout.activity_puzzle_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleSettingBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(R.id.tv_xieyi);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = rootView.findViewById(R.id.tv_yinsi);
      if (tvYinsi == null) {
        break missingId;
      }

      // The vg_title view is only checked for presence here. Its own children are resolved by
      // TitleBarBinding.bind, and that binding is stored instead of the raw view.
      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(R.id.vg_title);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding titleGroup = TitleBarBinding.bind(vgTitle);

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new ActivityPuzzleSettingBinding((LinearLayout) rootView, tvXieyi, tvYinsi,
          titleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
