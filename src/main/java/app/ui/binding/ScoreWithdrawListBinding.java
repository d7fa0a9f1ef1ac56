/*
 * Gives typed access to the activity_score_withdraw_list layout: a GeneralPTRView, a RecyclerView,
 * an EmptyLayout and the included title bar wrapped in TitleBarBinding. inflate creates the tree
 * and passes it to bind. bind looks up four ids in order and builds the object only if every one
 * is found; otherwise it throws with the resource name of the first missing id.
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

public final class ScoreWithdrawListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the ptrview id; emptyView below likewise comes from vg_empty.
   */
  @NonNull
  public final GeneralPTRView refreshView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final TitleBarBinding vgTitle;

  private ScoreWithdrawListBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralPTRView ptrview, @NonNull RecyclerView rv, @NonNull EmptyLayout vgEmpty,
      @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.refreshView = ptrview;
    this.rv = rv;
    this.emptyView = vgEmpty;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreWithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreWithdrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_score_withdraw_list, parent, false);
    // Attaching happens after inflation, so parent must be non-null here, and bind always sees the
    // layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreWithdrawListBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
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

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // TitleBarBinding.bind resolves the title bar's inner views from the found view; this
      // happens only after all three sibling lookups have succeeded.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // The cast demands a LinearLayout root; any other root type fails with ClassCastException
      // instead of the missing-view error.
      return new ScoreWithdrawListBinding((LinearLayout) rootView, ptrview, rv, vgEmpty,
          binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
