/*
 * Starts the shared SDK manager and Bugly crash reporting, and tags crash reports with the device
 * id and the brand and model. The two crash-report steps are each wrapped in their own try block,
 * so a failure in one does not stop the next. initIfAgreed runs this only when the stored
 * isAgreement flag is false, while initAfterAgreement runs it unconditionally.
 */
package app.util;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 初始化第三方sdk
 */
public class SdkInitializer {

    private static SdkInitializer instance;

    public static SdkInitializer getInstance() {
        if (instance == null) {
            synchronized (SdkInitializer.class) {
                if (instance == null) {
                    instance = new SdkInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化所有第三方sdk
     */
    private void initThirdPartySdks() {
        Logger.logGeneral("准备初始化三方sdk");
        SdkManager.getInstance().init(UiUtils.getAppContext());

        try {
            CrashReport.setDeviceId(UiUtils.getAppContext(), PhoneUtils.getUniqueId());
            CrashReport.setDeviceModel(UiUtils.getAppContext(), DeviceInfo.getBrand() + " " + DeviceInfo.getModel());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // crash report
        try {
            Bugly.init(UiUtils.getAppContext(), "YOUR_BUGLY_APP_ID", false);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void initIfAgreed() {
        // A missing flag reads as true, so nothing starts until the flag has been stored as false.
        if (!PrefsHelper.getBoolean("isAgreement", true)) {
            initThirdPartySdks();
        }
    }

    public void initAfterAgreement() {
        initThirdPartySdks();
    }

}
