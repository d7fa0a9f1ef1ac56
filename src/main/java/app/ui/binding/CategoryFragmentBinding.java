/*
 * Gives typed access to the fragment_category layout: two RecyclerViews, a GeneralPTRView, a
 * content LinearLayout, an EmptyLayout and the included category title bar, which gets its own
 * CategoryTitleBarBinding. inflate builds the tree and hands it to bind. bind checks six child ids
 * in a fixed order and throws on the first one absent, so callers get either every view or none.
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

public final class CategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentRoot is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final GeneralPTRView refreshView;

  @NonNull
  public final LinearLayout vgContent;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final CategoryTitleBarBinding vgTitle;

  /**
   * Parameter names follow the layout ids while the fields do not: ptrView goes to refreshView,
   * root to contentRoot, rvRight to rightList and vgEmpty to emptyView.
   */
  private CategoryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralPTRView ptrView, @NonNull LinearLayout root,
      @NonNull RecyclerView rvLeft, @NonNull RecyclerView rvRight, @NonNull LinearLayout vgContent,
      @NonNull EmptyLayout vgEmpty, @NonNull CategoryTitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.refreshView = ptrView;
    this.contentRoot = root;
    this.rvLeft = rvLeft;
    this.rightList = rvRight;
    this.vgContent = vgContent;
    this.emptyView = vgEmpty;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ptrview;
      GeneralPTRView ptrview = rootView.findViewById(id);
      if (ptrview == null) {
        break missingId;
      }

      // contentRoot needs no lookup, so it can never trigger the missing-view error; the cast does
      // require the layout root to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_left;
      RecyclerView rvLeft = rootView.findViewById(id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = rootView.findViewById(id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.vg_content;
      LinearLayout vgContent = rootView.findViewById(id);
      if (vgContent == null) {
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
      CategoryTitleBarBinding binding_vgTitle = CategoryTitleBarBinding.bind(vgTitle);

      return new CategoryFragmentBinding((LinearLayout) rootView, ptrview, root, rvLeft, rvRight,
          vgContent, vgEmpty, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in order and stop at the first miss, so a layout lacking both rv_left and
    // vg_empty reports only rv_left; getResourceName gives the name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
