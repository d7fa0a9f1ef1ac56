/*
 * Binds the activity_user_edit layout: a LinearLayout root with an EditText, a RoundedImageView,
 * an inner LinearLayout, an OK text view and an included title bar. The inflate methods produce
 * the tree and pass it to bind. bind resolves the five child ids in order, wraps the title view in
 * a TitleBarBinding, and only then builds the instance. Any absent id ends the call with a
 * NullPointerException before construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class UserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final RoundedImageView imvAvatar;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TitleBarBinding vgTitle;

  /**
   * The title bar arrives already bound, so this class exposes a binding for it rather than the
   * plain view.
   */
  private UserEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName,
      @NonNull RoundedImageView imvAvatar, @NonNull LinearLayout linContent, @NonNull TextView tvOk,
      @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.imvAvatar = imvAvatar;
    this.linContent = linContent;
    this.tvOk = tvOk;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving the caller to add the detached root
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_edit, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.imv_avatar;
      RoundedImageView imvAvatar = rootView.findViewById(id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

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
      // Runs only after vg_title was found. Any failure inside TitleBarBinding.bind propagates out
      // of this method unchanged.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException after
      // all five lookups succeed.
      return new UserEditBinding((LinearLayout) rootView, edtName, imvAvatar, linContent, tvOk,
          binding_vgTitle);
    }
    // Turns the failing numeric id into its resource name, for example
    // com.jalvonex.shanguoyun:id/edt_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
