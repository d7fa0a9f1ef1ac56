/*
 * Wraps the activity_task_join layout, giving typed access to an avatar image, a step list, eight
 * TextViews and the included title bar. Both inflate overloads end in bind, which checks eleven
 * IDs in a fixed order, wraps the title view in TitleBarBinding and passes everything to the
 * private constructor. A returned binding therefore has every field set. A missing ID throws
 * before any binding object is made.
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
import com.jalvonex.shanguoyun.widght.GeneralInnerListView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityTaskJoinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts rootView to LinearLayout, so a root of any other type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView imvAvatar;

  @NonNull
  public final GeneralInnerListView lvStep;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTaskStatus;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLeave;

  @NonNull
  public final TextView tvTimeReceive;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TitleBarBinding vgTitle;

  private ActivityTaskJoinBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imvAvatar, @NonNull GeneralInnerListView lvStep, @NonNull TextView tvOk,
      @NonNull TextView tvTaskStatus, @NonNull TextView tvTaskTitle, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLeave, @NonNull TextView tvTimeReceive, @NonNull TextView tvType,
      @NonNull TextView tvUsername, @NonNull TitleBarBinding vgTitle) {
    this.root = rootView;
    this.imvAvatar = imvAvatar;
    this.lvStep = lvStep;
    this.tvOk = tvOk;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTime = tvTime;
    this.tvTimeLeave = tvTimeLeave;
    this.tvTimeReceive = tvTimeReceive;
    this.tvType = tvType;
    this.tvUsername = tvUsername;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTaskJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent supplies layout parameters first
    // and addView attaches afterwards; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_task_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskJoinBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      // imv_avatar and lv_step share their IDs with the task detail layout, but each lookup is
      // limited to this rootView and its descendants.
      id = R.id.imv_avatar;
      RoundedImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.lv_step;
      GeneralInnerListView lvStep = rootView.findViewById(id);
      if (lvStep == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_leave;
      TextView tvTimeLeave = rootView.findViewById(id);
      if (tvTimeLeave == null) {
        break missingId;
      }

      id = R.id.tv_time_receive;
      TextView tvTimeReceive = rootView.findViewById(id);
      if (tvTimeReceive == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      // Checked last, so TitleBarBinding.bind runs only once every other view has been found.
      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // The arguments follow the constructor order. The eight TextViews are interchangeable by
      // type, so a swap compiles and binds the wrong field.
      return new ActivityTaskJoinBinding((LinearLayout) rootView, imvAvatar, lvStep, tvOk,
          tvTaskStatus, tvTaskTitle, tvTime, tvTimeLeave, tvTimeReceive, tvType, tvUsername,
          binding_vgTitle);
    }
    // Example: a layout lacking tv_task_status breaks out with id set to R.id.tv_task_status, and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
