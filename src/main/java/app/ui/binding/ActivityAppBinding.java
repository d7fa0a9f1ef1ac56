/*
 * Gives typed access to the views of the activity_app layout. The inflate overloads build the tree
 * and pass it to bind, which looks up seven text views and a nested title bar by id and wraps the
 * title bar in its own binding; bind also works on an already inflated tree. Any missing view
 * makes bind throw rather than return a partial binding.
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

public final class ActivityAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvErshisijieqi;

  @NonNull
  public final TextView tvShijieshijian;

  @NonNull
  public final TextView tvTizhong;

  @NonNull
  public final TextView tvWangsu;

  @NonNull
  public final TextView tvWannianli;

  @NonNull
  public final TextView tvYoubian;

  /**
   * Holds the binding built from the view found under vg_title, not the raw view itself.
   */
  @NonNull
  public final TitleBarBinding vgTitle;

  private ActivityAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCpu,
      @NonNull TextView tvErshisijieqi, @NonNull TextView tvShijieshijian,
      @NonNull TextView tvTizhong, @NonNull TextView tvWangsu, @NonNull TextView tvWannianli,
      @NonNull TextView tvYoubian, @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.tvCpu = tvCpu;
    this.tvErshisijieqi = tvErshisijieqi;
    this.tvShijieshijian = tvShijieshijian;
    this.tvTizhong = tvTizhong;
    this.tvWangsu = tvWangsu;
    this.tvWannianli = tvWannianli;
    this.tvYoubian = tvYoubian;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets parent supply layout params yet returns the
    // inflated root; attaching is then done by hand, and a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, id names the view just not found;
      // a tree lacking only tv_wangsu passes the four earlier checks and exits with id equal to
      // R.id.tv_wangsu.
      id = R.id.tv_cpu;
      TextView tvCpu = rootView.findViewById(id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_ershisijieqi;
      TextView tvErshisijieqi = rootView.findViewById(id);
      if (tvErshisijieqi == null) {
        break missingId;
      }

      id = R.id.tv_shijieshijian;
      TextView tvShijieshijian = rootView.findViewById(id);
      if (tvShijieshijian == null) {
        break missingId;
      }

      id = R.id.tv_tizhong;
      TextView tvTizhong = rootView.findViewById(id);
      if (tvTizhong == null) {
        break missingId;
      }

      id = R.id.tv_wangsu;
      TextView tvWangsu = rootView.findViewById(id);
      if (tvWangsu == null) {
        break missingId;
      }

      id = R.id.tv_wannianli;
      TextView tvWannianli = rootView.findViewById(id);
      if (tvWannianli == null) {
        break missingId;
      }

      id = R.id.tv_youbian;
      TextView tvYoubian = rootView.findViewById(id);
      if (tvYoubian == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // A missing vg_title is reported above under its own id before TitleBarBinding.bind is ever
      // called.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ActivityAppBinding((LinearLayout) rootView, tvCpu, tvErshisijieqi, tvShijieshijian,
          tvTizhong, tvWangsu, tvWannianli, tvYoubian, binding_vgTitle);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
