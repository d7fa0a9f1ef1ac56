/*
 * Wraps the activity_pic_puzzle layout, exposing an ok TextView and a title bar under a
 * LinearLayout root. bind finds tv_ok first and then vg_title. The title bar is stored as the
 * TitleBarBinding built from that view rather than as the raw view, so its parts are reached
 * through titleBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonex.shanguoyun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class PicPuzzleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TitleBarBinding titleBar;

  private PicPuzzleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOk,
      @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.okText = tvOk;
    this.titleBar = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicPuzzleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the inflated root is returned; attachToParent adds it through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pic_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicPuzzleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // Only the presence of vg_title is checked here before it is handed to TitleBarBinding.bind.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      return new PicPuzzleBinding((LinearLayout) rootView, tvOk, binding_vgTitle);
    }
    // id still holds tv_ok or vg_title, whichever lookup broke out, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
