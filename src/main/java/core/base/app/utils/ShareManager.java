package core.base.app.utils;

import app.util.WxApi;

/**
 * 分享：微信文本分享交给WxApi
 */
public class ShareManager {

    private static final ShareManager instance = new ShareManager();

    public static ShareManager getInstance() {
        return instance;
    }

    /**
     * @param toTimeline true分享到朋友圈，false分享给微信好友
     */
    public void shareText(String text, boolean toTimeline) {
        WxApi.getInstance().shareText(text, toTimeline);
    }
}
