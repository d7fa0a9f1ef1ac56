/*
 * Binds the task send layout. inflate builds the tree from R.layout.activity_task_send2, and bind
 * resolves a content LinearLayout, a GeneralListView, three texts and the title container. The
 * title container is wrapped by TitleBarBinding.bind into a nested binding. All references are set
 * once in the private constructor. If any id fails to resolve, bind throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.widght.GeneralListView;

public final class ActivityTaskSend2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id lin_content; listView comes from lv.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GeneralListView listView;

  /**
   * addText, previewText and sendText come from ids tv_add, tv_preview and tv_send.
   */
  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView sendText;

  /**
   * A nested binding for the vg_title view, built by TitleBarBinding.bind.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityTaskSend2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent, @NonNull GeneralListView lv, @NonNull TextView tvAdd,
      @NonNull TextView tvPreview, @NonNull TextView tvSend, @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.contentLayout = linContent;
    this.listView = lv;
    this.addText = tvAdd;
    this.previewText = tvPreview;
    this.sendText = tvSend;
    this.titleBar = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskSend2Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskSend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters. A null parent together with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_task_send2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskSend2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in an exception naming its id.
    int id;
    // Lookups go lin_content, lv, tv_add, tv_preview, tv_send, vg_title. For example, if
    // tv_preview is missing, the first three succeed, the break leaves id at R.id.tv_preview, and
    // the two later ids are never checked.
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.lv;
      GeneralListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // vg_title has already passed its null check, so a missing title container is reported here
      // and not from inside the nested bind.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTaskSend2Binding((LinearLayout) rootView, linContent, lv, tvAdd,
          tvPreview, tvSend, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
