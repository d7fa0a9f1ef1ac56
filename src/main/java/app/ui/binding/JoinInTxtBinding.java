/*
 * Binds layout_step_joinin_txt, a LinearLayout root with two required TextViews, tv_title and
 * tv_title2. inflate creates the tree and bind resolves both IDs in order, throwing with the name
 * of whichever is missing first.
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
 * View binding for the layout_step_joinin_txt layout.
 */
public final class JoinInTxtBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleText2;

    /**
     * Private; only bind creates instances, after both TextViews have been found.
     */
    private JoinInTxtBinding(@NonNull LinearLayout rootView,
                             @NonNull TextView tvTitle,
                             @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.titleText = tvTitle;
        this.titleText2 = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JoinInTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JoinInTxtBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup viewGroup,
                                           boolean attachToRoot) {
        // false keeps the returned view as the layout root; attaching happens below and needs a
        // non-null viewGroup.
        View view = inflater.inflate(R.layout.layout_step_joinin_txt, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static JoinInTxtBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // If tv_title is absent, id is left holding R.id.tv_title and tv_title2 is never
            // looked up.
            id = R.id.tv_title;
            TextView tvTitle = view.findViewById(R.id.tv_title);
            if (tvTitle != null) {

                id = R.id.tv_title2;
                TextView tvTitle2 = view.findViewById(R.id.tv_title2);
                if (tvTitle2 != null) {
                    // Casts the root, so a layout whose top view is not a LinearLayout throws
                    // ClassCastException here.
                    return new JoinInTxtBinding((LinearLayout) view,
                            tvTitle,
                            tvTitle2);
                }
            }
        }
        // Only a failed lookup reaches this point.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
