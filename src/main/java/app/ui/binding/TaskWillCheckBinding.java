/*
 * Binds activity_task_will_check: a GeneralListView, a GeneralPTRView, an EmptyLayout and a nested
 * TitleBarBinding, all under a LinearLayout root. bind resolves lv, ptrview, vg_empty and vg_title
 * in that order and throws with the name of the first missing one. The inflate overloads only
 * create the tree and hand it on.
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
import com.jalvonex.shanguoyun.widght.EmptyLayout;
import com.jalvonex.shanguoyun.widght.GeneralListView;
import com.jalvonex.shanguoyun.widght.GeneralPTRView;

/**
 * View binding for the activity_task_will_check layout.
 */
public final class TaskWillCheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GeneralListView listView;

    @NonNull
    public final GeneralPTRView ptrView;

    /**
     * Found under vg_empty and kept as the EmptyLayout view itself, whereas vg_title below is
     * wrapped in a binding.
     */
    @NonNull
    public final EmptyLayout emptyLayout;

    @NonNull
    public final TitleBarBinding titleBar;

    private TaskWillCheckBinding(@NonNull LinearLayout rootView,
            @NonNull GeneralListView lv,
            @NonNull GeneralPTRView ptrview,
            @NonNull EmptyLayout vgEmpty,
            @NonNull TitleBarBinding vgTitle) {
        this.rootView = rootView;
        this.listView = lv;
        this.ptrView = ptrview;
        this.emptyLayout = vgEmpty;
        this.titleBar = vgTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskWillCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskWillCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToRoot) {
        // Always false, so the inflater returns the layout root and not the parent that bind would
        // otherwise receive; a non-null viewGroup only supplies layout params.
        View view = inflater.inflate(R.layout.activity_task_will_check, viewGroup, false);
        if (attachToRoot) {
            // Requires a non-null viewGroup whenever attachToRoot is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TaskWillCheckBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // id records the ID in progress. Example: with lv present and ptrview absent, id holds
            // R.id.ptrview when control leaves the block.
            id = R.id.lv;
            GeneralListView lv = view.findViewById(R.id.lv);
            if (lv != null) {

                id = R.id.ptrview;
                GeneralPTRView ptrview = view.findViewById(R.id.ptrview);
                if (ptrview != null) {
                    id = R.id.vg_empty;
                    EmptyLayout vgEmpty = view.findViewById(R.id.vg_empty);
                    if (vgEmpty != null) {
                        id = R.id.vg_title;
                        View vgTitle = view.findViewById(R.id.vg_title);
                        if (vgTitle != null) {
                            // Built only after all four lookups succeed; whatever
                            // TitleBarBinding.bind throws is not caught here.
                            TitleBarBinding titleBar = TitleBarBinding.bind(vgTitle);
                            return new TaskWillCheckBinding((LinearLayout) view,
                                    lv,
                                    ptrview,
                                    vgEmpty,
                                    titleBar);
                        }
                    }
                }
            }
        }
        // The missing-ID path: the resource name of the last recorded ID goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
