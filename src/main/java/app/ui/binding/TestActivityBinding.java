/*
 * Binds the test screen: a VdoTabLayout, a CustomViewPager and an included title bar under a
 * LinearLayout root. bind looks up the tab layout, then the title bar, which it wraps at once in a
 * TitleBarBinding, then the view pager. inflate builds the layout and goes through the same bind.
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

public final class TestActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final VdoTabLayout tablayout;
    
    /**
     * Nested binding for vg_title, created inside bind before the view pager is checked.
     */
    @NonNull
    public final TitleBarBinding titleLayout;
    
    @NonNull
    public final CustomViewPager viewPager;
    
    private TestActivityBinding(@NonNull LinearLayout rootView, @NonNull VdoTabLayout tablayout,
            @NonNull TitleBarBinding vgTitle, @NonNull CustomViewPager viewpager) {
        this.rootView = rootView;
        this.tablayout = tablayout;
        // Assigned without this.; the constructor has no parameter named titleLayout, so this
        // still sets the field.
        titleLayout = vgTitle;
        this.viewPager = viewpager;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static TestActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so that bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static TestActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tablayout;
            VdoTabLayout tablayout = rootView.findViewById(id);
            if (tablayout == null) {
                break missingId;
            }
            
            id = R.id.vg_title;
            View vgTitle = rootView.findViewById(id);
            if (vgTitle == null) {
                break missingId;
            }
            // The title binding is built before viewpager is looked up. If viewpager is missing,
            // the exception comes after TitleBarBinding.bind has already run on vg_title, and that
            // nested binding is discarded.
            TitleBarBinding binding_vgTitle = TitleBarBinding.bind(vgTitle);
            
            id = R.id.viewpager;
            CustomViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }
            
            return new TestActivityBinding((LinearLayout) rootView, tablayout, binding_vgTitle,
                    viewpager);
        }
        // id still holds the failed resource, which may be tablayout, vg_title or viewpager
        // depending on where the lookup stopped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
