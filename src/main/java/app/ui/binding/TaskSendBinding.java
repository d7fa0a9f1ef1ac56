/*
 * Wraps the activity_task_send3 layout: a LinearLayout holding three text inputs, three
 * RoundedImageView previews, the LinearLayout groups around them, cancel and save text views, a
 * divider view and an embedded title bar. Inflating builds the tree and passes its root to bind.
 * bind resolves sixteen views in a fixed order and hands the vg_title subtree to
 * TitleBarBinding.bind. An instance is returned only when every view, including the title bar's
 * own children, is found.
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

public final class TaskSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText copyEdit;

  @NonNull
  public final EditText netAddressEdit;

  @NonNull
  public final EditText stepInfoEdit;

  /**
   * These fields are typed to the RoundedImageView library class. The views with these IDs must be
   * of that type, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView picture;

  @NonNull
  public final RoundedImageView qrcode;

  @NonNull
  public final RoundedImageView screenshot;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView saveText;

  /**
   * Declared as a plain View, so a view of any type with the v_line_bottom ID satisfies bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout copyGroup;

  @NonNull
  public final LinearLayout netAddressGroup;

  @NonNull
  public final LinearLayout picGroup;

  @NonNull
  public final LinearLayout qrcodeGroup;

  @NonNull
  public final LinearLayout screenshotGroup;

  /**
   * Built by TitleBarBinding.bind on the vg_title view, so its lookups stay inside that subtree.
   * The tv_title and other IDs there do not clash with this layout's IDs.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private TaskSendBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCopy,
      @NonNull EditText edtNetAddress, @NonNull EditText edtStepInfo,
      @NonNull RoundedImageView imvPic, @NonNull RoundedImageView imvQrcode,
      @NonNull RoundedImageView imvScreenshot, @NonNull LinearLayout linContent,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull View vLineBottom,
      @NonNull LinearLayout vgCopy, @NonNull LinearLayout vgNetAddress, @NonNull LinearLayout vgPic,
      @NonNull LinearLayout vgQrcode, @NonNull LinearLayout vgScreenshot,
      @NonNull TitleBarBinding vgTitle) {
    this.root = rootView;
    this.copyEdit = edtCopy;
    this.netAddressEdit = edtNetAddress;
    this.stepInfoEdit = edtStepInfo;
    this.picture = imvPic;
    this.qrcode = imvQrcode;
    this.screenshot = imvScreenshot;
    this.content = linContent;
    this.cancelText = tvCancel;
    this.saveText = tvSave;
    this.bottomLine = vLineBottom;
    this.copyGroup = vgCopy;
    this.netAddressGroup = vgNetAddress;
    this.picGroup = vgPic;
    this.qrcodeGroup = vgQrcode;
    this.screenshotGroup = vgScreenshot;
    this.titleBar = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout root itself. When attachToParent
    // is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_task_send3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskSendBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen lookups follow one pattern: set id, search rootView and its descendants, then
    // break on null. Because id is written before each search, a layout missing both tv_save and
    // vg_pic reports only tv_save, the earlier of the two.
    missingId: {
      id = R.id.edt_copy;
      EditText edtCopy = rootView.findViewById(id);
      if (edtCopy == null) {
        break missingId;
      }

      id = R.id.edt_net_address;
      EditText edtNetAddress = rootView.findViewById(id);
      if (edtNetAddress == null) {
        break missingId;
      }

      id = R.id.edt_step_info;
      EditText edtStepInfo = rootView.findViewById(id);
      if (edtStepInfo == null) {
        break missingId;
      }

      id = R.id.imv_pic;
      RoundedImageView imvPic = rootView.findViewById(id);
      if (imvPic == null) {
        break missingId;
      }

      id = R.id.imv_qrcode;
      RoundedImageView imvQrcode = rootView.findViewById(id);
      if (imvQrcode == null) {
        break missingId;
      }

      id = R.id.imv_screenshot;
      RoundedImageView imvScreenshot = rootView.findViewById(id);
      if (imvScreenshot == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = rootView.findViewById(id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.vg_copy;
      LinearLayout vgCopy = rootView.findViewById(id);
      if (vgCopy == null) {
        break missingId;
      }

      id = R.id.vg_net_address;
      LinearLayout vgNetAddress = rootView.findViewById(id);
      if (vgNetAddress == null) {
        break missingId;
      }

      id = R.id.vg_pic;
      LinearLayout vgPic = rootView.findViewById(id);
      if (vgPic == null) {
        break missingId;
      }

      id = R.id.vg_qrcode;
      LinearLayout vgQrcode = rootView.findViewById(id);
      if (vgQrcode == null) {
        break missingId;
      }

      id = R.id.vg_screenshot;
      LinearLayout vgScreenshot = rootView.findViewById(id);
      if (vgScreenshot == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // This call can throw its own NullPointerException naming a title-bar ID, in which case the
      // message below is never built.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      return new TaskSendBinding((LinearLayout) rootView, edtCopy, edtNetAddress, edtStepInfo,
          imvPic, imvQrcode, imvScreenshot, linContent, tvCancel, tvSave, vLineBottom, vgCopy,
          vgNetAddress, vgPic, vgQrcode, vgScreenshot, binding_vgTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
