/*
 * Binds the activity_vip layout: a LinearLayout root with a Banner, a RoundedImageView, an
 * ImageView, five text views and an included title bar. Both inflate methods hand the fresh tree
 * to bind, which checks each required id in a fixed order. bind stops at the first missing id with
 * a NullPointerException naming it. The title view is kept as a nested TitleBarBinding, and the
 * root is exposed twice, through getRoot() and through vgRoot.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public final class VipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundedImageView imvAvatar;

  @NonNull
  public final ImageView imvStatus;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout vgRoot;

  @NonNull
  public final TitleBarBinding vgTitle;

  private VipBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RoundedImageView imvAvatar, @NonNull ImageView imvStatus, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvNickname, @NonNull TextView tvOk,
      @NonNull TextView tvTime, @NonNull LinearLayout vgRoot, @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.imvAvatar = imvAvatar;
    this.imvStatus = imvStatus;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
    this.vgRoot = vgRoot;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      // The banner is checked first, so its id is the one reported whenever it is absent, whatever
      // else is missing too.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      RoundedImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imv_status;
      ImageView imvStatus = rootView.findViewById(id);
      if (imvStatus == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast sits between the tv_time and vg_title checks. A root of the wrong type therefore
      // throws ClassCastException before vg_title is ever looked up, hiding a missing title view.
      LinearLayout vgRoot = (LinearLayout) rootView;

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // The title view is bound only after it was found. Exceptions from TitleBarBinding.bind pass
      // straight through this method.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // rootView is cast again here; since vgRoot already came from the same cast, the two
      // references are one object.
      return new VipBinding((LinearLayout) rootView, banner, imvAvatar, imvStatus, tvInfo, tvName,
          tvNickname, tvOk, tvTime, vgRoot, binding_vgTitle);
    }
    // id holds vg_title or an earlier id, matching the check that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
