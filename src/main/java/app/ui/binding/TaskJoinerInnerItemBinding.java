/*
 * Gives typed access to the item_task_joiner_inner layout: a RoundedImageView and two TextViews
 * inside a LinearLayout root, with no nested binding. inflate creates the tree, optionally adds it
 * to a parent, and passes it to bind. bind resolves imv_pic, tv_step and tv_title in that order
 * and throws naming the first absent id.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class TaskJoinerInnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RoundedImageView, so the view under imv_pic must be of that type or its assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imvPic;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTitle;

  private TaskJoinerInnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imvPic, @NonNull TextView tvStep, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imvPic = imvPic;
    this.tvStep = tvStep;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskJoinerInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskJoinerInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_joiner_inner, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskJoinerInnerItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imv_pic;
      RoundedImageView imvPic = rootView.findViewById(id);
      if (imvPic == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a LinearLayout; every child
      // reference passed here is already known to be non-null.
      return new TaskJoinerInnerItemBinding((LinearLayout) rootView, imvPic, tvStep, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
