/*
 * Binds the debug layout. inflate builds the tree from R.layout.activity_debug, and bind finds two
 * edit texts, two radio groups, four radio buttons, an ok text and the title container, then
 * stores them in final fields. The title container is not kept as a plain view. It is passed to
 * TitleBarBinding.bind, so titleBar holds a nested binding. The lookups run in a fixed order, and
 * the first id that is not found stops binding with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtHost;

  @NonNull
  public final EditText edtHostH5;

  /**
   * Found under id r1; group2 comes from r2.
   */
  @NonNull
  public final RadioGroup group1;

  @NonNull
  public final RadioGroup group2;

  /**
   * The four radio fields come from ids tv_debug, tv_debug_h5, tv_release and tv_release_h5, and
   * okText comes from tv_ok. All of them are searched anywhere below the root, not only among its
   * direct children.
   */
  @NonNull
  public final RadioButton debugRadio;

  @NonNull
  public final RadioButton debugH5Radio;

  @NonNull
  public final TextView okText;

  @NonNull
  public final RadioButton releaseRadio;

  @NonNull
  public final RadioButton releaseH5Radio;

  /**
   * A binding of its own rather than a View, built by passing the vg_title view to
   * TitleBarBinding.bind.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull EditText edtHost,
      @NonNull EditText edtHostH5, @NonNull RadioGroup r1, @NonNull RadioGroup r2,
      @NonNull RadioButton tvDebug, @NonNull RadioButton tvDebugH5, @NonNull TextView tvOk,
      @NonNull RadioButton tvRelease, @NonNull RadioButton tvReleaseH5,
      @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.edtHost = edtHost;
    this.edtHostH5 = edtHostH5;
    this.group1 = r1;
    this.group2 = r2;
    this.debugRadio = tvDebug;
    this.debugH5Radio = tvDebugH5;
    this.okText = tvOk;
    this.releaseRadio = tvRelease;
    this.releaseH5Radio = tvReleaseH5;
    this.titleBar = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree that the caller must add to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in an exception naming its id.
    int id;
    // Example: if tv_ok is absent, the six lookups before it succeed and id is left at R.id.tv_ok.
    // The break skips the tv_release, tv_release_h5 and vg_title lookups, and the message names
    // tv_ok.
    missingId: {
      id = R.id.edt_host;
      EditText edtHost = rootView.findViewById(id);
      if (edtHost == null) {
        break missingId;
      }

      id = R.id.edt_host_h5;
      EditText edtHostH5 = rootView.findViewById(id);
      if (edtHostH5 == null) {
        break missingId;
      }

      id = R.id.r1;
      RadioGroup r1 = rootView.findViewById(id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      RadioGroup r2 = rootView.findViewById(id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      RadioButton tvDebug = rootView.findViewById(id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_debug_h5;
      RadioButton tvDebugH5 = rootView.findViewById(id);
      if (tvDebugH5 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_release;
      RadioButton tvRelease = rootView.findViewById(id);
      if (tvRelease == null) {
        break missingId;
      }

      id = R.id.tv_release_h5;
      RadioButton tvReleaseH5 = rootView.findViewById(id);
      if (tvReleaseH5 == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // The null check on vg_title comes first, so a missing title container is reported under its
      // own id. Any exception thrown inside TitleBarBinding.bind passes through unchanged, because
      // nothing here catches it.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityDebugBinding((LinearLayout) rootView, edtHost, edtHostH5, r1, r2,
          tvDebug, tvDebugH5, tvOk, tvRelease, tvReleaseH5, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
