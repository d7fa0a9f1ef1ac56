/*
 * Binds the left-column category item, a RelativeLayout root holding one title TextView. It can be
 * built by inflating its layout through inflate, or by attaching to an existing view through bind.
 * The root is exposed twice, through getRoot and as vgRoot, and both refer to the same object, so
 * a change made through either shows through the other.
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

public final class CategoryLeftItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    @NonNull
    public final TextView tvLableTitle;
    
    /**
     * Always the same instance as rootView, because bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final RelativeLayout vgRoot;
    
    private CategoryLeftItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLableTitle,
            @NonNull RelativeLayout vgRoot) {
        this.rootView = rootView;
        this.tvLableTitle = tvLableTitle;
        this.vgRoot = vgRoot;
    }
    
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static CategoryLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static CategoryLeftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The one-argument inflate passes a null parent and false, so the view gets no parent
        // layout params. With attachToParent true, a non-null parent is required because addView
        // is called on it.
        View root = inflater.inflate(R.layout.item_category_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static CategoryLeftItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_lable_title;
            TextView tvLableTitle = rootView.findViewById(id);
            if (tvLableTitle == null) {
                break missingId;
            }
            
            // The root view also serves as the vgRoot view
            RelativeLayout vgLayout = (RelativeLayout) rootView;
            
            // Casting the root to RelativeLayout throws ClassCastException if bind is given a view
            // of another type.
            return new CategoryLeftItemBinding((RelativeLayout) rootView, tvLableTitle, vgLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing id; a root lacking
        // tv_lable_title yields an error naming that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
