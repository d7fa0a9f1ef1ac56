/*
 * Binds the vdo_loading_page_neterror layout: a Button, an ImageView and a RelativeLayout under a
 * FrameLayout root. inflate builds the tree and bind looks up the three children by id, then wraps
 * them in the binding. The first id not found throws a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

public final class VdoLoadingPageNeterrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Filled from the view with id page_bt.
   */
  @NonNull
  public final Button pageButton;

  @NonNull
  public final ImageView pageImage;

  /**
   * Filled from rel_neterror_btn, which must be a RelativeLayout; a view of another class under
   * that id throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout neterrorLayout;

  private VdoLoadingPageNeterrorBinding(@NonNull FrameLayout rootView, @NonNull Button pageBt,
      @NonNull ImageView pageIv, @NonNull RelativeLayout relNeterrorBtn) {
    this.root = rootView;
    this.pageButton = pageBt;
    this.pageImage = pageIv;
    this.neterrorLayout = relNeterrorBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VdoLoadingPageNeterrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdoLoadingPageNeterrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.vdo_loading_page_neterror, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdoLoadingPageNeterrorBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order page_bt, page_iv, then rel_neterror_btn; the first null ends the
      // block.
      id = R.id.page_bt;
      Button pageBt = rootView.findViewById(id);
      if (pageBt == null) {
        break missingId;
      }

      id = R.id.page_iv;
      ImageView pageIv = rootView.findViewById(id);
      if (pageIv == null) {
        break missingId;
      }

      id = R.id.rel_neterror_btn;
      RelativeLayout relNeterrorBtn = rootView.findViewById(id);
      if (relNeterrorBtn == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new VdoLoadingPageNeterrorBinding((FrameLayout) rootView, pageBt, pageIv,
          relNeterrorBtn);
    }
    // The id left over from the failed lookup is expanded into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
