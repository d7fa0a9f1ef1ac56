/*
 * Tracks the signed-in user. saveLoginData fills the session from a login response, checkLogin and
 * isLoggedIn decide on the token alone, and logout blanks every field. Each setter updates its
 * static cache and writes to PrefsHelper, committing only when asked, so batch callers pass false
 * and call PrefsHelper.commit once. The two boolean flags are read straight from preferences on
 * every call, while the string getters trust any non-empty cached value.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalvonex.shanguoyun.bean.LoginBean;
import com.jalvonex.shanguoyun.ui.LoginPreActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * Login state kept in static fields and mirrored to PrefsHelper under fixed keys. Setters write
 * both copies. String getters reload from preferences only when StringUtils.isEmpty holds for the cached
 * value.
 */
public class UserSession {
    /**
     * Returns true at once when a token is present; otherwise it opens LoginPreActivity and
     * returns false, so callers should stop the action that needed a login.
     */
    public static boolean checkLogin(Context context) {
        if (isLoggedIn()) {
            return true;
        }
        Intent loginIntent = new Intent(context, LoginPreActivity.class);
        if (!(context instanceof Activity)) { // 如果context是application就需要启动新任务
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(loginIntent);
        return false;
    }

    public static void logout(boolean isExpire) {
        // The toast only marks an expired session; the clearing below runs in both cases.
        if (isExpire) {
            UiUtils.showToast("登录过期，请重新登录");
        }
        // All nine fields are written with commit=false and saved by the single commit at the end,
        // so the whole reset costs one commit.
        setToken("", false);
        setPhone("", false);
        setUsername("", false);
        setAvatar("", false);
        setUserUuid("", false);
        setUserId("", false);
        setVip(false, false);
        setHasAuthed(false, false);
        setInviteCode("", false);
        PrefsHelper.commit();
    }

    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_INVITE_CODE = "invite_code";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USERNAME = "username";

    // 基础信息
    private static String cachedUsername = "";
    /**
     * The cached copies start empty, so the first getter call loads from preferences; because an
     * empty cache is reloaded on each call, a stored empty value costs a preference read every
     * time.
     */
    private static String cachedToken = "";
    private static String cachedPhone = "";
    private static String cachedAvatar = "";
    private static String cachedUserUuid = "";
    private static String cachedUserId = "";
    private static String cachedInviteCode = "";
    // 如下非基础信息
    private static boolean cachedIsVip;
    private static boolean cachedHasAuthed;
    /**
     * Getter pattern repeated below: when StringUtils.isEmpty holds for the cached value, it is reloaded
     * from preferences with "" as the default.
     */
    public static String getUsername() {
        if (StringUtils.isEmpty(cachedUsername)) {
            cachedUsername = PrefsHelper.getStringWithDefault(KEY_USERNAME, "");
        }
        return cachedUsername;
    }

    public static void saveLoginData(LoginBean.DataBean loginObj) {
        // User uuid and user id are not set here and keep whatever values they had; a null
        // loginObj throws before anything is written.
        setToken(loginObj.getToken(), false);
        setUsername(loginObj.getName(), false);
        setPhone(loginObj.getPhone(), false);
        setAvatar(loginObj.getPic(), false);
        setVip(loginObj.isVip(), false);
        setHasAuthed(loginObj.hasAuthed(),false);
        setInviteCode(loginObj.getInvite_code(),false);
        PrefsHelper.commit();
    }

    public static boolean isLoggedIn() {
        // The literal text null counts as no token, just like an empty one; the second getToken
        // call is served from the cache that the first call filled.
        return !StringUtils.isEmpty(getToken()) && !getToken().equals("null");
    }

    public static boolean isLoggedOut() {
        return !isLoggedIn();
    }

    public static String getToken() {
        // A value changed in preferences by other code is not seen here while the cache is
        // non-empty.
        if (StringUtils.isEmpty(cachedToken)) {
            cachedToken = PrefsHelper.getStringWithDefault(KEY_TOKEN, "");
        }
        return cachedToken;
    }

    public static String getPhone() {
        if (StringUtils.isEmpty(cachedPhone)) {
            cachedPhone = PrefsHelper.getStringWithDefault(KEY_PHONE, "");
        }
        return cachedPhone;
    }

    public static String getAvatar() {
        if (StringUtils.isEmpty(cachedAvatar)) {
            cachedAvatar = PrefsHelper.getStringWithDefault(KEY_AVATAR, "");
        }
        return cachedAvatar;
    }

    public static String getUserUuid() {
        if (StringUtils.isEmpty(cachedUserUuid)) {
            cachedUserUuid = PrefsHelper.getStringWithDefault("user_uuid", "");
        }
        return cachedUserUuid;
    }

    public static String getUserId() {
        if (StringUtils.isEmpty(cachedUserId)) {
            cachedUserId = PrefsHelper.getStringWithDefault("user_id", "");
        }
        return cachedUserId;
    }

    public static String getInviteCode() {
        if (StringUtils.isEmpty(cachedInviteCode)) {
            cachedInviteCode = PrefsHelper.getStringWithDefault(KEY_INVITE_CODE, "");
        }
        return cachedInviteCode;
    }

    /**
     * Setter pattern: when StringUtils.isEmpty holds for the input, "" is stored instead. Pass
     * commit=false when batching several setters and commit once afterwards.
     */
    public static void setUsername(String username, boolean commit) {
        // Null becomes "", so neither the cache nor the stored value ever holds null.
        if (StringUtils.isEmpty(username)) {
            username = "";
        }
        cachedUsername = username;
        // The value is committed here only when commit is true; with false it waits for a later
        // PrefsHelper.commit call.
        PrefsHelper.putString(KEY_USERNAME, username);
        if (commit) {
            PrefsHelper.commit();
        }
    }

    public static void setPhone(String phone, boolean commit) {
        if (StringUtils.isEmpty(phone)) {
            phone = "";
        }
        cachedPhone = phone;
        PrefsHelper.putString(KEY_PHONE, phone);
        if (commit) {
            PrefsHelper.commit();
        }
    }

    public static void setToken(String token, boolean commit) {
        // The text 0 is stored as empty too, so setToken("0", true) leaves isLoggedIn false.
        if (StringUtils.isEmpty(token) || token.equals("0")) {
            token = "";
        }
        cachedToken = token;
        PrefsHelper.putString(KEY_TOKEN, token);
        if (commit) {
            PrefsHelper.commit();
        }
    }

    public static void setAvatar(String avatarUrl, boolean commit) {
        if (StringUtils.isEmpty(avatarUrl)) {
            avatarUrl = "";
        }
        cachedAvatar = avatarUrl;
        PrefsHelper.putString(KEY_AVATAR, avatarUrl);
        if (commit) {
            PrefsHelper.commit();
        }
    }

    public static void setUserUuid(String uuid, boolean commit) {
        if (StringUtils.isEmpty(uuid)) {
            uuid = "";
        }
        cachedUserUuid = uuid;
        // The literal user_uuid is repeated in getUserUuid, and user_id likewise in getUserId and
        // setUserId, so renaming a key means changing both places.
        PrefsHelper.putString("user_uuid", uuid);
        if (commit) {
            PrefsHelper.commit();
        }
    }

    public static void setUserId(String userId, boolean commit) {
        if (StringUtils.isEmpty(userId)) {
            userId = "";
        }
        cachedUserId = userId;
        PrefsHelper.putString("user_id", userId);
        if (commit) {
            PrefsHelper.commit();
        }
    }

    public static void setInviteCode(String inviteCode, boolean commit) {
        if (StringUtils.isEmpty(inviteCode)) {
            inviteCode = "";
        }
        cachedInviteCode = inviteCode;
        PrefsHelper.putString(KEY_INVITE_CODE, inviteCode);
        if (commit) {
            PrefsHelper.commit();
        }
    }
    private static final String KEY_USER_UUID = "user_uuid";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_IS_VIP = "isVip";
    private static final String KEY_HAS_AUTHED = "hasAuthed";

    public static boolean isVip() {
        // Unlike the string getters there is no cache check: each call reads preferences and
        // overwrites cachedIsVip.
        cachedIsVip = PrefsHelper.getBoolean(KEY_IS_VIP,false);
        return cachedIsVip;
    }
    public static boolean hasAuthed() {
        cachedHasAuthed = PrefsHelper.getBoolean(KEY_HAS_AUTHED,false);
        return cachedHasAuthed;
    }
    public static void setVip(boolean isVip, boolean commit) {
        // Sets the cache and preferences together; the next isVip call still rereads preferences.
        cachedIsVip = isVip;
        PrefsHelper.putBoolean(KEY_IS_VIP, isVip);
        if (commit) {
            PrefsHelper.commit();
        }
    }
    public static void setHasAuthed(boolean hasAuthed, boolean commit) {
        cachedHasAuthed = hasAuthed;
        PrefsHelper.putBoolean(KEY_HAS_AUTHED, hasAuthed);
        if (commit) {
            PrefsHelper.commit();
        }
    }
}
