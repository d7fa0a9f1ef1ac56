/*
 * Binds the item_step_task_detail layout: two ImageViews, three TextViews and an inner
 * LinearLayout under a LinearLayout root. inflate builds the tree from the layout and bind
 * resolves the six children by id in constructor order. The inner layout is stored under a field
 * name that differs from its id. Any missing id stops bind with a NullPointerException that names
 * it.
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

public final class ItemStepTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imvMyAnswer;

  @NonNull
  public final ImageView imvPic;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Filled from the view with id vg_pic_my_answer, not from an id matching the field name.
   */
  @NonNull
  public final LinearLayout picAnswerLayout;

  /**
   * The last parameter keeps the id-based name vgPicMyAnswer and is stored into picAnswerLayout.
   */
  private ItemStepTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvMyAnswer, @NonNull ImageView imvPic, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull LinearLayout vgPicMyAnswer) {
    this.root = rootView;
    this.imvMyAnswer = imvMyAnswer;
    this.imvPic = imvPic;
    this.tvMyAnswer = tvMyAnswer;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.picAnswerLayout = vgPicMyAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStepTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_step_task_detail, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepTaskDetailBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup is cast to the local variable's type. A view of a different class under
      // imv_my_answer throws ClassCastException rather than reaching the null check.
      id = R.id.imv_my_answer;
      ImageView imvMyAnswer = rootView.findViewById(id);
      if (imvMyAnswer == null) {
        break missingId;
      }

      id = R.id.imv_pic;
      ImageView imvPic = rootView.findViewById(id);
      if (imvPic == null) {
        break missingId;
      }

      id = R.id.tv_my_answer;
      TextView tvMyAnswer = rootView.findViewById(id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // vg_pic_my_answer must be a LinearLayout for the same reason.
      id = R.id.vg_pic_my_answer;
      LinearLayout vgPicMyAnswer = rootView.findViewById(id);
      if (vgPicMyAnswer == null) {
        break missingId;
      }

      // The root cast runs only after all six child lookups succeed.
      return new ItemStepTaskDetailBinding((LinearLayout) rootView, imvMyAnswer, imvPic, tvMyAnswer,
          tvTitle, tvTitle2, vgPicMyAnswer);
    }
    // Only the first missing id in lookup order is named; for example, with tv_title absent the
    // message names tv_title, not tv_title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
