/*
 * Gives typed access to the fragment_activity layout: its root LinearLayout, an ImageView found
 * under imv_pic, and the included title bar wrapped in its own binding. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every child before it constructs the
 * object, so a returned instance never holds a null view, and it can also wrap a tree inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

public final class ActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvPic;

  @NonNull
  public final TitleBarBinding vgTitle;

  private ActivityFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvPic,
      @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.imvPic = imvPic;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater always returns the layout root that bind
    // expects; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imv_pic;
      ImageView imvPic = rootView.findViewById(id);
      if (imvPic == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      return new ActivityFragmentBinding((LinearLayout) rootView, imvPic, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
