/*
 * Copies a string to the system clipboard by handing the write to UiUtils.runOnMainThread, and
 * reports whether that hand-off happened.
 */
package app.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

public class ClipboardUtils {

    /**
     * @see ClipboardManager#setText(CharSequence)
     */
    public static boolean copyToClipboard(final Context context, final String text) {
        try {
            final ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Returns true once the Runnable is handed over, without waiting for setText to run.
            // Below Honeycomb, or if getting the service throws, it returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                UiUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        clipboardManager.setText(text);
                    }
                });
                return true;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return false;
    }
}
