package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonex.shanguoyun.R;

import b.c0.c_2;

/**
 * Binding for vdo_dialog2, whose only required child is tv_info.
 */
public final class VdoDialogBinding implements c_2 {
  @b.b.i0
  private final LinearLayout rootView;

  @b.b.i0
  public final TextView infoText;

  private VdoDialogBinding(@b.b.i0 LinearLayout rootView, @b.b.i0 TextView tvInfo) {
    this.rootView = rootView;
    this.infoText = tvInfo;
  }

  @Override
  @b.b.i0
  public LinearLayout getRoot() {
    return rootView;
  }

  @b.b.i0
  public static VdoDialogBinding inflate(@b.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.i0
  public static VdoDialogBinding inflate(@b.b.i0 LayoutInflater inflater,
      @b.b.j0 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below does so when asked, and then parent must not be null
    // or a NullPointerException follows.
    View root = inflater.inflate(R.layout.vdo_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.i0
  public static VdoDialogBinding bind(@b.b.i0 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast happens only after tv_info was found. A root of another type throws
      // ClassCastException.
      return new VdoDialogBinding((LinearLayout) rootView, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
