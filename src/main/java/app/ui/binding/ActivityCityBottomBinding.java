/*
 * Wraps the activity_city_bottom layout, a RelativeLayout holding cancel and confirm TextViews and
 * an OptionsPickerView. inflate builds the tree and passes it to bind, which checks the three
 * child IDs in order and throws, naming the first one absent. The root itself is also exposed as
 * viewRoot, so getRoot and viewRoot return the same object.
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
import com.zyyoona7.picker.OptionsPickerView;

public final class ActivityCityBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * The field name differs only in case from the layout ID pickerview that bind looks up.
   */
  @NonNull
  public final OptionsPickerView pickerView;

  @NonNull
  public final RelativeLayout viewRoot;

  private ActivityCityBottomBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull OptionsPickerView pickerview, @NonNull RelativeLayout viewRoot) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.pickerView = pickerview;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_city_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityBottomBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.pickerview;
      OptionsPickerView pickerview = rootView.findViewById(id);
      if (pickerview == null) {
        break missingId;
      }

      // No lookup is needed because viewRoot is rootView itself, so this step cannot report a
      // missing ID; a root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new ActivityCityBottomBinding((RelativeLayout) rootView, btnCancel, btnOk, pickerview,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
