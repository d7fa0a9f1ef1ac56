package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvonex.shanguoyun.R;

import b.b.i0;
import b.b.j0;

/**
 * View binding for {@link R.layout#item_task_send_type}.
 */
public final class ItemTaskSendTypeBinding implements b.c0.c_2 {
  /**
   * Same object as vgRoot, because the layout root is itself the bound view.
   */
  @i0
  private final LinearLayout rootView;

  @i0
  public final TextView tvName;

  @i0
  public final LinearLayout vgRoot;

  private ItemTaskSendTypeBinding(@i0 LinearLayout rootView, @i0 TextView tvName,
      @i0 LinearLayout vgRoot) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vgRoot = vgRoot;
  }

  @Override
  @i0
  public LinearLayout getRoot() {
    return rootView;
  }

  @i0
  public static ItemTaskSendTypeBinding inflate(@i0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @i0
  public static ItemTaskSendTypeBinding inflate(@i0 LayoutInflater inflater,
      @j0 ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_task_send_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @i0
  public static ItemTaskSendTypeBinding bind(@i0 View rootView) {
    // Set before each lookup so the thrown message names the missing ID.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // vgRoot is not looked up by ID. It is the root view cast directly, so it cannot be missing.
      LinearLayout vgRoot = (LinearLayout) rootView;

      return new ItemTaskSendTypeBinding((LinearLayout) rootView, tvName, vgRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
