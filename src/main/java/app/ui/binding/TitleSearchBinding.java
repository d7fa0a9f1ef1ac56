/*
 * Binds include_title_search, a LinearLayout root with two required TextViews, tv_search and
 * tv_title_right. inflate creates the tree and bind looks up both IDs in that order, returning the
 * binding or throwing with the name of the first one missing.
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

/**
 * View binding for the include_title_search layout.
 */
public final class TitleSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchText;

    /**
     * Found under R.id.tv_title_right.
     */
    @NonNull
    public final TextView titleRightText;

    private TitleSearchBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView tvSearch,
                               @NonNull TextView tvTitleRight) {
        this.rootView = rootView;
        this.searchText = tvSearch;
        this.titleRightText = tvTitleRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleSearchBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup viewGroup,
                                             boolean attachToRoot) {
        // false makes the inflater return the layout root instead of the parent. With attachToRoot
        // true, viewGroup must be non-null for the addView below.
        View view = inflater.inflate(R.layout.include_title_search, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TitleSearchBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // Recording the ID first means a missing tv_search is reported by name and
            // tv_title_right is never looked up.
            id = R.id.tv_search;
            TextView searchText = view.findViewById(R.id.tv_search);
            if (searchText != null) {

                id = R.id.tv_title_right;
                TextView titleRightText = view.findViewById(R.id.tv_title_right);
                if (titleRightText != null) {
                    // Throws ClassCastException if the layout's top view is not a LinearLayout.
                    return new TitleSearchBinding((LinearLayout) view, searchText, titleRightText);
                }
            }
        }
        // Reached only when a lookup returned null; the recorded ID is turned into its resource
        // name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
