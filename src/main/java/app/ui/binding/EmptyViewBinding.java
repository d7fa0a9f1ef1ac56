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

import b.c0.c_2;

/**
 * Binding for vdo_layout_empty_view. The root RelativeLayout is exposed twice, through getRoot()
 * and as emptyNotice, and v_loading is wrapped in its own CustomLoadingPageLoadingBinding.
 */
public final class EmptyViewBinding implements c_2 {
  @b.b.i0
  private final RelativeLayout rootView;

  @b.b.i0
  public final ProgressBar progressBar;

  @b.b.i0
  public final RelativeLayout emptyNotice;

  @b.b.i0
  public final ImageView emptyPic;

  @b.b.i0
  public final ImageView closeIcon;

  @b.b.i0
  public final TextView emptyText;

  @b.b.i0
  public final TextView reloadButton;

  @b.b.i0
  public final TextView reloadText;

  @b.b.i0
  public final CustomLoadingPageLoadingBinding loadingView;

  @b.b.i0
  public final LinearLayout innerGroup;

  @b.b.i0
  public final LinearLayout webviewGroup;

  private EmptyViewBinding(@b.b.i0 RelativeLayout rootView, @b.b.i0 ProgressBar barWebview,
      @b.b.i0 RelativeLayout emptyItemNotice, @b.b.i0 ImageView imvEmptyPic,
      @b.b.i0 ImageView imvWebviewClose, @b.b.i0 TextView tvEmptyTxt, @b.b.i0 TextView tvReload,
      @b.b.i0 TextView tvReloadTxt, @b.b.i0 CustomLoadingPageLoadingBinding vLoading,
      @b.b.i0 LinearLayout vgInner, @b.b.i0 LinearLayout vgWebview) {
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
  @b.b.i0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @b.b.i0
  public static EmptyViewBinding inflate(@b.b.i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b.b.i0
  public static EmptyViewBinding inflate(@b.b.i0 LayoutInflater inflater,
      @b.b.j0 ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.vdo_layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b.b.i0
  public static EmptyViewBinding bind(@b.b.i0 View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.bar_webview;
      ProgressBar barWebview = rootView.findViewById(id);
      if (barWebview == null) {
        break missingId;
      }

      // The root itself serves as emptyNotice, so it needs no lookup. Because this cast follows
      // the bar_webview check, a missing bar_webview is reported before a wrong root type fails
      // with ClassCastException.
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
      // This is built only once v_loading was found. The checks for vg_inner and vg_webview still
      // follow, so a missing one of those throws after this nested binding was already created.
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

      // emptyItemNotice fills both the rootView and the emptyNotice parameters.
      return new EmptyViewBinding(emptyItemNotice, barWebview, emptyItemNotice, imvEmptyPic,
          imvWebviewClose, tvEmptyTxt, tvReload, tvReloadTxt, binding_vLoading, vgInner, vgWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
