/*
 * Holds typed references to the back image view and the save text view of the activity_process
 * layout, whose root is a CoordinatorLayout. Both inflate overloads build the view tree and pass
 * it to bind, which finds each child by id and constructs the instance. bind can also wrap a tree
 * inflated elsewhere. The fields are final and set once, so views swapped into the tree later are
 * not picked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

/**
 * A view binding for the {@code activity_process} layout.
 */
public final class ActivityProcessBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  private ActivityProcessBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSave) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed a literal false, so the parent only supplies layout parameters.
    // Attaching happens through addView below, and only when asked. With attachToParent true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcessBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it holds the view that failed. For
      // example, if btn_back is found but btn_save is not, the exception message names btn_save.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a root of any other type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityProcessBinding((CoordinatorLayout) rootView, btnBack, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
