/*
 * Binds the date picker bottom layout. inflate builds the view tree from
 * R.layout.activity_date_picker_bottom and passes its root to bind. bind finds the cancel text,
 * the ok text and the range picker by id, then stores them with the root in final fields. A root
 * without one of those ids makes bind throw a NullPointerException instead of returning a partly
 * filled binding.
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
import com.jalvonex.shanguoyun.widght.DatePickerRangeView;

public final class ActivityDatePickerBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under id btn_cancel; okText comes from btn_ok and datePicker from vg_date_picker.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final DatePickerRangeView datePicker;

  /**
   * This is the same RelativeLayout object that getRoot() returns, because bind passes the one
   * root for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ActivityDatePickerBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull DatePickerRangeView vgDatePicker,
      @NonNull RelativeLayout viewRoot) {
    this.rootView = rootView;
    this.cancelText = btnCancel;
    this.okText = btnOk;
    this.datePicker = vgDatePicker;
    this.rootLayout = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatePickerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached, so the caller has to add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatePickerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout parameters and
    // attaching happens below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_date_picker_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatePickerBottomBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one ends in an exception naming its id.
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

      id = R.id.vg_date_picker;
      DatePickerRangeView vgDatePicker = rootView.findViewById(id);
      if (vgDatePicker == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout.
      RelativeLayout viewRoot = (RelativeLayout) rootView;

      return new ActivityDatePickerBottomBinding((RelativeLayout) rootView, btnCancel, btnOk,
          vgDatePicker, viewRoot);
    }
    // This line is reached only through a break, so id holds the first id that was not found. For
    // example, if btn_cancel resolves but btn_ok does not, the message names btn_ok and
    // vg_date_picker is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
