/*
 * Gives typed access to the item_task_joiner layout: a RoundedImageView avatar, a
 * GeneralInnerListView, three TextViews and a content LinearLayout under a LinearLayout root. The
 * inflate overloads create the view tree, attach it to the parent only on request, and then call
 * bind. bind looks up six ids in a fixed order and constructs the object only when all are
 * present; otherwise it throws with the name of the first missing id.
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

public final class TaskJoinerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imvAvatar;

  /**
   * Typed as GeneralInnerListView, so the view under lv_inner must be that class; its own item
   * views are not bound here.
   */
  @NonNull
  public final GeneralInnerListView lvInner;

  @NonNull
  public final TextView tvDo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout vgContent;

  private TaskJoinerItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imvAvatar,
      @NonNull GeneralInnerListView lvInner, @NonNull TextView tvDo, @NonNull TextView tvNickname,
      @NonNull TextView tvStatus, @NonNull LinearLayout vgContent) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.lvInner = lvInner;
    this.tvDo = tvDo;
    this.tvNickname = tvNickname;
    this.tvStatus = tvStatus;
    this.vgContent = vgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskJoinerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskJoinerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so the returned view is the layout root; with a non-null
    // parent it still receives that parent's layout parameters.
    View root = inflater.inflate(R.layout.item_task_joiner, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskJoinerItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imv_avatar;
      RoundedImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.lv_inner;
      GeneralInnerListView lvInner = rootView.findViewById(id);
      if (lvInner == null) {
        break missingId;
      }

      id = R.id.tv_do;
      TextView tvDo = rootView.findViewById(id);
      if (tvDo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vg_content;
      LinearLayout vgContent = rootView.findViewById(id);
      if (vgContent == null) {
        break missingId;
      }

      return new TaskJoinerItemBinding((LinearLayout) rootView, imvAvatar, lvInner, tvDo,
          tvNickname, tvStatus, vgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides what is reported: if tv_do and tv_status are both absent, only tv_do is
    // named, since bind leaves the block at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
