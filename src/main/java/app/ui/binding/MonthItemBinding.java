package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvonex.shanguoyun.R;

import b.c0.c_2;

/**
 * Binding for item_month, with a ConstraintLayout root and one required child, tv_month.
 */
public final class MonthItemBinding implements c_2 {
  @b.b.i0
  private final ConstraintLayout rootView;

  @b.b.i0
  public final TextView monthText;

  private MonthItemBinding(@b.b.i0 ConstraintLayout rootView, @b.b.i0 TextView tvMonth) {
    this.rootView = rootView;
    this.monthText = tvMonth;
  }

  @Override
  @b.b.i0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @b.b.i0
  public static MonthItemBinding inflate(@b.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.i0
  public static MonthItemBinding inflate(@b.b.i0 LayoutInflater inflater,
      @b.b.j0 ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attaching is done by addView below, so
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.i0
  public static MonthItemBinding bind(@b.b.i0 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The cast runs after tv_month was found. A root of another type throws ClassCastException.
      return new MonthItemBinding((ConstraintLayout) rootView, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
