/*
 * Binds the task list fragment layout. inflate builds the tree from R.layout.fragment_task_list,
 * and bind finds a GeneralPTRView, a RecyclerView and an EmptyLayout under the root. The three
 * views and the root are kept in final fields. A root missing any of these ids makes bind throw a
 * NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

public final class FragmentTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id ptrview; recyclerView comes from rv and emptyLayout from vg_empty.
   */
  @NonNull
  public final GeneralPTRView ptrView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyLayout emptyLayout;

  private FragmentTaskListBinding(@NonNull LinearLayout rootView, @NonNull GeneralPTRView ptrview,
      @NonNull RecyclerView rv, @NonNull EmptyLayout vgEmpty) {
    this.rootView = rootView;
    this.ptrView = ptrview;
    this.recyclerView = rv;
    this.emptyLayout = vgEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in an exception naming its id.
    int id;
    // The order is ptrview, rv, vg_empty. For example, a root lacking both rv and vg_empty is
    // reported as missing rv, because the break happens before vg_empty is searched.
    missingId: {
      id = R.id.ptrview;
      GeneralPTRView ptrview = rootView.findViewById(id);
      if (ptrview == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.vg_empty;
      EmptyLayout vgEmpty = rootView.findViewById(id);
      if (vgEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTaskListBinding((LinearLayout) rootView, ptrview, rv, vgEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
