/*
 * Binds the activity_my_account screen to fifteen public fields: one content LinearLayout, twelve
 * TextViews, a nested TitleBarBinding for the included title bar and the withdrawScore
 * LinearLayout. inflate creates the view tree and forwards it to bind. bind walks the IDs in a
 * fixed order and keeps the current ID in a local, so the first absent view can be reported by its
 * resource name. A binding is returned only once every lookup has succeeded, so none of its fields
 * is null.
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

public final class MyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView listBaozhengjin;

  @NonNull
  public final TextView listSon;

  @NonNull
  public final TextView listTask;

  @NonNull
  public final TextView listYue;

  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money2;

  @NonNull
  public final TextView money3;

  @NonNull
  public final TextView money4;

  @NonNull
  public final TextView rechargeBaozhengjin;

  @NonNull
  public final TextView rechargeYue;

  @NonNull
  public final TextView withdrawBaozhengjin;

  @NonNull
  public final TextView withdrawYue;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final LinearLayout withdrawScore;

  /**
   * Parameter names differ from field names: each tv or vg prefix is dropped, so tvMoney1 becomes
   * money1 and vgTitle becomes title. The order of arguments here must match the order in which
   * bind passes them.
   */
  private MyAccountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linContent,
      @NonNull TextView tvListBaozhengjin, @NonNull TextView tvListSon, @NonNull TextView tvListTask,
      @NonNull TextView tvListYue, @NonNull TextView tvMoney1, @NonNull TextView tvMoney2,
      @NonNull TextView tvMoney3, @NonNull TextView tvMoney4,
      @NonNull TextView tvRechargeBaozhengjin, @NonNull TextView tvRechargeYue,
      @NonNull TextView tvWithdrawBaozhengjin, @NonNull TextView tvWithdrawYue,
      @NonNull TitleBarBinding vgTitle, @NonNull LinearLayout vgWithdrawScore) {
    this.root = rootView;
    this.linContent = linContent;
    this.listBaozhengjin = tvListBaozhengjin;
    this.listSon = tvListSon;
    this.listTask = tvListTask;
    this.listYue = tvListYue;
    this.money1 = tvMoney1;
    this.money2 = tvMoney2;
    this.money3 = tvMoney3;
    this.money4 = tvMoney4;
    this.rechargeBaozhengjin = tvRechargeBaozhengjin;
    this.rechargeYue = tvRechargeYue;
    this.withdrawBaozhengjin = tvWithdrawBaozhengjin;
    this.withdrawYue = tvWithdrawYue;
    this.title = vgTitle;
    this.withdrawScore = vgWithdrawScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is not attached by the
    // inflater, so root is the screen's own LinearLayout. An explicit addView follows only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so after a break the variable names exactly the view
    // that was missing. For example, if tv_list_son is absent, lin_content and tv_list_baozhengjin
    // are found, the third lookup returns null, and the message names tv_list_son. IDs after the
    // first missing one are never checked.
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = (LinearLayout) rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_list_baozhengjin;
      TextView tvListBaozhengjin = (TextView) rootView.findViewById(id);
      if (tvListBaozhengjin == null) {
        break missingId;
      }

      id = R.id.tv_list_son;
      TextView tvListSon = (TextView) rootView.findViewById(id);
      if (tvListSon == null) {
        break missingId;
      }

      id = R.id.tv_list_task;
      TextView tvListTask = (TextView) rootView.findViewById(id);
      if (tvListTask == null) {
        break missingId;
      }

      id = R.id.tv_list_yue;
      TextView tvListYue = (TextView) rootView.findViewById(id);
      if (tvListYue == null) {
        break missingId;
      }

      id = R.id.tv_money1;
      TextView tvMoney1 = (TextView) rootView.findViewById(id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = (TextView) rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_money3;
      TextView tvMoney3 = (TextView) rootView.findViewById(id);
      if (tvMoney3 == null) {
        break missingId;
      }

      id = R.id.tv_money4;
      TextView tvMoney4 = (TextView) rootView.findViewById(id);
      if (tvMoney4 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_baozhengjin;
      TextView tvRechargeBaozhengjin = (TextView) rootView.findViewById(id);
      if (tvRechargeBaozhengjin == null) {
        break missingId;
      }

      id = R.id.tv_recharge_yue;
      TextView tvRechargeYue = (TextView) rootView.findViewById(id);
      if (tvRechargeYue == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_baozhengjin;
      TextView tvWithdrawBaozhengjin = (TextView) rootView.findViewById(id);
      if (tvWithdrawBaozhengjin == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_yue;
      TextView tvWithdrawYue = (TextView) rootView.findViewById(id);
      if (tvWithdrawYue == null) {
        break missingId;
      }

      id = R.id.vg_title;
      // The title bar is the root of an included layout, so it is fetched as a plain View and
      // handed to TitleBarBinding.bind to resolve its own children. An exception inside that call
      // is not caught here and skips the missing-ID message below.
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      id = R.id.vg_withdraw_score;
      LinearLayout vgWithdrawScore = (LinearLayout) rootView.findViewById(id);
      if (vgWithdrawScore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all children are found; a root of another
      // type throws ClassCastException.
      return new MyAccountBinding((LinearLayout) rootView, linContent, tvListBaozhengjin,
          tvListSon, tvListTask, tvListYue, tvMoney1, tvMoney2, tvMoney3, tvMoney4,
          tvRechargeBaozhengjin, tvRechargeYue, tvWithdrawBaozhengjin, tvWithdrawYue,
          binding_vgTitle, vgWithdrawScore);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
