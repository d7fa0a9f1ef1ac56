/*
 * Builds and shows a non-cancelable message dialog from one shared layout, in two looks: a dialog
 * in the UIDialog2 style, or one in the activity's default theme with a transparent window
 * background and dimming behind it. A single lazily created instance serves all callers.
 * showDialog does the work, the two short show methods pass fixed arguments to it, and
 * dismissDialog closes what it returned. Failures are printed rather than thrown.
 */
package app.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalvonex.shanguoyun.R;

public class DialogHelper {
    private static DialogHelper instance;

    private DialogHelper() {
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls share one instance.
     */
    public static DialogHelper getInstance() {
        if (instance == null) {
            synchronized (DialogHelper.class) {
                if (instance == null) {
                    instance = new DialogHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing for a null or hidden dialog, so it is safe to pass whatever showDialog
     * returned, including null.
     */
    public void dismissDialog(AlertDialog progressDialog) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes an empty message, so the text view keeps whatever text the layout itself sets.
     */
    public AlertDialog showEmptyDialog(Activity activity) {
        return showDialog(activity, "", false);
    }

    public AlertDialog showMessageDialog(Activity activity, String message) {
        return showDialog(activity, message, false);
    }

    /**
     * @param message       提示文字
     * @param bgBeLowLight  背景是否变暗
     */
    public AlertDialog showDialog(Activity activity, String message, boolean bgBeLowLight) {
        AlertDialog alert = null;
        try {
            // Inflated with the application context rather than the activity. The message replaces
            // the layout's text only when it is non-empty.
            View view = LayoutInflater.from(UiUtils.getAppContext()).inflate(
                    R.layout.vdo_dialog2, null);
            if (!TextUtils.isEmpty(message))
                ((TextView) view.findViewById(R.id.tv_info)).setText(message);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            AlertDialog.Builder builder = null;
            // True uses the activity's default dialog theme and later adds a transparent
            // background and FLAG_DIM_BEHIND. False uses the UIDialog2 style and leaves the window
            // as that style sets it.
            if (bgBeLowLight) {
                builder = new AlertDialog.Builder(activity);
            } else {
                builder = new AlertDialog.Builder(activity, R.style.UIDialog2);
            }
            alert = builder.create();
            alert.setTitle("");
            alert.setView(view);
            if (bgBeLowLight) {
                alert.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                alert.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//此flag可以设置对话框的背景是否为黑暗色（FLAG_DIM_BEHIND此flag和dimAmount结合使用）；
            }
            alert.setCanceledOnTouchOutside(false); // 点击空白处不隐藏dialog
            if (alert.isShowing()) {
                dismissDialog(alert);
            }
            alert.show();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Null if the exception happened before create; otherwise the dialog, even if show failed.
        return alert;
    }

}
