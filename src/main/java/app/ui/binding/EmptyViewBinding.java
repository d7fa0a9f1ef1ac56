/*
 * Gives typed access to the views of the vdo_layout_empty_view layout: a progress bar, an
 * empty-state picture and texts, a reload control, a nested loading view and two linear groups.
 * inflate builds the tree and hands its root to bind. bind checks each required id in a fixed
 * order and either returns one object holding them all or throws for the first one absent. The
 * nested loading view is wrapped in its own CustomLoadingPageLoadingBinding and reached through
 * loadingView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvonex.shanguoyun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object as the root, because bind passes the root for both fields.
   */
  @NonNull
  public final RelativeLayout emptyNotice;

  @NonNull
  public final ImageView emptyPic;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView reloadButton;

  @NonNull
  public final TextView reloadText;

  @NonNull
  public final CustomLoadingPageLoadingBinding loadingView;

  @NonNull
  public final LinearLayout innerGroup;

  @NonNull
  public final LinearLayout webviewGroup;

  private EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar barWebview,
      @NonNull RelativeLayout emptyItemNotice, @NonNull ImageView imvEmptyPic,
      @NonNull ImageView imvWebviewClose, @NonNull TextView tvEmptyTxt, @NonNull TextView tvReload,
      @NonNull TextView tvReloadTxt, @NonNull CustomLoadingPageLoadingBinding vLoading,
      @NonNull LinearLayout vgInner, @NonNull LinearLayout vgWebview) {
    this.rootView = rootView;
    this.progressBar = barWebview;
    this.emptyNotice = emptyItemNotice;
    this.emptyPic = imvEmptyPic;
    this.closeIcon = imvWebviewClose;
    this.emptyText = tvEmptyTxt;
    this.reloadButton = tvReload;
    this.reloadText = tvReloadTxt;
    this.loadingView = vLoading;
    this.innerGroup = vgInner;
    this.webviewGroup = vgWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the inflated root, not the parent.
    // When attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vdo_layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just sought, so
    // the message names the first missing id in the order below. For example, if both tv_reload
    // and vg_inner are absent, only tv_reload is reported.
    missingId: {
      id = R.id.bar_webview;
      ProgressBar barWebview = rootView.findViewById(id);
      if (barWebview == null) {
        break missingId;
      }

      // The root itself serves as the notice container and is cast rather than looked up. A root
      // that is not a RelativeLayout therefore throws ClassCastException instead of the
      // missing-view exception.
      RelativeLayout emptyItemNotice = (RelativeLayout) rootView;

      id = R.id.imv_empty_pic;
      ImageView imvEmptyPic = rootView.findViewById(id);
      if (imvEmptyPic == null) {
        break missingId;
      }

      id = R.id.imv_webview_close;
      ImageView imvWebviewClose = rootView.findViewById(id);
      if (imvWebviewClose == null) {
        break missingId;
      }

      id = R.id.tv_empty_txt;
      TextView tvEmptyTxt = rootView.findViewById(id);
      if (tvEmptyTxt == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_reload_txt;
      TextView tvReloadTxt = rootView.findViewById(id);
      if (tvReloadTxt == null) {
        break missingId;
      }

      id = R.id.v_loading;
      View vLoading = rootView.findViewById(id);
      if (vLoading == null) {
        break missingId;
      }
      // The found view is handed to CustomLoadingPageLoadingBinding.bind, and the resulting
      // object, not the raw view, is stored.
      CustomLoadingPageLoadingBinding binding_vLoading = CustomLoadingPageLoadingBinding.bind(vLoading);

      id = R.id.vg_inner;
      LinearLayout vgInner = rootView.findViewById(id);
      if (vgInner == null) {
        break missingId;
      }

      id = R.id.vg_webview;
      LinearLayout vgWebview = rootView.findViewById(id);
      if (vgWebview == null) {
        break missingId;
      }

      return new EmptyViewBinding(emptyItemNotice, barWebview, emptyItemNotice, imvEmptyPic,
          imvWebviewClose, tvEmptyTxt, tvReload, tvReloadTxt, binding_vLoading, vgInner, vgWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
