/*
 * Wraps the item_vip layout, a LinearLayout holding three TextViews and an inner LinearLayout.
 * inflate, with or without a parent, creates the layout and passes it to bind. bind checks four
 * IDs in order and throws, naming the first one absent.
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

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Found by the ID vg_bg, so it is a separate view from root unless the root itself carries that
   * ID, because findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout vgBg;

  private ItemVipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull LinearLayout vgBg) {
    this.root = rootView;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.vgBg = vgBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the XML root are not applied; the three-argument
    // overload with a parent and attachToParent false keeps them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vg_bg;
      LinearLayout vgBg = rootView.findViewById(id);
      if (vgBg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemVipBinding((LinearLayout) rootView, tvName, tvStatus, tvTime, vgBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
