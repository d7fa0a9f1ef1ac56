/*
 * Binds the activity_my_send_task_list screen: a VdoTabLayout, an included title bar exposed as a
 * TitleBarBinding, and a CustomViewPager under a LinearLayout root. The inflate overloads hand the
 * inflated root to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.widght.CustomViewPager;
import com.jalvonex.shanguoyun.widght.VdoTabLayout;

public final class MySendTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final VdoTabLayout tablayout;

  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final CustomViewPager viewpager;

  private MySendTaskListBinding(@NonNull LinearLayout rootView, @NonNull VdoTabLayout tablayout,
      @NonNull TitleBarBinding vgTitle, @NonNull CustomViewPager viewpager) {
    this.root = rootView;
    this.tablayout = tablayout;
    this.title = vgTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MySendTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySendTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means root is the screen layout itself. When attachToParent is
    // true, the view is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_my_send_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySendTaskListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tablayout;
      VdoTabLayout tablayout = (VdoTabLayout) rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vg_title;
      // vg_title is fetched as a plain View because it is the root of an included layout;
      // TitleBarBinding.bind then binds its children. An error there propagates directly rather
      // than through the missing-ID path.
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      id = R.id.viewpager;
      CustomViewPager viewpager = (CustomViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new MySendTaskListBinding((LinearLayout) rootView, tablayout, binding_vgTitle,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
