/*
 * Gives typed access to a RecyclerView, a GeneralPTRView and an EmptyLayout inside the
 * LinearLayout root of fragment_my_send_task_list. inflate builds the tree and calls bind, which
 * finds the three by id in the order lv, ptrview, vg_empty and throws with the name of the first
 * one missing.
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

public final class FragmentMySendTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public field names differ from the ids: recyclerView comes from lv, ptrView from ptrview
   * and emptyLayout from vg_empty, matching the constructor's parameter names rather than the
   * fields.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GeneralPTRView ptrView;

  @NonNull
  public final EmptyLayout emptyLayout;

  private FragmentMySendTaskListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lv,
      @NonNull GeneralPTRView ptrview, @NonNull EmptyLayout vgEmpty) {
    this.rootView = rootView;
    this.recyclerView = lv;
    this.ptrView = ptrview;
    this.emptyLayout = vgEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySendTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySendTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_my_send_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySendTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv;
      // The typed assignments cast the found views, so a view of another class under lv, ptrview
      // or vg_empty throws ClassCastException instead of the missing-view error.
      RecyclerView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.ptrview;
      GeneralPTRView ptrview = rootView.findViewById(id);
      if (ptrview == null) {
        break missingId;
      }

      id = R.id.vg_empty;
      EmptyLayout vgEmpty = rootView.findViewById(id);
      if (vgEmpty == null) {
        break missingId;
      }

      return new FragmentMySendTaskListBinding((LinearLayout) rootView, lv, ptrview, vgEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
