/*
 * Gives typed access to the activity_setting layout: a content LinearLayout, four TextViews found
 * under tv_auth, tv_user_del, tv_yhfwxy and tv_yszc, and the included title bar with its own
 * TitleBarBinding. Either inflate overload produces the tree and delegates to bind, so every path
 * to an instance passes the same checks. bind resolves six ids in order and throws at the first
 * missing one, naming it.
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

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvUserDel;

  @NonNull
  public final TextView tvYhfwxy;

  @NonNull
  public final TextView tvYszc;

  @NonNull
  public final TitleBarBinding vgTitle;

  private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linContent,
      @NonNull TextView tvAuth, @NonNull TextView tvUserDel, @NonNull TextView tvYhfwxy,
      @NonNull TextView tvYszc, @NonNull TitleBarBinding vgTitle) {
    this.rootView = rootView;
    this.linContent = linContent;
    this.tvAuth = tvAuth;
    this.tvUserDel = tvUserDel;
    this.tvYhfwxy = tvYhfwxy;
    this.tvYszc = tvYszc;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root even when parent is non-null,
    // which is what bind needs; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_user_del;
      TextView tvUserDel = rootView.findViewById(id);
      if (tvUserDel == null) {
        break missingId;
      }

      id = R.id.tv_yhfwxy;
      TextView tvYhfwxy = rootView.findViewById(id);
      if (tvYhfwxy == null) {
        break missingId;
      }

      id = R.id.tv_yszc;
      TextView tvYszc = rootView.findViewById(id);
      if (tvYszc == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // This line is reached only after all four TextView lookups and the LinearLayout lookup
      // succeed, so the nested title bar is never bound for a layout that would fail anyway.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      return new SettingActivityBinding((LinearLayout) rootView, linContent, tvAuth, tvUserDel,
          tvYhfwxy, tvYszc, binding_vgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id fails with NullPointerException; with tv_yszc absent, for example, the
    // message ends in id/tv_yszc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
