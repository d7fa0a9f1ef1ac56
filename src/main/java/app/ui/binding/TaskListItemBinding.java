/*
 * Gives typed access to the item_task_list layout: a RoundedImageView avatar, a SlideLayout,
 * eleven TextViews and a content LinearLayout, all under a LinearLayout root. inflate builds the
 * tree detached, adds it to the parent only when asked, and passes it to bind. bind looks up
 * fourteen ids one after another and calls the constructor only after every lookup has returned a
 * view. The layout has no nested binding.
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
import com.d.lib.slidelayout.SlideLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TaskListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imvAvatar;

  /**
   * Declared as SlideLayout, so the view under slide_layout must be of that class or bind fails
   * with ClassCastException at its assignment.
   */
  @NonNull
  public final SlideLayout slideLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNumAll;

  @NonNull
  public final TextView tvNumLeave;

  @NonNull
  public final TextView tvPassNum;

  @NonNull
  public final TextView tvReceiveCancel;

  @NonNull
  public final TextView tvSendCancel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCreate;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final LinearLayout vgContent;

  /**
   * Fifteen parameters in the same order as the fields. The call in bind passes the looked-up
   * views by position, so reordering either list while keeping the types would silently swap
   * TextViews.
   */
  private TaskListItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imvAvatar,
      @NonNull SlideLayout slideLayout, @NonNull TextView tvName, @NonNull TextView tvNickname,
      @NonNull TextView tvNumAll, @NonNull TextView tvNumLeave, @NonNull TextView tvPassNum,
      @NonNull TextView tvReceiveCancel, @NonNull TextView tvSendCancel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeCreate, @NonNull TextView tvTop, @NonNull TextView tvWarn,
      @NonNull LinearLayout vgContent) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.slideLayout = slideLayout;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvNumAll = tvNumAll;
    this.tvNumLeave = tvNumLeave;
    this.tvPassNum = tvPassNum;
    this.tvReceiveCancel = tvReceiveCancel;
    this.tvSendCancel = tvSendCancel;
    this.tvTime = tvTime;
    this.tvTimeCreate = tvTimeCreate;
    this.tvTop = tvTop;
    this.tvWarn = tvWarn;
    this.vgContent = vgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root, which bind requires; a
    // non-null parent still lends its layout parameters.
    View root = inflater.inflate(R.layout.item_task_list, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imv_avatar;
      RoundedImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      // Each lookup searches the whole tree under rootView, so these ids need only be present
      // somewhere inside the item, not as direct children of the root.
      SlideLayout slideLayout = rootView.findViewById(id);
      if (slideLayout == null) {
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

      id = R.id.tv_num_all;
      TextView tvNumAll = rootView.findViewById(id);
      if (tvNumAll == null) {
        break missingId;
      }

      id = R.id.tv_num_leave;
      TextView tvNumLeave = rootView.findViewById(id);
      if (tvNumLeave == null) {
        break missingId;
      }

      id = R.id.tv_pass_num;
      TextView tvPassNum = rootView.findViewById(id);
      if (tvPassNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_cancel;
      TextView tvReceiveCancel = rootView.findViewById(id);
      if (tvReceiveCancel == null) {
        break missingId;
      }

      id = R.id.tv_send_cancel;
      TextView tvSendCancel = rootView.findViewById(id);
      if (tvSendCancel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_create;
      TextView tvTimeCreate = rootView.findViewById(id);
      if (tvTimeCreate == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView tvWarn = rootView.findViewById(id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.vg_content;
      LinearLayout vgContent = rootView.findViewById(id);
      if (vgContent == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups returned non-null views, so every
      // field of the new binding is set; the root cast still requires a LinearLayout.
      return new TaskListItemBinding((LinearLayout) rootView, imvAvatar, slideLayout, tvName,
          tvNickname, tvNumAll, tvNumLeave, tvPassNum, tvReceiveCancel, tvSendCancel, tvTime,
          tvTimeCreate, tvTop, tvWarn, vgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the first twelve ids resolve but tv_warn does not, id holds tv_warn, vg_content
    // is never searched, and the message names tv_warn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
