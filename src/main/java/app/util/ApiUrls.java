/*
 * Holds the backend's base addresses and the relative paths of its HTTP requests as string
 * constants, with no methods. At class initialization BASE_URL_CURRENT takes the host from
 * VdoHostConfig.getVdoHost(), or BASE_URL when that returns an empty string. The two page
 * addresses further down are then derived from it. Request paths are kept apart from the host, so
 * a caller joins a host and a path. BASE_URL_CURRENT is public and not final, so every reader sees
 * whatever value it holds at the moment of reading.
 */
package app.util;

public class ApiUrls {
    public static final String BLANK_1 = "";
    public static final String BLANK_2 = "";
    public static String BLANK_3 = "";
    public static final String FRONT_APP_NAME = "easy_earn_front";
    /**
     * Production service address, used for BASE_URL_CURRENT whenever VdoHostConfig.getVdoHost()
     * yields an empty string. It has no trailing slash, while each request path below starts with
     * one, so BASE_URL + USERS_LOGIN ends in "/easy_earn/users/login?" with a single separator.
     */
    public static final String BASE_URL = "https://xm.prod-host.example/easy_earn";
    /**
     * Same layout as BASE_URL on a test host. If BASE_URL_CURRENT held this value, the page
     * derivation below would strip "easy_earn" and keep the slash, and would leave the host as it
     * is, since it contains no "xm" to rewrite.
     */
    public static final String TEST_BASE_URL = "https://easytest.test-host.example/easy_earn";
    /**
     * Not final, so it can be reassigned at runtime. It starts from the host that DebugActivity
     * saved, if any. The page addresses below are computed from it once, when the class
     * initializes, and do not follow later changes.
     */
    public static String BASE_URL_CURRENT = VdoHostConfig.getVdoHost().isEmpty() ? BASE_URL : VdoHostConfig.getVdoHost();
    /**
     * Path segment that the page-address expressions strip from BASE_URL_CURRENT. String.replace
     * removes every occurrence, not only the trailing one.
     */
    private static final String APP_NAME = "easy_earn" + BLANK_1;

    //-------------------------------用户-------------------------------
    // 认证
    public static final String USERS_AUTH = "/users/auth?";
    // 注册
    public static final String USERS_REGIST = "/users/regist?";
    // 发送验证码
    public static final String USERS_SEND_CODE = "/users/send_code?";
    // 登录
    public static final String USERS_LOGIN = "/users/login?";
    // 重置密码
    public static final String USERS_RESET_PASSWORD = "/users/reset/password?";
    // 获取用户ids
    public static final String USERS_IDS = "/users/ids?";
    // 修改头像和昵称
    public static final String USERS_ALERT_PIC_AND_NAME = "/users/alert/pic_and_name?";
    // 微信解绑与绑定
    public static final String USERS_WECHAT_BIND = "/users/wechat/bind?";
    // ------------------------微信------------------------
    // 获取微信AccessToken
    public static final String USERS_WECHAT_ACCESS_TOKEN = "/users/wechat/accessToken?";
    // 注销用户
    public static final String USERS_DELETE = "/users/delete_user?";

    //-------------------------------微信用户-------------------------------
    // 获取微信二维码
    public static final String WECHAT_MAKE_QRCODE = "/wechat_users/make/QRCode?";

    //-------------------------------个人中心-------------------------------
    // 会员类型列表
    public static final String PERSONAL_MEMBER_TYPES = "/personal_center/member_types?";
    // 我的钱包
    public static final String PERSONAL_MY_WALLET = "/personal_center/my_wallet?";
    // 我的账单
    public static final String PERSONAL_MY_TRADES = "/personal_center/my_trades?";
    // 我的充值与提现订单
    public static final String PERSONAL_MY_DEPOSIT_WITHDRAW_ORDERS = "/personal_center/my_deeposit_withdraw_orders?";
    // 我的保证金订单
    public static final String PERSONAL_MY_EARNEST_ORDERS = "/personal_center/my_earnest_orders?";
    // 我的裂变表格
    public static final String PERSONAL_MY_FISSIONS = "/personal_center/my_fissions?";
    // 我的参与订单
    public static final String PERSONAL_MY_ENROLL_ORDERS = "/personal_center/my_enroll_orders?";
    // 我的已发布任务
    public static final String PERSONAL_MY_PUBLISH_TASK = "/personal_center/my_publish_task?";
    // 我的下级列表
    public static final String PERSONAL_MY_FISSIONS_DUP = "/personal_center/my_fissions?";
    // 创建充值订单
    public static final String PERSONAL_CREATE_DEPOSIT_ORDER = "/personal_center/create/deposit_order?";
    // 绑定邀请码
    public static final String WECHAT_BIND_INVITE_CODE = "/wechat_users/bind/invite_code?";
    // 提交问题
    public static final String PERSONAL_QUESTION = "/personal_center/question?";
    // 我的待审核表格
    public static final String PERSONAL_MY_AUDIT_ENROLL_ORDERS = "/personal_center/my/audit/enroll_orders?";
    // 创建提现订单
    public static final String PERSONAL_CREATE_WITHDRAW_ORDER = "/personal_center/create/withdraw_order?";
    // 创建提现保证金订单
    public static final String PERSONAL_CREATE_WITHDRAW_EARNEST_ORDER = "/personal_center/create/withdraw_earnest_order?";

