/*
 * Login-screen base whose initContent makes the agreement line clickable. If getAgreementTextView
 * returns a view, the text gets two ClickableSpans, and each one opens H5Activity with the
 * user-agreement or privacy-policy URL and a page title. When it returns null, initContent does
 * nothing.
 */
package com.jalvonex.shanguoyun.base;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.util.ApiUrls;
import app.util.UiUtils;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.ui.H5Activity;

public abstract class BaseLoginActivity extends BaseAppGeneralActivity {

    public void showAgreementTip() {
        UiUtils.showToast("请勾选同意《用户协议》和《隐私协议》");
    }

    @Override
    public void initContent() {
        if (this.getAgreementTextView() != null) {
            // Both tokens are six characters long. Indices 6 to 12 cover 《用户协议》 and 13 to 19 cover
            // 《隐私政策》, with 和 at index 12 left plain. The flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            SpannableStringBuilder builder = new SpannableStringBuilder("请阅读并同意《用户协议》和《隐私政策》");
            final int color = UiUtils.getColor2(R.color.txt_color_3b3b3b);

            // 《用户协议》
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    H5Activity.start(BaseLoginActivity.this, false, ApiUrls.USER_AGREEMENT_URL, "用户服务协议", true);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the default link styling, then applies the grey text color and removes
                    // the underline.
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 6, 12, 33);

            // 《隐私政策》
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    H5Activity.start(BaseLoginActivity.this, false, ApiUrls.PRIVACY_POLICY_URL, "隐私政策", true);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 13, 19, 33);
            this.getAgreementTextView().setText(builder);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            this.getAgreementTextView().setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public abstract TextView getAgreementTextView();
}
