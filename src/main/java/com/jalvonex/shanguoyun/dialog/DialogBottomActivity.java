/*
 * Shows a bottom-sheet list whose rows depend on the "type" extra, and acts on the row the user
 * taps. onCreate locks portrait, binds the views and calls initList. initList fills items from the
 * type and the "others" bundle, then installs one item-click listener that branches on the same
 * type: "tel" opens the dialer, "save" downloads an image, and "step" returns the chosen row as an
 * activity result. Every close goes through finishActivity, so the exit animation is applied on
 * each path.
 */
package com.jalvonex.shanguoyun.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.adapter.BottomDialogAdapter;
import app.util.UiUtils;
import app.util.ImageLoader;
import app.util.Logger;

import com.jalvonex.shanguoyun.R;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogBottomActivity extends Activity implements View.OnClickListener {

    private ViewGroup rootLayout;
    private ListView listView;
    private TextView cancelButton;
    private BottomDialogAdapter adapter;

    /**
     * Read from the intent in initList and may become null when the extra is absent, which is why
     * every comparison puts the literal first, as in "tel".equals(type).
     */
    private String type = "";
    private Bundle others;
    private List<String> saveOptions = Arrays.asList("保存图片");
    private List<String> stepOptions = Arrays.asList("添加网址", "传二维码", "图文说明", "文字说明", "复制数据(如邀请码)", "收集截图", "收集信息");
    /**
     * Runs parallel to stepOptions by position: tapping row i returns stepValueIds.get(i), so
     * "图文说明" at position 2 returns 2. A new option needs a matching id at the same index.
     */
    private List<Integer> stepValueIds = Arrays.asList(0, 1, 2, 3, 4, 5, 6);
    /**
     * The rows the adapter shows; onItemClick reads items.get(i), so list positions and item
     * indexes must stay aligned.
     */
    private List<String> items = new ArrayList<>();

    //========================================================================
    //【--- onCreate ---】
    //========================================================================
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_bottom);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootLayout = (ViewGroup) findViewById(R.id.view_root);
        listView = (ListView) findViewById(R.id.lv);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);

        //=== setup ===========================
        rootLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        listView.setBackgroundResource(R.drawable.bg_round5_solidffffff_stroke0);
        initList();
    }

    //========================================================================
    //【--- initList ---】
    //========================================================================
    private void initList() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        others = intent.getBundleExtra("others");
        //=== init =========================================
        if (StringUtils.isNotEmpty(type)) {
            switch (type) {
                case "tel":
                    if (others != null) {
                        // "tel" yields exactly one row. Without an others bundle no row is added,
                        // so there is nothing to tap.
                        items.add("呼叫 " + others.getString("phoneNum", ""));
                    }
                    break;
                case "save":
                    items.addAll(saveOptions);
                    break;
                case "step":
                    items.addAll(stepOptions);
                    break;
            }
        }
        adapter = new BottomDialogAdapter(this, items, "tel".equals(type));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // In tel mode any row dials. The number is read again from others rather than
                // parsed from the row text.
                if ("tel".equals(type)) {
                    //=== tel ===============================
                    if (others != null) {
                        String phoneNum = others.getString("phoneNum", "");
                        if (!TextUtils.isEmpty(phoneNum)) {
                            dialPhone(phoneNum);
                        } else {
                            UiUtils.showToast("呼叫失败，请返回重试");
                        }
                    } else {
                        UiUtils.showToast("呼叫失败，请返回重试");
                    }
                    // Closes after the dial attempt whether the dialer opened, the number was
                    // empty or others was missing.
                    finishActivity();
                } else if ("save".equals(type)) {
                    //=== save =============================
                    if (others != null) {
                        // For "save", an empty url closes at once. A failed save keeps the sheet
                        // open so the row can be tapped again. Only onPathSaved closes it. With no
                        // others bundle, the tap does nothing.
                        String picUrl = others.getString("pic_url", "");
                        if (TextUtils.isEmpty(picUrl)) {
                            finishActivity();
                        } else {
                            ImageLoader.downloadImage(true, picUrl, new ImageLoader.SaveCallback() {
                                @Override
                                public void onResult(boolean permissionDenied) {
                                    UiUtils.showToast(permissionDenied ? "图片保存失败，请检查文件存储权限" : "图片保存失败");
                                }

                                @Override
                                public void onPathSaved(String path) {
                                    UiUtils.showToast("图片已保存到" + path);
                                    finishActivity();
                                }
                            });
                        }
                    }
                } else if ("step".equals(type)) {
                    //=== step =============================
                    Logger.logErrorGeneral("选择 " + items.get(i));
                    Intent intent = new Intent();
                    intent.putExtra("value", items.get(i));
                    // valueId comes from stepValueIds at the same position as the tapped label.
                    intent.putExtra("valueId", stepValueIds.get(i));
                    intent.putExtra("type", type);
                    intent.putExtra("others", others);
                    // The result code is the literal 200, not RESULT_OK (-1), so callers must
                    // compare against 200. others is passed back unchanged so the caller can
                    // recover its context.
                    setResult(200, intent);
                    finishActivity();
                } else {
                    //=== others ========================================
                    Logger.logErrorGeneral("选择 " + items.get(i));
                    Intent intent = new Intent();
                    intent.putExtra("value", items.get(i));
                    intent.putExtra("type", type);
                    intent.putExtra("others", others);
                    setResult(200, intent);
                    finishActivity();
                }
            }
        });
    }

    //========================================================================
    //【--- dialPhone ---】
    //========================================================================
    private void dialPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a "tel:" URI only opens the dialer with the number filled in. If no app
        // handles it, the ActivityNotFoundException below is turned into a toast.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            UiUtils.showToast("当前设备无法拨打电话");
        }
    }

    //========================================================================
    //【--- onBackPressed ---】
    //========================================================================
    @Override
    public void onBackPressed() {
        // super.onBackPressed ends the activity; finishActivity then adds the slide-out
        // transition.
        super.onBackPressed();
        finishActivity();
    }

    //========================================================================
    //【--- finishActivity ---】
    //========================================================================
    private void finishActivity() {
        // Every exit runs through UiUtils.runOnMainThread, including the one from the image-save
        // callback.
        UiUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finish();
                if (android.os.Build.VERSION.SDK_INT >= 5) {
                    overridePendingTransition(
                            R.anim.vdo_in_from_top,
                            R.anim.vdo_out_to_bottom);
                }
            }
        });
    }

    //========================================================================
    //【--- onClick ---】
    //========================================================================
    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // Cancel and root taps close without calling setResult, so the caller receives
        // RESULT_CANCELED.
        if (vId == R.id.tv_cancel || vId == R.id.view_root) {
            finishActivity();
        }
    }
}
