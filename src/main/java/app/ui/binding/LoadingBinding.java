/*
 * Wraps the vdo_custon_loading layout, whose LinearLayout root holds one required ProgressBar.
 * Both inflate overloads inflate unattached, optionally add the view to parent, then call bind.
 * bind throws a NullPointerException naming R.id.bar if the bar is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar bar) {
    this.root = rootView;
    this.progressBar = bar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as the layout root, which is what
    // bind needs. Adding it to parent afterwards requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vdo_custon_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bar;
      ProgressBar bar = (ProgressBar) rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LoadingBinding((LinearLayout) rootView, bar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
