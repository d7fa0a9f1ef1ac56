/*
 * Binds the activity_wheel_bottom layout: cancel and OK TextViews and a WheelView inside a
 * RelativeLayout root. The inflate overloads pass the inflated root to bind. bind looks up
 * btn_cancel, btn_ok and wheel in that order and throws a NullPointerException naming the first
 * missing ID. The root is exposed both through getRoot and as viewRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.widght.WheelView;

public final class WheelBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final RelativeLayout viewRoot;

  @NonNull
  public final WheelView wheel;

  private WheelBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull RelativeLayout viewRoot, @NonNull WheelView wheel) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.viewRoot = viewRoot;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WheelBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the RelativeLayout root, which bind
    // casts. When attachToParent is true the view is added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_wheel_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = (TextView) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      // viewRoot needs no lookup because it is rootView itself. The cast happens before the wheel
      // lookup, so a root that is not a RelativeLayout fails here with ClassCastException even if
      // the wheel exists.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      id = R.id.wheel;
      WheelView wheel = (WheelView) rootView.findViewById(id);
      if (wheel == null) {
        break missingId;
      }

      return new WheelBottomBinding((RelativeLayout) rootView, btnCancel, btnOk, viewRoot, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
