/*
 * Wraps the activity_task_detail layout: an avatar image, a step list, an empty-state view,
 * sixteen TextViews and two included sub-layouts, the price block and the title bar. inflate
 * creates the tree and passes it to bind, which runs twenty-one lookups in a fixed order and wraps
 * the two included views in their own bindings before calling the private constructor. The root
 * has to be a LinearLayout because bind casts it. Callers reach the views inside the price block
 * and title bar through vgPrice and vgTitle rather than through fields here.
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
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.GeneralInnerListView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * The same object as the rootView passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView imvAvatar;

  /**
   * Holds only the reference; bind sets no adapter or data on it, nor on any other field.
   */
  @NonNull
  public final GeneralInnerListView lvStep;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGetOrder;

  @NonNull
  public final TextView tvNumPeopleGet;

  @NonNull
  public final TextView tvNumPeopleGetting;

  @NonNull
  public final TextView tvNumPeopleLeave;

  @NonNull
  public final TextView tvOs;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCheck;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeSubmit;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUsername;

  /**
   * Typed as EmptyLayout, so the view with ID vg_empty must be that class or a subclass, because
   * the assignment from findViewById casts it.
   */
  @NonNull
  public final EmptyLayout vgEmpty;

  /**
   * A nested binding over the included price layout rather than a view; its root and children are
   * reached through it.
   */
  @NonNull
  public final IncludePrice2022Binding vgPrice;

  @NonNull
  public final TitleBarBinding vgTitle;

  /**
   * Private, so every instance comes through bind, which has already checked each argument.
   */
  private ActivityTaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imvAvatar, @NonNull GeneralInnerListView lvStep, @NonNull TextView tvArea,
      @NonNull TextView tvGetOrder, @NonNull TextView tvNumPeopleGet, @NonNull TextView tvNumPeopleGetting,
      @NonNull TextView tvNumPeopleLeave, @NonNull TextView tvOs, @NonNull TextView tvProjectDesc,
      @NonNull TextView tvProjectName, @NonNull TextView tvStore, @NonNull TextView tvTaskTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTimeCheck, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeSubmit, @NonNull TextView tvType, @NonNull TextView tvUsername,
      @NonNull EmptyLayout vgEmpty, @NonNull IncludePrice2022Binding vgPrice,
      @NonNull TitleBarBinding vgTitle) {
    this.root = rootView;
    this.imvAvatar = imvAvatar;
    this.lvStep = lvStep;
    this.tvArea = tvArea;
    this.tvGetOrder = tvGetOrder;
    this.tvNumPeopleGet = tvNumPeopleGet;
    this.tvNumPeopleGetting = tvNumPeopleGetting;
    this.tvNumPeopleLeave = tvNumPeopleLeave;
    this.tvOs = tvOs;
    this.tvProjectDesc = tvProjectDesc;
    this.tvProjectName = tvProjectName;
    this.tvStore = tvStore;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTime = tvTime;
    this.tvTimeCheck = tvTimeCheck;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeSubmit = tvTimeSubmit;
    this.tvType = tvType;
    this.tvUsername = tvUsername;
    this.vgEmpty = vgEmpty;
    this.vgPrice = vgPrice;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and its XML layout
    // parameters are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      // The order of these checks decides which ID the error names. If both tv_os and vg_empty are
      // absent, the block breaks at tv_os, so adding one missing view can expose the next.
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

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_get_order;
      TextView tvGetOrder = rootView.findViewById(id);
      if (tvGetOrder == null) {
        break missingId;
      }

      id = R.id.tv_num_people_get;
      TextView tvNumPeopleGet = rootView.findViewById(id);
      if (tvNumPeopleGet == null) {
        break missingId;
      }

      id = R.id.tv_num_people_getting;
      TextView tvNumPeopleGetting = rootView.findViewById(id);
      if (tvNumPeopleGetting == null) {
        break missingId;
      }

      id = R.id.tv_num_people_leave;
      TextView tvNumPeopleLeave = rootView.findViewById(id);
      if (tvNumPeopleLeave == null) {
        break missingId;
      }

      id = R.id.tv_os;
      TextView tvOs = rootView.findViewById(id);
      if (tvOs == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      TextView tvProjectDesc = rootView.findViewById(id);
      if (tvProjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = rootView.findViewById(id);
      if (tvStore == null) {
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

      id = R.id.tv_time_check;
      TextView tvTimeCheck = rootView.findViewById(id);
      if (tvTimeCheck == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = rootView.findViewById(id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_submit;
      TextView tvTimeSubmit = rootView.findViewById(id);
      if (tvTimeSubmit == null) {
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

      id = R.id.vg_empty;
      EmptyLayout vgEmpty = rootView.findViewById(id);
      if (vgEmpty == null) {
        break missingId;
      }

      id = R.id.vg_price;
      // Looked up as a plain View because only its ID is checked here;
      // IncludePrice2022Binding.bind then wraps it.
      View vgPrice = rootView.findViewById(id);
      if (vgPrice == null) {
        break missingId;
      }
      IncludePrice2022Binding binding_vgPrice = IncludePrice2022Binding.bind(vgPrice);

      // The title bar is bound after the price block, so a missing vg_title is reported only once
      // vg_price has been found and wrapped.
      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // The argument order must match the constructor's parameter list. Most arguments are
      // TextViews, so a swap still compiles and quietly binds the wrong field.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, imvAvatar, lvStep, tvArea,
          tvGetOrder, tvNumPeopleGet, tvNumPeopleGetting, tvNumPeopleLeave, tvOs, tvProjectDesc,
          tvProjectName, tvStore, tvTaskTitle, tvTime, tvTimeCheck, tvTimeEnd, tvTimeSubmit, tvType,
          tvUsername, vgEmpty, binding_vgPrice, binding_vgTitle);
    }
    // id holds whichever ID broke out of the block, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
