/*
 * Generic dialog activity that shows an optional image, title, content and up to two buttons,
 * configured entirely through intent extras. The static start methods copy a UniversialDialogBean
 * into extras with putBeanExtras and launch for a result. initContent reads the extras back, hides
 * each part whose value is missing, and styles the buttons. A button tap returns code 200 with the
 * clicked view's id and the caller's others bundle. Back returns 200 without an id when allowed,
 * and finish is overridden so every close plays the same transition.
 */
package com.jalvonex.shanguoyun.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.UniversalDialogBinding;

import com.jalvonex.shanguoyun.R;
import com.jalvonex.shanguoyun.base.BaseAppGeneralActivity;
import com.jalvonex.shanguoyun.bean.UniversialDialogBean;

import org.apache.commons.lang3.StringUtils;

/**
 * 通用弹出层对话
 * 内容：图标、标题、正文（图文）
 * ok按钮（最多两个）
 * 或者是：图标、正文（不含图文）
 * ok按钮（只有一个）
 * 点击按钮 关闭弹出框 回传结果 button_id
 */
public class UniversialDialog extends BaseAppGeneralActivity implements View.OnClickListener {

    public static final String EXTRA_TITLE = "title";                    //标题
    public static final String EXTRA_CONTENT = "content";                //内容
    public static final String EXTRA_AVATAR = "avatar";                  //头像
    public static final String EXTRA_OK_BUTTON_LIST = "okbuttonlist";   //ok按钮文字自定义，字符串数组，可以0-2个
    public static final String EXTRA_OK_BUTTON_STYLE = "okbuttonstyle";   //ok按钮自定义风格，整形列表
    /**
     * This key and EXTRA_OTHERS are read from the result intent in the caller's onActivityResult,
     * not from the launch intent.
     */
    public static final String EXTRA_BUTTON_ID = "button_id";            //返回结果——点击的按钮ID
    public static final String EXTRA_OTHERS = "others";                  //返回结果——其他
    public static final String EXTRA_TOUCH_FINISH = "touch_finish";      //外部点击关闭
    public static final String EXTRA_BACK_TOUCH_FINISH = "back_touch_finish";      //返回键关闭

    private UniversalDialogBinding binding;
    private String[] buttonTexts;
    private String title = "";
    private String content = "";
    private int[] buttonStyles;
    private Bundle others;
    /**
     * -1 is the "no image" marker: initContent hides picImage when the extra is missing or equals
     * -1.
     */
    private int avatarRes = -1;
    private boolean touchFinish = false;
    /**
     * These defaults match the getBooleanExtra defaults in initContent: an outside tap does not
     * close the dialog, and back does.
     */
    private boolean backTouchFinish = true;

    private static void putBeanExtras(UniversialDialogBean bean, Intent intent){
        // A null bean is replaced with a default-constructed one, so every extra is still written
        // and the launch proceeds with the bean's defaults.
        if (bean==null) {
            bean = new UniversialDialogBean();
        }
        intent.putExtra(EXTRA_TITLE, bean.getTitle());
        intent.putExtra(EXTRA_CONTENT, bean.getContent());
        intent.putExtra(EXTRA_OK_BUTTON_LIST, bean.getArray_button());
        intent.putExtra(EXTRA_OK_BUTTON_STYLE, bean.getStyle_button());
        intent.putExtra(EXTRA_OTHERS, bean.getOtherExtra());
        intent.putExtra(EXTRA_TOUCH_FINISH, bean.isOutSideTouchFinish());
        intent.putExtra(EXTRA_BACK_TOUCH_FINISH, bean.isBackTouchFinish());
        intent.putExtra(EXTRA_AVATAR, bean.getResIdPic());
    }

    @Override
    public void finish() {
        // Covers every close path: button taps, back, and outside taps enabled by
        // setFinishOnTouchOutside, which ends the activity through this method.
        super.finish();
        overridePendingTransition(R.anim.vdo_in_from_translate1, R.anim.vdo_out_to_translate0);
    }

    /**
     * 快捷命令
     */
    public static void startFromFragment(Fragment fr, UniversialDialogBean bean, int requestCode) {
        Intent intent = new Intent(fr.getActivity(), UniversialDialog.class);
        putBeanExtras(bean, intent);
        // Launching through the fragment sends the result to that fragment's onActivityResult with
        // this requestCode.
        fr.startActivityForResult(intent, requestCode);
    }

    /**
     * 从Activity启动
     */
    public static void startFromActivity(BaseAppGeneralActivity from, UniversialDialogBean bean, int requestCode) {
        Intent intent = new Intent(from, UniversialDialog.class);
        putBeanExtras(bean, intent);
        from.startActivityForResultRaw(intent, requestCode);
    }

