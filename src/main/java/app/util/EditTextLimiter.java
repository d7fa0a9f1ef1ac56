/*
 * Shows a live character count for an EditText in a companion TextView and stops the text from
 * growing past a limit. The watcher stores the current text in onTextChanged, and afterTextChanged
 * reads it back. When the text is longer than the limit, afterTextChanged deletes the character
 * just before the cursor, sets the text again and restores the cursor.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextLimiter {
    public static void bindLimit(final EditText editText, final TextView tvNumber, final int minWords, final boolean shouldAddUp) {
        editText.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    int textLength = s.length();
                    // With a limit of 100 and 30 characters, number is 70. shouldAddUp true shows
                    // "70/100" (characters left), and false shows "30/100" (characters typed).
                    int number = minWords - textLength;
                    if (shouldAddUp) {
                        tvNumber.setText(number + "/" + minWords);
                    } else {
                        tvNumber.setText((minWords - number) + "/" + minWords);
                    }

                    selectionStart = editText.getSelectionStart();
                    selectionEnd = editText.getSelectionEnd();
                    // Uses the text stored by onTextChanged. For example, with a limit of 10, 11
                    // characters and the cursor at 11, the range [10, 11) is deleted.
                    if (temp.length() > minWords) {
                        s.delete(selectionStart - 1, selectionEnd);
                        // The cursor position is saved first because setText resets the selection.
                        int tempSelection = selectionEnd;
                        // setText fires this watcher again, so the check runs again on the trimmed
                        // text.
                        editText.setText(s);
                        editText.setSelection(tempSelection);
                    }
                } catch (StackOverflowError e) {
                    // A StackOverflowError from those nested callbacks is only printed.
                    e.printStackTrace();
                }
            }
        });
    }
}
