package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonex.shanguoyun.R;

import b.c0.c_2;

/**
 * Binding for item_my_trade_list. tv_money, tv_time, tv_title and vg_content are all required.
 */
public final class MyTradeItemBinding implements c_2 {
  @b.b.i0
  private final LinearLayout rootView;

  @b.b.i0
  public final TextView moneyText;

  @b.b.i0
  public final TextView timeText;

  @b.b.i0
  public final TextView titleText;

  @b.b.i0
  public final LinearLayout contentGroup;

  private MyTradeItemBinding(@b.b.i0 LinearLayout rootView, @b.b.i0 TextView tvMoney,
      @b.b.i0 TextView tvTime, @b.b.i0 TextView tvTitle, @b.b.i0 LinearLayout vgContent) {
    this.rootView = rootView;
    this.moneyText = tvMoney;
    this.timeText = tvTime;
    this.titleText = tvTitle;
    this.contentGroup = vgContent;
  }

  @Override
  @b.b.i0
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.b.i0
  public static MyTradeItemBinding inflate(@b.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.i0
  public static MyTradeItemBinding inflate(@b.b.i0 LayoutInflater inflater,
      @b.b.j0 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached below, and only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_trade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.i0
  public static MyTradeItemBinding bind(@b.b.i0 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // Lookups run money, time, title, then content. With several ids missing, the exception
      // names the first in that order.
      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_content;
      LinearLayout vgContent = rootView.findViewById(id);
      if (vgContent == null) {
        break missingId;
      }

      // The root is cast only after all four ids were found. A root of another type throws
      // ClassCastException.
      return new MyTradeItemBinding((LinearLayout) rootView, tvMoney, tvTime, tvTitle, vgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
