/*
 * Wraps the activity_auth layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind finds
 * the two EditText fields, the content LinearLayout, the tvOk TextView and the included title bar,
 * then builds the instance through the private constructor. bind throws as soon as one required ID
 * is absent, so a returned binding has every field set.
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

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText edtCard;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final LinearLayout linContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TitleBarBinding vgTitle;

  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCard,
      @NonNull EditText edtName, @NonNull LinearLayout linContent, @NonNull TextView tvOk,
      @NonNull TitleBarBinding vgTitle) {
    this.root = rootView;
    this.edtCard = edtCard;
    this.edtName = edtName;
    this.linContent = linContent;
    this.tvOk = tvOk;
    this.vgTitle = vgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters and
    // attaching is left to addView; attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.edt_card;
      EditText edtCard = rootView.findViewById(id);
      if (edtCard == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.lin_content;
      LinearLayout linContent = rootView.findViewById(id);
      if (linContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      return new ActivityAuthBinding((LinearLayout) rootView, edtCard, edtName, linContent, tvOk,
          binding_vgTitle);
    }
    // id still holds the ID that failed, so the message names that view in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
