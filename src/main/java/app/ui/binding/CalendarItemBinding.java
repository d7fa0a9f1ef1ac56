/*
 * Wraps the item_calendar layout, whose root must be a LinearLayout holding a view with ID
 * recyclerView. The inflate overloads build the tree and pass it to bind, which finds that child
 * and stores it beside the root, or throws when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;

/**
 * View binding for the item_calendar layout.
 */
public final class CalendarItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private CalendarItemBinding(@NonNull LinearLayout rootView,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup viewGroup,
                                              boolean attachToRoot) {
        // attachToRoot is never passed to the inflater, so the layout root comes back rather than
        // the parent. Attaching is done by hand below. If attachToRoot is true, viewGroup must be
        // non-null because addView is called on it.
        View view = inflater.inflate(R.layout.item_calendar, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CalendarItemBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // id is set before the lookup, so that when the lookup fails the code after the block
            // reports this ID.
            id = R.id.recyclerView;
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            if (recyclerView != null) {

                // The cast requires the layout's top view to be a LinearLayout; any other type
                // throws ClassCastException.
                return new CalendarItemBinding((LinearLayout) view,
                        recyclerView);
            }
        }
        // Reached only when the lookup returned null; getResourceName turns the numeric ID into
        // its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
