/*
 * Wraps the label item layout, whose root is a LinearLayout, and exposes its one title TextView.
 * Callers either use an inflate overload, which builds the layout and hands its root to bind, or
 * call bind on a view they already have. bind checks that the title view exists and throws if it
 * does not, so a returned binding never holds a null view.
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

public final class CategoryLabelItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView tvLableTitle;
    
    private CategoryLabelItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvLableTitle) {
        this.rootView = rootView;
        this.tvLableTitle = tvLableTitle;
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static CategoryLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static CategoryLabelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params, with attach fixed to false.
        // The view is added by hand only when attachToParent is true, so passing true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_category_lable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static CategoryLabelItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump straight to the throw below, with id still
        // holding the resource that was not found.
        missingId: {
            id = R.id.tv_lable_title;
            TextView tvLableTitle = rootView.findViewById(id);
            if (tvLableTitle == null) {
                break missingId;
            }
            
            // The root must really be a LinearLayout; any other view type makes this cast throw
            // ClassCastException.
            return new CategoryLabelItemBinding((LinearLayout) rootView, tvLableTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
