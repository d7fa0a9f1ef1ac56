/*
 * Binds the dialog_share_bottom layout: five TextViews, an inner LinearLayout and a RelativeLayout
 * root that is also exposed as a public field. inflate builds the tree and bind looks up the six
 * children by id in order. The first one that is missing throws a NullPointerException naming its
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

public final class DialogShareBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTimeLine;

  @NonNull
  public final TextView tvWechat;

  /**
   * Filled from the view with id vg_inner.
   */
  @NonNull
  public final LinearLayout innerLayout;

  /**
   * Not looked up by id. It is the root view cast to RelativeLayout, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout outerLayout;

  private DialogShareBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCode, @NonNull TextView tvCopy, @NonNull TextView tvTimeLine,
      @NonNull TextView tvWechat, @NonNull LinearLayout vgInner,
      @NonNull RelativeLayout vgRoot) {
    this.root = rootView;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvCopy = tvCopy;
    this.tvTimeLine = tvTimeLine;
    this.tvWechat = tvWechat;
    this.innerLayout = vgInner;
    this.outerLayout = vgRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind receives the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_share_bottom, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBottomBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_time_line;
      TextView tvTimeLine = rootView.findViewById(id);
      if (tvTimeLine == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.vg_inner;
      LinearLayout vgInner = rootView.findViewById(id);
      if (vgInner == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      RelativeLayout vgRoot = (RelativeLayout) rootView;

      // rootView is cast a second time for the root field; both casts produce the same object as
      // vgRoot.
      return new DialogShareBottomBinding((RelativeLayout) rootView, tvCancel, tvCode, tvCopy,
          tvTimeLine, tvWechat, vgInner, vgRoot);
    }
    // For example, if tv_copy is missing, tv_code has already passed, so the message names
    // tv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