    //-------------------------------配置信息-------------------------------
    // 获取七牛token
    public static final String CONFIG_QINIU_TOKEN = "/config/get/qiniu_token?";
    // 获取省市信息
    public static final String CONFIG_PROVINCE_AND_CITIES = "/config/get_province_and_cities?";
    public static final String BLANK_4 = "";
    public static final String BLANK_5 = "";
    public static final String BLANK_6 = "";
    public static final String BLANK_7 = "";
    public static final String BLANK_8 = "";
    public static final String BLANK_9 = "";
    public static final String BLANK_10 = "";
    public static final String BLANK_11 = "";
    public static final String BLANK_12 = "";
    public static final String BLANK_13 = "";
    public static final String BLANK_14 = "";
    public static final String BLANK_15 = "";
    // 由服务地址去掉应用名并把 xm 换成 xmadmin 得到页面地址
    public static final String PRIVACY_POLICY_URL = ApiUrls.BASE_URL_CURRENT.replace(APP_NAME, "").replace("xm", "xmadmin") + "privacy-policy.html";
    /**
     * Same derivation as the line above with only the page name changed, so the two pages always
     * share a host.
     */
    public static final String USER_AGREEMENT_URL = ApiUrls.BASE_URL_CURRENT.replace(APP_NAME, "").replace("xm", "xmadmin") + "user-agreement.html";
    /**
     * Like the other request paths, it ends in '?' so query parameters can follow directly without
     * another separator.
     */
    public static final String ENROLL_UPLOAD_PIC_OR_DESCRIBE = "/enroll/upload_pic_or_describe?";
    public static final String ENROLL_SUBMIT = "/enroll/submit?";
    // 公告
    public static final String BANNERS_NOTICE_LIST = "/banners/notice/list?";
    // 广告
    public static final String BANNERS_ADS = "/banners/ads?";
    // 横幅列表
    public static final String BANNERS_LIST = "/banners/list?";
    // 任务大厅列表
    public static final String HOME_TASK_LIST = "/home/task/list?";
    // 步骤
    public static final String HOME_TASK_STEPS = "/home/task/steps?";
    // 任务详情
    public static final String HOME_TASK_SHOW = "/home/task/show?";
    // 任务类型列表
    public static final String TASK_TYPES_LIST = "/task_types/list?";

    // 立即参与
    public static final String ENROLL_ENROLL = "/enroll/enroll?";
    //-------------------------------订单信息-------------------------------
    public static final String ORDER_LIST_URL_FORMAT = "orderList?index=%1$s";
    public static final String BLANK_16 = "";
    // -------------------------------------任务-------------------------------------
    // 创建任务
    public static final String TASKS_CREATE = "/tasks/create?";
    // 获取任务总费用
    public static final String TASKS_TOTAL_PRICE = "/tasks/task_total_price?";
    // 添加步骤
    public static final String TASKS_ADD_STEPS = "/tasks/add_steps?";
    // 上线任务
    public static final String TASKS_ONLINE = "/tasks/online?";
    // 删除任务
    public static final String TASKS_DELETE = "/tasks/delete?";
    // 某个用户的已发布任务列表
    public static final String TASKS_PUBLISHED = "/tasks/published?";
    // 发布任务中的参与任务用户表格
    public static final String TASKS_SHOW_ENROLL_ORDERS = "/tasks/show/enroll_orders?";
    // 审核参与订单
    public static final String TASKS_AUDIT_ENROLL_ORDERS = "/tasks/audit/enroll_orders?";
    // 评价
    public static final String TASKS_APPRAISE = "/tasks/appraise?";
}
