/*
 * Binds the scan screen: a progress bar, two text labels and a nested title bar binding under a
 * LinearLayout root. inflate builds the tree from activity_scan_qrcode, and bind looks up each
 * child by id. The first missing id stops bind with a NullPointerException that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

public final class ActivityScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id. bind sets it to the root view itself, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TitleBarBinding titleBar;

  private ActivityScanQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar bar,
      @NonNull LinearLayout body, @NonNull TextView tvInfo, @NonNull TextView tvSetting,
      @NonNull TitleBarBinding titleBar) {
    this.root = rootView;
    this.progressBar = bar;
    this.contentLayout = body;
    this.tvInfo = tvInfo;
    this.tvSetting = tvSetting;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the lines below so the inflater returns the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_scan_qrcode, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrcodeBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bar;
      ProgressBar bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      // Cast between two lookups. A root of another type throws ClassCastException here, before
      // tv_info is even searched.
      LinearLayout body = (LinearLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding rather than stored as a raw View.
      TitleBarBinding titleBar = TitleBarBinding.bind(vgTitle);

      return new ActivityScanQrcodeBinding((LinearLayout) rootView, bar, body, tvInfo, tvSetting,
          titleBar);
    }
    // Reports only the first id in lookup order that was not found, for example bar if the
    // progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
