/*
 * Wraps the fragment_square layout, exposing a TabLayout, a CustomViewPager, a TextView and the
 * included title bar. inflate builds the tree and bind checks four IDs in order. bind wraps the
 * title view in TitleBarBinding before it looks up the pager, then calls the private constructor.
 * The root is cast to LinearLayout, so the layout root must be one.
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
import com.jalvonex.shanguoyun.widght.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the ID tablayout, just as viewPager comes from viewpager; each field name differs
   * from its ID only in case.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPop;

  @NonNull
  public final TitleBarBinding vgTitle;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentSquareBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayout,
      @NonNull TextView tvPop, @NonNull TitleBarBinding vgTitle, @NonNull CustomViewPager viewpager) {
    this.root = rootView;
    this.tabLayout = tablayout;
    this.tvPop = tvPop;
    this.vgTitle = vgTitle;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_pop;
      TextView tvPop = rootView.findViewById(id);
      if (tvPop == null) {
        break missingId;
      }

      id = R.id.vg_title;
      View vgTitle = rootView.findViewById(id);
      if (vgTitle == null) {
        break missingId;
      }
      // This runs before the viewpager check, so a layout missing viewpager still calls
      // TitleBarBinding.bind before the exception is thrown.
      TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);

      id = R.id.viewpager;
      CustomViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmentSquareBinding((LinearLayout) rootView, tablayout, tvPop, binding_vgTitle,
          viewpager);
    }
    // id is the lookup that failed; for a missing viewpager it is R.id.viewpager, whose resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
