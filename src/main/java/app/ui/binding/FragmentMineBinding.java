/*
 * Gives typed access to the twenty-nine views of the fragment_mine layout: an edit text, a
 * RoundedImageView, an image view, twenty-three text views and three linear layouts under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which checks each id in a
 * fixed order, stopping at the first missing view and throwing with its resource name; only when
 * all twenty-nine are found does it build the binding. The constructor copies the found views into
 * final public fields, so callers read them directly and the references stay fixed for the
 * binding's life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot; bind casts the given view to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtAskCode;

  @NonNull
  public final RoundedImageView imvAvatar;

  @NonNull
  public final ImageView imvVip;

  /**
   * Filled from the view with id tv_do_exit; the field drops the tv prefix that the id and the
   * constructor parameter carry.
   */
  @NonNull
  public final TextView doExit;

  /**
   * Filled from tv_dot, likewise without the tv prefix.
   */
  @NonNull
  public final TextView dot;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGetRedPackage;

  @NonNull
  public final TextView tvMenuFeedback;

  @NonNull
  public final TextView tvMenuHelp;

  @NonNull
  public final TextView tvMenuMsg;

  @NonNull
  public final TextView tvMenuOrder;

  @NonNull
  public final TextView tvMenuSendManage;

  @NonNull
  public final TextView tvMenuSendTask;

  @NonNull
  public final TextView tvMenuWillCheck;

  /**
   * The tvMoneyXY fields map to ids tv_moneyX_Y, for example tvMoney32 comes from tv_money3_2.
   */
  @NonNull
  public final TextView tvMoney11;

  @NonNull
  public final TextView tvMoney12;

  @NonNull
  public final TextView tvMoney21;

  @NonNull
  public final TextView tvMoney22;

  @NonNull
  public final TextView tvMoney31;

  @NonNull
  public final TextView tvMoney32;

  @NonNull
  public final TextView tvMoney41;

  @NonNull
  public final TextView tvMoney42;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlock;

  /**
   * vgMoney, vgRedPackage and vgUser are assigned as LinearLayout, so those ids must refer to
   * LinearLayout views or the lookup fails with a cast error.
   */
  @NonNull
  public final LinearLayout vgMoney;

  @NonNull
  public final LinearLayout vgRedPackage;

  @NonNull
  public final LinearLayout vgUser;

  /**
   * Private, so instances come only from bind after every view has been found; bind passes
   * arguments in this exact positional order, and since most are TextView, a swapped pair would
   * still compile and bind the wrong views.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtAskCode,
      @NonNull RoundedImageView imvAvatar, @NonNull ImageView imvVip, @NonNull TextView tvDoExit,
      @NonNull TextView tvDot, @NonNull TextView tvEdit, @NonNull TextView tvGetRedPackage,
      @NonNull TextView tvMenuFeedback, @NonNull TextView tvMenuHelp, @NonNull TextView tvMenuMsg,
      @NonNull TextView tvMenuOrder, @NonNull TextView tvMenuSendManage,
      @NonNull TextView tvMenuSendTask, @NonNull TextView tvMenuWillCheck,
      @NonNull TextView tvMoney11, @NonNull TextView tvMoney12, @NonNull TextView tvMoney21,
      @NonNull TextView tvMoney22, @NonNull TextView tvMoney31, @NonNull TextView tvMoney32,
      @NonNull TextView tvMoney41, @NonNull TextView tvMoney42, @NonNull TextView tvName,
      @NonNull TextView tvSetting, @NonNull TextView tvTitle, @NonNull TextView tvUnlock,
      @NonNull LinearLayout vgMoney, @NonNull LinearLayout vgRedPackage,
      @NonNull LinearLayout vgUser) {
    this.rootView = rootView;
    this.edtAskCode = edtAskCode;
    this.imvAvatar = imvAvatar;
    this.imvVip = imvVip;
    this.doExit = tvDoExit;
    this.dot = tvDot;
    this.tvEdit = tvEdit;
    this.tvGetRedPackage = tvGetRedPackage;
    this.tvMenuFeedback = tvMenuFeedback;
    this.tvMenuHelp = tvMenuHelp;
    this.tvMenuMsg = tvMenuMsg;
    this.tvMenuOrder = tvMenuOrder;
    this.tvMenuSendManage = tvMenuSendManage;
    this.tvMenuSendTask = tvMenuSendTask;
    this.tvMenuWillCheck = tvMenuWillCheck;
    this.tvMoney11 = tvMoney11;
    this.tvMoney12 = tvMoney12;
    this.tvMoney21 = tvMoney21;
    this.tvMoney22 = tvMoney22;
    this.tvMoney31 = tvMoney31;
    this.tvMoney32 = tvMoney32;
    this.tvMoney41 = tvMoney41;
    this.tvMoney42 = tvMoney42;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvTitle = tvTitle;
    this.tvUnlock = tvUnlock;
    this.vgMoney = vgMoney;
    this.vgRedPackage = vgRedPackage;
    this.vgUser = vgUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent while
    // returning the root itself; attaching, if asked, is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is assigned before its lookup so a break leaves id pointing at the missing view;
      // for example if only tv_name is absent, the twenty-two earlier checks pass and the
      // exception names tv_name.
      id = R.id.edt_ask_code;
      EditText edtAskCode = rootView.findViewById(id);
      if (edtAskCode == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      // The RoundedImageView assignment casts the found view, so a view of another class under
      // this id throws ClassCastException rather than taking the missing-id path.
      RoundedImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.imv_vip;
      ImageView imvVip = rootView.findViewById(id);
      if (imvVip == null) {
        break missingId;
      }

      id = R.id.tv_do_exit;
      TextView tvDoExit = rootView.findViewById(id);
      if (tvDoExit == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = rootView.findViewById(id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_get_red_package;
      TextView tvGetRedPackage = rootView.findViewById(id);
      if (tvGetRedPackage == null) {
        break missingId;
      }

      id = R.id.tv_menu_feedback;
      TextView tvMenuFeedback = rootView.findViewById(id);
      if (tvMenuFeedback == null) {
        break missingId;
      }

      id = R.id.tv_menu_help;
      TextView tvMenuHelp = rootView.findViewById(id);
      if (tvMenuHelp == null) {
        break missingId;
      }

      id = R.id.tv_menu_msg;
      TextView tvMenuMsg = rootView.findViewById(id);
      if (tvMenuMsg == null) {
        break missingId;
      }

      id = R.id.tv_menu_order;
      TextView tvMenuOrder = rootView.findViewById(id);
      if (tvMenuOrder == null) {
        break missingId;
      }

      id = R.id.tv_menu_send_manage;
      TextView tvMenuSendManage = rootView.findViewById(id);
      if (tvMenuSendManage == null) {
        break missingId;
      }

      id = R.id.tv_menu_send_task;
      TextView tvMenuSendTask = rootView.findViewById(id);
      if (tvMenuSendTask == null) {
        break missingId;
      }

      id = R.id.tv_menu_will_check;
      TextView tvMenuWillCheck = rootView.findViewById(id);
      if (tvMenuWillCheck == null) {
        break missingId;
      }

      // The money text views are checked row by row, tv_money1_1 then tv_money1_2 and so on to
      // tv_money4_2, which fixes which one is reported when several are missing.
      id = R.id.tv_money1_1;
      TextView tvMoney11 = rootView.findViewById(id);
      if (tvMoney11 == null) {
        break missingId;
      }

      id = R.id.tv_money1_2;
      TextView tvMoney12 = rootView.findViewById(id);
      if (tvMoney12 == null) {
        break missingId;
      }

      id = R.id.tv_money2_1;
      TextView tvMoney21 = rootView.findViewById(id);
      if (tvMoney21 == null) {
        break missingId;
      }

      id = R.id.tv_money2_2;
      TextView tvMoney22 = rootView.findViewById(id);
      if (tvMoney22 == null) {
        break missingId;
      }

      id = R.id.tv_money3_1;
      TextView tvMoney31 = rootView.findViewById(id);
      if (tvMoney31 == null) {
        break missingId;
      }

      id = R.id.tv_money3_2;
      TextView tvMoney32 = rootView.findViewById(id);
      if (tvMoney32 == null) {
        break missingId;
      }

      id = R.id.tv_money4_1;
      TextView tvMoney41 = rootView.findViewById(id);
      if (tvMoney41 == null) {
        break missingId;
      }

      id = R.id.tv_money4_2;
      TextView tvMoney42 = rootView.findViewById(id);
      if (tvMoney42 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = rootView.findViewById(id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.vg_money;
      LinearLayout vgMoney = rootView.findViewById(id);
      if (vgMoney == null) {
        break missingId;
      }

      id = R.id.vg_red_package;
      LinearLayout vgRedPackage = rootView.findViewById(id);
      if (vgRedPackage == null) {
        break missingId;
      }

      // vg_user is the last check; reaching the return means all twenty-nine lookups succeeded.
      id = R.id.vg_user;
      LinearLayout vgUser = rootView.findViewById(id);
      if (vgUser == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after all lookups, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new FragmentMineBinding((RelativeLayout) rootView, edtAskCode, imvAvatar, imvVip,
          tvDoExit, tvDot, tvEdit, tvGetRedPackage, tvMenuFeedback, tvMenuHelp, tvMenuMsg,
          tvMenuOrder, tvMenuSendManage, tvMenuSendTask, tvMenuWillCheck, tvMoney11, tvMoney12,
          tvMoney21, tvMoney22, tvMoney31, tvMoney32, tvMoney41, tvMoney42, tvName, tvSetting,
          tvTitle, tvUnlock, vgMoney, vgRedPackage, vgUser);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
