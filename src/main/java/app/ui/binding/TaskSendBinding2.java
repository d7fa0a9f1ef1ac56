/*
 * Binds activity_task_send: five EditTexts, a GeneralInnerGridView, a ScrollView, nine TextViews
 * and a nested TitleBarBinding from the vg_title view, all under a LinearLayout root. Either
 * inflate overload inflates the layout and passes it to bind. bind performs seventeen lookups in a
 * fixed order. It builds the title binding and the object only when every lookup succeeds, and
 * otherwise throws with the name of the first missing ID. All fields are final, so a binding stays
 * tied to the tree given to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.widght.GeneralInnerGridView;

/**
 * View binding for the activity_task_send layout.
 */
public final class TaskSendBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText descEdit;

    /**
     * The EditText under edt_money, distinct from moneyText, which is the TextView under tv_money.
     */
    @NonNull
    public final EditText moneyEdit;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText numEdit;

    @NonNull
    public final EditText titleEdit;

    /**
     * Found under R.id.gv. findViewById infers its return type from this declaration, so a view of
     * another class under that ID fails with ClassCastException at the assignment, not with the
     * missing-ID message.
     */
    @NonNull
    public final GeneralInnerGridView gridView;

    /**
     * Found under R.id.sv.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView areaText;

    @NonNull
    public final TextView moneyText;

    /**
     * The TextView under tv_money_platform, looked up right after tv_money.
     */
    @NonNull
    public final TextView moneyPlatformText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView osText;

    /**
     * The four time fields come from tv_time_check, tv_time_end, tv_time_order and tv_time_submit,
     * checked in that order.
     */
    @NonNull
    public final TextView timeCheckText;

    @NonNull
    public final TextView timeEndText;

    @NonNull
    public final TextView timeOrderText;

    @NonNull
    public final TextView timeSubmitText;

    /**
     * A nested binding, not a View: bind passes the vg_title view to TitleBarBinding.bind and
     * keeps its result.
     */
    @NonNull
    public final TitleBarBinding titleBar;

    /**
     * Eighteen parameters in the same order as the fields and the lookups in bind. Several share a
     * type, so a misordered argument compiles and lands in the wrong field.
     */
    private TaskSendBinding2(@NonNull LinearLayout rootView,
                             @NonNull EditText edtDesc,
                             @NonNull EditText edtMoney,
                             @NonNull EditText edtName,
                             @NonNull EditText edtNum,
                             @NonNull EditText edtTitle,
                             @NonNull GeneralInnerGridView gv,
                             @NonNull ScrollView sv,
                             @NonNull TextView tvArea,
                             @NonNull TextView tvMoney,
                             @NonNull TextView tvMoneyPlatform,
                             @NonNull TextView tvOk,
                             @NonNull TextView tvOs,
                             @NonNull TextView tvTimeCheck,
                             @NonNull TextView tvTimeEnd,
                             @NonNull TextView tvTimeOrder,
                             @NonNull TextView tvTimeSubmit,
                             @NonNull TitleBarBinding vgTitle) {
        this.rootView = rootView;
        this.descEdit = edtDesc;
        this.moneyEdit = edtMoney;
        this.nameEdit = edtName;
        this.numEdit = edtNum;
        this.titleEdit = edtTitle;
        this.gridView = gv;
        this.scrollView = sv;
        this.areaText = tvArea;
        this.moneyText = tvMoney;
        this.moneyPlatformText = tvMoneyPlatform;
        this.okText = tvOk;
        this.osText = tvOs;
        this.timeCheckText = tvTimeCheck;
        this.timeEndText = tvTimeEnd;
        this.timeOrderText = tvTimeOrder;
        this.timeSubmitText = tvTimeSubmit;
        this.titleBar = vgTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaskSendBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so nothing is attached and the root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskSendBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup viewGroup,
                                           boolean attachToRoot) {
        // false is passed whatever attachToRoot says, so that LayoutInflater returns the layout
        // root rather than the parent. bind casts that root to LinearLayout.
        View view = inflater.inflate(R.layout.activity_task_send, viewGroup, false);
        if (attachToRoot) {
            // Needs a non-null viewGroup when attachToRoot is true. The view is added before bind,
            // so a failure in bind leaves it already attached.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TaskSendBinding2 bind(@NonNull View view) {
        int id;
        missingId:
        {
            // id always names the lookup in progress. When a lookup returns null, the nested ifs
            // end and control falls out of the block with id still set. Example: if the first
            // twelve views exist but tv_time_check is missing, the message names tv_time_check and
            // the last four IDs are never checked.
            id = R.id.edt_desc;
            EditText descEdit = view.findViewById(R.id.edt_desc);
            if (descEdit != null) {

                id = R.id.edt_money;
                EditText moneyEdit = view.findViewById(R.id.edt_money);
                if (moneyEdit != null) {
                    id = R.id.edt_name;
                    EditText nameEdit = view.findViewById(R.id.edt_name);
                    if (nameEdit != null) {
                        id = R.id.edt_num;
                        EditText numEdit = view.findViewById(R.id.edt_num);
                        if (numEdit != null) {
                            id = R.id.edt_title;
                            EditText titleEdit = view.findViewById(R.id.edt_title);
                            if (titleEdit != null) {
                                // The custom grid type matters here: the match is by ID, and the
                                // class is only checked by the cast when the result is assigned.
                                id = R.id.gv;
                                GeneralInnerGridView gridView = view.findViewById(R.id.gv);
                                if (gridView != null) {
                                    id = R.id.sv;
                                    ScrollView scrollView = view.findViewById(R.id.sv);
                                    if (scrollView != null) {
                                        id = R.id.tv_area;
                                        TextView areaText = view.findViewById(R.id.tv_area);
                                        if (areaText != null) {
                                            id = R.id.tv_money;
                                            TextView moneyText = view.findViewById(R.id.tv_money);
                                            if (moneyText != null) {
                                                id = R.id.tv_money_platform;
                                                TextView moneyPlatformText = view.findViewById(R.id.tv_money_platform);
                                                if (moneyPlatformText != null) {
                                                    id = R.id.tv_ok;
                                                    TextView okText = view.findViewById(R.id.tv_ok);
                                                    if (okText != null) {
                                                        id = R.id.tv_os;
                                                        TextView osText = view.findViewById(R.id.tv_os);
                                                        if (osText != null) {
                                                            id = R.id.tv_time_check;
                                                            TextView timeCheckText = view.findViewById(R.id.tv_time_check);
                                                            if (timeCheckText != null) {
                                                                id = R.id.tv_time_end;
                                                                TextView timeEndText = view.findViewById(R.id.tv_time_end);
                                                                if (timeEndText != null) {
                                                                    id = R.id.tv_time_order;
                                                                    TextView timeOrderText = view.findViewById(R.id.tv_time_order);
                                                                    if (timeOrderText != null) {
                                                                        id = R.id.tv_time_submit;
                                                                        TextView timeSubmitText = view.findViewById(R.id.tv_time_submit);
                                                                        if (timeSubmitText != null) {
                                                                            // vg_title is checked last, so TitleBarBinding.bind
                                                                            // runs only after all sixteen other views were
                                                                            // found. Any exception it throws propagates from
                                                                            // here unchanged.
                                                                            id = R.id.vg_title;
                                                                            View vgTitle = view.findViewById(R.id.vg_title);
                                                                            if (vgTitle != null) {
                                                                                TitleBarBinding titleBar = TitleBarBinding.bind(vgTitle);
                                                                                // The root cast requires the layout's top view to be
                                                                                // a LinearLayout.
                                                                                return new TaskSendBinding2((LinearLayout) view,
                                                                                        descEdit,
                                                                                        moneyEdit,
                                                                                        nameEdit,
                                                                                        numEdit,
                                                                                        titleEdit,
                                                                                        gridView,
                                                                                        scrollView,
                                                                                        areaText,
                                                                                        moneyText,
                                                                                        moneyPlatformText,
                                                                                        okText,
                                                                                        osText,
                                                                                        timeCheckText,
                                                                                        timeEndText,
                                                                                        timeOrderText,
                                                                                        timeSubmitText,
                                                                                        titleBar);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName converts the stored numeric ID into
        // its full resource name for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
