/*
 * Binds the task joiner layout. inflate builds the tree from R.layout.activity_task_joiner and
 * hands the root to bind. bind finds a GeneralListView, a GeneralPTRView, an EmptyLayout and the
 * title container, then passes the title container to TitleBarBinding.bind for a nested binding.
 * The found views are stored in final fields, and a missing id stops the process with a
 * NullPointerException.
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

public final class ActivityTaskJoinerBinding implements ViewBinding {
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

  /**
   * A nested binding built by passing the vg_title view to TitleBarBinding.bind, not the raw view.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityTaskJoinerBinding(@NonNull LinearLayout rootView, @NonNull GeneralListView lv,
      @NonNull GeneralPTRView ptrview, @NonNull EmptyLayout vgEmpty,
      @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.listView = lv;
    this.ptrView = ptrview;
    this.emptyLayout = vgEmpty;
    this.titleBar = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskJoinerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskJoinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. The root is attached separately, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_joiner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskJoinerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in an exception naming its id.
    int id;
    // Example: if lv and ptrview resolve but vg_empty does not, id is R.id.vg_empty when the break
    // fires, so vg_title is never searched.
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

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // This runs only after vg_title was found, so the nested bind always gets a non-null view.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTaskJoinerBinding((LinearLayout) rootView, lv, ptrview, vgEmpty,
          binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
