/*
 * Binds the layout_x5 layout: a LinearLayout root holding an EmptyLayout, an included title bar
 * and a MyX5WebView. The inflate methods create the tree and delegate to bind. bind casts the root
 * first and then resolves the three child ids in order. A missing id aborts with a
 * NullPointerException that names it, so the fields are all non-null on any instance.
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
import com.jalvonex.shanguoyun.widght.MyX5WebView;

public final class X5WebBinding implements ViewBinding {
  /**
   * Named root instead of rootView; getRoot() returns it, and it is the same object as
   * contentRoot.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Filled by casting the root in bind, not by a lookup, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final EmptyLayout vgEmpty;

  @NonNull
  public final TitleBarBinding vgTitle;

  @NonNull
  public final MyX5WebView webView;

  private X5WebBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentRoot,
      @NonNull EmptyLayout vgEmpty, @NonNull TitleBarBinding vgTitle,
      @NonNull MyX5WebView webView) {
    this.root = root;
    this.contentRoot = contentRoot;
    this.vgEmpty = vgEmpty;
    this.vgTitle = vgTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static X5WebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X5WebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_x5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X5WebBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root that is not a LinearLayout fails with
      // ClassCastException before any lookup.
      LinearLayout contentRoot = (LinearLayout) rootView;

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
      // The title binding is built before the web view is checked. If webView is then missing,
      // that binding is dropped and the error names webView.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      id = R.id.webView;
      // The web view is checked last, so it is reported only when vg_empty and vg_title were both
      // found.
      MyX5WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new X5WebBinding((LinearLayout) rootView, contentRoot, vgEmpty, binding_vgTitle,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
