/*
 * Binds the item_task_send_type layout: inflate inflates it and passes the root to bind, which
 * requires the tv_name child. The root itself is exposed twice, as getRoot() and as vgRoot, so
 * both refer to the same LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonex.shanguoyun.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for {@link R.layout#item_task_send_type}.
 */
public final class ItemTaskSendTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout vgRoot;

  private ItemTaskSendTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull LinearLayout vgRoot) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSendTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSendTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when asked, so bind gets the item root
    // rather than the parent; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_task_send_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSendTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // vgRoot needs no lookup because it is the root view itself, cast to LinearLayout; a root of
      // another type throws ClassCastException.
      LinearLayout vgRoot = (LinearLayout) rootView;

      return new ItemTaskSendTypeBinding((LinearLayout) rootView, tvName, vgRoot);
    }
    // Only tv_name can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
