/*
 * Binds the test fragment layout. inflate builds the tree from R.layout.fragment_test, and bind
 * finds a GeneralListView, a GeneralPTRView and an EmptyLayout by id. The three views and the root
 * are stored in final fields. If a lookup returns null, bind throws a NullPointerException naming
 * that id, and no binding is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.GeneralListView;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id lv; ptrView comes from ptrview and emptyLayout from vg_empty.
   */
  @NonNull
  public final GeneralListView listView;

  @NonNull
  public final GeneralPTRView ptrView;

  @NonNull
  public final EmptyLayout emptyLayout;

  private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull GeneralListView lv,
      @NonNull GeneralPTRView ptrview, @NonNull EmptyLayout vgEmpty) {
    this.rootView = rootView;
    this.listView = lv;
    this.ptrView = ptrview;
    this.emptyLayout = vgEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that the caller adds to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done below, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in an exception naming its id.
    int id;
    // Searched in the order lv, ptrview, vg_empty. If ptrview is absent, id holds R.id.ptrview at
    // the break and vg_empty is skipped.
    missingId: {
      id = R.id.lv;
      GeneralListView lv = rootView.findViewById(id);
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTestBinding((LinearLayout) rootView, lv, ptrview, vgEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