    /**
     * 从Fragment启动
     */
    public static void startFromFragmentWrapper(Fragment from, UniversialDialogBean bean, int requestCode) {
        // Does the same as startFromFragment: builds the intent from the fragment's activity and
        // launches through the fragment.
        Intent intent = new Intent(from.getActivity(), UniversialDialog.class);
        putBeanExtras(bean, intent);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Dereferences binding, which initViews creates, so initViews has to run first.
     */
    @Override
    public void initContent() {
        //=== params ====================================================
        Intent intent = getIntent();
        buttonTexts = intent.getStringArrayExtra(EXTRA_OK_BUTTON_LIST);
        buttonStyles = intent.getIntArrayExtra(EXTRA_OK_BUTTON_STYLE);
        title = intent.getStringExtra(EXTRA_TITLE);
        content = intent.getStringExtra(EXTRA_CONTENT);
        touchFinish = intent.getBooleanExtra(EXTRA_TOUCH_FINISH, false);
        backTouchFinish = intent.getBooleanExtra(EXTRA_BACK_TOUCH_FINISH, true);
        avatarRes = intent.getIntExtra(EXTRA_AVATAR, -1);
        others = intent.getBundleExtra(EXTRA_OTHERS);

        //=== 按钮自动处理，默认不显示 ====================================================
        if (buttonTexts == null) {
            // Null arrays become empty ones, so the length checks below cannot throw and a missing
            // list simply hides the button row.
            buttonTexts = new String[]{};
        }
        if (buttonStyles == null) {
            buttonStyles = new int[]{};
        }

        if (buttonTexts.length > 0) {
            binding.okLayout.setVisibility(View.VISIBLE);
            if (buttonTexts.length == 1) {
                binding.ok1Button.setVisibility(View.VISIBLE);
                binding.ok2Button.setVisibility(View.GONE);
                binding.spaceLine.setVisibility(View.GONE);
                binding.ok1Button.setText(buttonTexts[0]);
                if (buttonStyles.length > 0) {
                    styleButton(binding.ok1Button, buttonStyles[0]);
                }
            } else {
                // Two or more texts show both buttons and the divider; any entries after the
                // second are ignored.
                binding.ok1Button.setVisibility(View.VISIBLE);
                binding.ok2Button.setVisibility(View.VISIBLE);
                binding.spaceLine.setVisibility(View.VISIBLE);
                binding.ok1Button.setText(buttonTexts[0]);
                binding.ok2Button.setText(buttonTexts[1]);
                // With one style, both buttons get buttonStyles[0]. With two, the next block
                // reapplies [0] to ok1 and gives ok2 [1]. For example, {2} makes both solid, while
                // {1,2} makes ok1 outlined and ok2 solid.
                if (buttonStyles.length > 0) {
                    styleButton(binding.ok1Button, buttonStyles[0]);
                    styleButton(binding.ok2Button, buttonStyles[0]);
                }
                if (buttonStyles.length > 1) {
                    styleButton(binding.ok1Button, buttonStyles[0]);
                    styleButton(binding.ok2Button, buttonStyles[1]);
                }
            }
        } else {
            binding.okLayout.setVisibility(View.GONE);
        }

        //=== 标题与内容自动处理，默认不显示 ====================================================
        if (StringUtils.isNotEmpty(title)) {
            binding.titleText.setText(title);
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(content)) {
            binding.contentText.setText(content);
        } else {
            binding.contentText.setVisibility(View.GONE);
        }

        //=== 图片自动处理，默认不显示 ====================================================
        if (avatarRes == -1) {
            binding.picImage.setVisibility(View.GONE);
        } else {
            binding.picImage.setVisibility(View.VISIBLE);
            binding.picImage.setImageResource(avatarRes);
        }

        // When enabled, an outside tap finishes without setResult, so the caller gets
        // RESULT_CANCELED and no button id.
        setFinishOnTouchOutside(touchFinish);

        //=== listener ====================================================
        binding.ok1Button.setOnClickListener(this);
        binding.ok2Button.setOnClickListener(this);
    }

    /**
     * Style 2 gives a solid main-colour background with white text. Any other value, including 0
     * or a negative number, falls to the outlined grey style.
     */
    private void styleButton(TextView textView, int index) {
        if (textView == null) {
            return;
        }
        switch (index) {
            case 2:
                //=== 实心大按钮 主色 =============================================
                textView.setBackgroundResource(R.drawable.bg_round22_solidmain_stroke0);
                textView.setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                //=== 空心大按钮 ========================================================
                textView.setBackgroundResource(R.drawable.bg_round22_solidtranslate_stroke9e9e9e);
                textView.setTextColor(getResources().getColor(R.color.txt_color_9e9e9e));
                break;
        }
    }

    @Override
    public void init() {
    }

    @Override
    public void initViews() {
        // Creates the binding that initContent dereferences.
        binding = UniversalDialogBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_OTHERS, others);
        // The button id is the view id, so callers compare EXTRA_BUTTON_ID with the ids of the two
        // OK button views in the layout.
        intent.putExtra(EXTRA_BUTTON_ID, view.getId());
        setResult(200, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // When false, back does nothing at all, because super is never called. The dialog then
        // closes only through a button, or an outside tap if touchFinish is set.
        if (backTouchFinish) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_OTHERS, others);
            setResult(200, intent);
            finish();
        }
    }
}
