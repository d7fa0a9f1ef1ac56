/*
 * Wraps the activity_feedback layout, a LinearLayout with two text inputs, a content container,
 * two text views and an embedded title bar. Inflating builds the tree and passes its root to bind.
 * bind looks up the six children in a fixed order and hands the title bar subtree to
 * TitleBarBinding.bind, so the nested binding's own checks also run and can throw.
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

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView okText;

  /**
   * This binding is built from the vg_title view alone, so its child lookups search only that
   * subtree and cannot pick up views with the same ID elsewhere in the form.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private FeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText edtDesc,
      @NonNull EditText edtPhone, @NonNull LinearLayout linContent, @NonNull TextView tvNum,
      @NonNull TextView tvOk, @NonNull TitleBarBinding vgTitle) {
    this.root = rootView;
    this.descEdit = edtDesc;
    this.phoneEdit = edtPhone;
    this.content = linContent;
    this.numText = tvNum;
    this.okText = tvOk;
    this.titleBar = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is not attached here; the flag below decides that. A true flag needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    // When several views are missing, only the first in this lookup order is reported. id is
    // overwritten just before each search, and the break skips the remaining lookups.
    missingId: {
      id = R.id.edt_desc;
      EditText edtDesc = rootView.findViewById(id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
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
      // This call can throw its own NullPointerException naming a title-bar ID. It can also throw
      // a ClassCastException if the vg_title view is not a LinearLayout.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      return new FeedbackBinding((LinearLayout) rootView, edtDesc, edtPhone, linContent, tvNum,
          tvOk, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
