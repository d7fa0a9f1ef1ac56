/*
 * Stand-in for the app's easy_earn backend, which can't be had here: the state (kept in memory) and the
 * logic of every endpoint the client's Api classes call, answering the fields their beans read. StubServer
 * carries the HTTP side. Money is in cents, durations in hours.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Backend {
    static final String OK = "0000";
    static final String[] TASK_STATUS = {"待上架", "展示中", "已暂停", "审核失败", "已下架", "违规下架"};
    static final String[] ORDER_STATUS = {"进行中", "待审核", "审核成功", "未通过", "已取消"};
    static final int SERVICE_PERCENT = 13;      // 发布任务服务费
    static final int FISSION_PERCENT = 10;      // 师傅从徒弟任务奖励中得到的分成（平台出）
    static final int RED_PACKET = 100;          // 邀请码红包
    static final long CODE_TTL = 10 * 60_000, CODE_INTERVAL = 60_000;
    static final String QINIU_AK = "stub-access-key", QINIU_SK = "stub-secret-key", BUCKET = "easy-earn";

    /** A reply that is not a success: respCode and respDesc. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    static final class User {
        int id;
        Integer inviterId;
        String uuid, phone, salt, pwdHash, name, pic = "", authed = "未认证", inviteCode, memberType = "普通会员",
                openid = "";
        long surplus, earnest, taskReward, fissionReward;
        boolean deleted;
    }

    static final class TaskType {
        int id;
        String uuid, name;
    }

    static final class Task {
        int id, ownerId, repeatNum, submitTime, auditTime, taskNum, unitPrice, totalPrice, status, enrollNum,
                completeNum, surplusNum, refundedNum;
        long locked, createdAt;
        String uuid, title, project, describe, restrict, area, startAt, endAt, created;
        TaskType type;
        List<Step> steps = new ArrayList<>();
    }

    static final class Step {
        int index;
        String type, show, url, pics, describe;
    }

    static final class Order {
        int status;
        String uuid, created;
        Task task;
        User user;
        Map<Integer, Proof> proofs = new TreeMap<>();   // by step index
    }

    static final class Proof {
        String describe, pics;
    }

    /** One line of a user's ledger; kind: balance (充值/提现/红包), earnest, fission, trade. */
    static final class Record {
        int userId;
        long fee;
        String kind, type, created;
    }

    static final class Blob {
        byte[] data;
        String type;
    }

    private final String host;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private int seq;
    String appType = "banner";
    boolean launchPicture = true;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();   // phone|kind -> {code, sentAtMillis}
    final Map<String, String> lastCodes = new HashMap<>();
    final List<TaskType> types = new ArrayList<>();
    final List<Task> tasks = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final List<String[]> feedbacks = new ArrayList<>();   // {user's phone, content, contact}
    final List<Map<String, Object>> memberTypes = new ArrayList<>(), banners = new ArrayList<>(),
            notices = new ArrayList<>();
    final Map<String, List<String>> regions = new LinkedHashMap<>();
    final Map<String, Blob> files = new HashMap<>();

    /** host is host:port of this server, used in the URLs of seeded pictures. */
    Backend(String host) {
        this.host = host;
        for (String name : new String[]{"下载APP", "注册认证", "关注点赞", "电商助力", "其他"}) {
            TaskType t = new TaskType();
            t.id = ++seq;
            t.uuid = uuid();
            t.name = name;
            types.add(t);
        }
        for (String name : new String[]{"白银会员", "黄金会员", "钻石会员"}) {
            memberTypes.add(m("name", name));
        }
        banners.add(banner("新手必看：接任务赚奖励", "banner", picture("seed_banner_1.png", 750, 300, 0xFF9C2A), ""));
        banners.add(banner("发布任务，快速推广", "banner", picture("seed_banner_2.png", 750, 300, 0x2F7DF6),
                "http://" + host + "/user-agreement.html"));
        banners.add(banner("闪果云", "启动页", picture("seed_splash.png", 360, 640, 0xE8453C),
                "http://" + host + "/user-agreement.html"));
        notices.add(m("content", "欢迎来到闪果云，完成任务即可赚取奖励"));
        notices.add(m("content", "发布任务前请先完成实名认证并充值"));
        regions.put("北京市", List.of("北京市"));
        regions.put("广东省", List.of("广州市", "深圳市", "珠海市", "东莞市"));
        regions.put("浙江省", List.of("杭州市", "宁波市", "温州市"));
        regions.put("江苏省", List.of("南京市", "苏州市", "无锡市"));
        regions.put("四川省", List.of("成都市", "绵阳市"));
    }

    /** Routes one call; route is the path after /easy_earn. */
    Map<String, Object> call(String method, String route, Map<String, String> p, String reqHost) {
        switch (route) {
            case "":
            case "/":
                // 两个调用直接访问基础地址：POST 为分类，GET 为积分提现记录
                return "POST".equals(method) ? categories() : pointsRecords(p);
            case "/users/send_code": return sendCode(p);
            case "/users/regist": return register(p);
            case "/users/login": return login(p);
            case "/users/reset/password": return resetPassword(p);
            case "/users/ids": return ids(p);
            case "/users/auth": return auth(p);
            case "/users/alert/pic_and_name": return picAndName(p);
            case "/users/delete_user": return deleteUser(p);
            case "/users/wechat/accessToken": return wechatAccessToken(p);
            case "/users/wechat/bind": return wechatBind(p);
            case "/wechat_users/bind/invite_code": return bindInviteCode(p);
            case "/config/get/qiniu_token": return qiniuToken(p, reqHost);
            case "/config/get_province_and_cities": return ok(regions.entrySet().stream()
                    .map(e -> m("name", e.getKey(), "children", e.getValue())).collect(Collectors.toList()));
            case "/banners/list": return bannerList(str(p, "genre"));
            case "/banners/notice/list": return ok(m("objects", notices));
            case "/banners/ads": return ok(m("name", appType));
            case "/task_types/list": return ok(m("objects", types.stream()
                    .map(t -> m("id", t.id, "task_type_uuid", t.uuid, "name", t.name)).collect(Collectors.toList())));
            case "/home/task/list": return taskList(p);
            case "/home/task/show": return taskShow(p);
            case "/tasks/task_total_price": return totalPrice(p);
            case "/tasks/create": return createTask(p);
            case "/tasks/add_steps": return addSteps(p);
            case "/tasks/online": return online(p);
            case "/tasks/show/enroll_orders": return enrollOrders(p);
            case "/tasks/audit/enroll_orders": return audit(p);
            case "/enroll/enroll": return enroll(p);
            case "/enroll/upload_pic_or_describe": return uploadProof(p);
            case "/enroll/submit": return submit(p);
            case "/personal_center/my_wallet": return wallet(p);
            case "/personal_center/my_publish_task": return myPublished(p);
            case "/personal_center/my_enroll_orders": return myEnrolled(p);
            case "/personal_center/my_deeposit_withdraw_orders": return ledger(p, "balance", "orders");
            case "/personal_center/my_earnest_orders": return ledger(p, "earnest", "orders");
            case "/personal_center/my_fissions": return ledger(p, "fission", "trades");
            case "/personal_center/my_trades": return ledger(p, "trade", "trades");
            case "/personal_center/create/deposit_order": return deposit(p);
            case "/personal_center/create/withdraw_order": return withdraw(p, false);
            case "/personal_center/create/withdraw_earnest_order": return withdraw(p, true);
            case "/personal_center/member_types": return ok(m("objects", memberTypes));
            case "/personal_center/question": return question(p);
            case "/personal_center/my/audit/enroll_orders": return willCheck(p);
            default: throw new Fail("1004", "接口不存在：" + route);
        }
    }

    // ------------------------------------------------------------------ users

    private Map<String, Object> sendCode(Map<String, String> p) {
        String phone = str(p, "mobile"), kind = str(p, "kind");
        if (!phone.matches("1\\d{10}")) throw new Fail("1001", "手机号格式不正确");
        User u = byPhone(phone);
        if ("register".equals(kind) && u != null) throw new Fail("1003", "该手机号已注册");
        if ("forget".equals(kind) && u == null) throw new Fail("1004", "该手机号未注册");
        if (!kind.matches("register|forget|login")) throw new Fail("1001", "验证码类型错误");
        String[] last = codes.get(phone + "|" + kind);
        if (last != null && System.currentTimeMillis() - Long.parseLong(last[1]) < CODE_INTERVAL) {
            throw new Fail("1003", "发送过于频繁，请60秒后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "|" + kind, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + " (" + kind + "): " + code);
        return ok(msg("验证码已发送"));
    }

    private void checkCode(String phone, String kind, String code) {
        String[] c = codes.get(phone + "|" + kind);
        if (c == null || !c[0].equals(code) || System.currentTimeMillis() - Long.parseLong(c[1]) > CODE_TTL) {
            throw new Fail("1003", "验证码错误或已过期");
        }
        codes.remove(phone + "|" + kind);
    }

    private Map<String, Object> register(Map<String, String> p) {
        String phone = str(p, "phone"), pwd = str(p, "login_password"), invite = str(p, "invite_code").trim();
        if (!phone.matches("1\\d{10}")) throw new Fail("1001", "手机号格式不正确");
        if (pwd.length() < 6) throw new Fail("1001", "密码至少6位");
        if (str(p, "name").trim().isEmpty()) throw new Fail("1001", "请输入昵称");
        if (byPhone(phone) != null) throw new Fail("1003", "该手机号已注册");
        User inviter = invite.isEmpty() ? null : byInviteCode(invite);
        if (!invite.isEmpty() && inviter == null) throw new Fail("1004", "邀请码不存在");
        checkCode(phone, "register", str(p, "code"));
        User u = newUser(phone);
        setPassword(u, pwd);
        u.name = str(p, "name").trim();
        u.inviterId = inviter == null ? null : inviter.id;
        return ok(msg("注册成功"));
    }

    private Map<String, Object> login(Map<String, String> p) {
        User u = byPhone(str(p, "phone"));
        if (u == null) throw new Fail("1004", "用户不存在");
        if (u.pwdHash == null || !u.pwdHash.equals(hash(u.salt, str(p, "login_password")))) {
            throw new Fail("1003", "密码错误");
        }
        return ok(loginData(u, newToken(u)));
    }

    private Map<String, Object> resetPassword(Map<String, String> p) {
        User u = byPhone(str(p, "phone"));
        if (u == null) throw new Fail("1004", "用户不存在");
        String pwd = str(p, "password");
        if (!pwd.equals(str(p, "confirm_password"))) throw new Fail("1001", "两次输入的密码不一致");
        if (pwd.length() < 6) throw new Fail("1001", "密码至少6位");
        checkCode(u.phone, "forget", str(p, "code"));
        setPassword(u, pwd);
        tokens.values().removeIf(id -> id == u.id);
        return ok(msg("密码已重置，请重新登录"));
    }

    private Map<String, Object> ids(Map<String, String> p) {
        User u = me(p);
        return ok(m("users", List.of(m("phone", u.phone, "user_uuid", u.uuid, "user_id", u.id))));
    }

    private Map<String, Object> auth(Map<String, String> p) {
        User u = me(p);
        String name = str(p, "user_name").trim(), card = str(p, "user_card").trim().toUpperCase();
        if (name.length() < 2) throw new Fail("1001", "请输入真实姓名");
        if (!card.matches("\\d{17}[\\dX]")) throw new Fail("1001", "身份证号格式不正确");
        u.authed = "认证成功";
        return ok(null, "认证成功");
    }

    private Map<String, Object> picAndName(Map<String, String> p) {
        User u = me(p);
        if (!str(p, "name").trim().isEmpty()) u.name = str(p, "name").trim();
        if (!str(p, "pic").isEmpty()) u.pic = str(p, "pic");
        return ok(null);
    }

    private Map<String, Object> deleteUser(Map<String, String> p) {
        User u = me(p);
        u.deleted = true;
        tokens.values().removeIf(id -> id == u.id);
        return ok(msg("账号已注销"));
    }

    private Map<String, Object> wechatAccessToken(Map<String, String> p) {
        // 这里拿不到微信服务：授权 code 即视为微信身份（openid 与 unionid 都是它）
        String code = str(p, "code");
        if (code.isEmpty()) throw new Fail("1001", "微信授权失败");
        // The same code is accepted on every call and never sent to WeChat, unlike WeChat's OAuth
        // flow, where a code is exchanged once with WeChat's server for the openid and unionid and
        // is then spent, and an unused code expires after a few minutes.
        Map<String, Object> wechat = m("openid", code, "unionid", code);
        for (User u : users.values()) {
            if (!u.deleted && code.equals(u.openid)) {
                return ok(m("binded", true, "login_msg", loginData(u, newToken(u)), "wechat_response", wechat));
            }
        }
        return ok(m("binded", false, "login_msg", null, "wechat_response", wechat));
    }

    private Map<String, Object> wechatBind(Map<String, String> p) {
        String phone = str(p, "phone"), openid = str(p, "open_id");
        if (!phone.matches("1\\d{10}")) throw new Fail("1001", "手机号格式不正确");
        if (openid.isEmpty()) throw new Fail("1001", "微信信息获取失败");
        checkCode(phone, "login", str(p, "code"));
        for (User o : users.values()) {
            if (!o.deleted && openid.equals(o.openid) && !phone.equals(o.phone)) throw new Fail("1003", "该微信已绑定其他手机号");
        }
        User u = byPhone(phone);
        if (u == null) {
            u = newUser(phone);
            u.name = "用户" + phone.substring(7);
        }
        u.openid = openid;
        return ok(loginData(u, newToken(u)));
    }

    private Map<String, Object> bindInviteCode(Map<String, String> p) {
        User u = me(p);
        User inviter = byInviteCode(str(p, "invite_code").trim());
        if (inviter == null) throw new Fail("1004", "邀请码不存在");
        if (inviter.id == u.id) throw new Fail("1003", "不能填写自己的邀请码");
        if (u.inviterId != null) throw new Fail("1003", "您已绑定过邀请码");
        u.inviterId = inviter.id;
        u.surplus += RED_PACKET;
        record(u, "balance", "邀请红包", RED_PACKET);
        return ok("领取成功，红包" + yuan(RED_PACKET) + "元已存入余额");
    }

    // ------------------------------------------------------------------ config, banners, categories

    /** An upload token for the one key (Qiniu's AK:sign:policy); the files are served from this host. */
    private Map<String, Object> qiniuToken(Map<String, String> p, String reqHost) {
        String policy = b64(gson.toJson(m("scope", BUCKET + ":" + str(p, "key"),
                "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8));
        return m("respCode", OK, "respDesc", "成功", "qiniu_host", reqHost,
                "uptoken", QINIU_AK + ":" + b64(hmac(policy)) + ":" + policy);
    }

    /** Qiniu form upload; returns {status, json}. */
    Object[] upload(String token, String key, byte[] data, String type) {
        String[] t = token.split(":");
        if (t.length != 3 || !t[0].equals(QINIU_AK) || !t[1].equals(b64(hmac(t[2])))) {
            return new Object[]{401, m("error", "bad token")};
        }
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8))
                .getAsJsonObject();
        if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
            return new Object[]{401, m("error", "expired token")};
        }
        if (!policy.get("scope").getAsString().equals(BUCKET + ":" + key)) {
            return new Object[]{403, m("error", "key doesn't match with scope")};
        }
        Blob b = new Blob();
        b.data = data;
        b.type = type;
        files.put(key, b);
        System.out.println("[stub-server] stored upload " + key + " (" + data.length + " bytes)");
        return new Object[]{200, m("hash", etag(data), "key", key)};
    }

    private Map<String, Object> bannerList(String genre) {
        return ok(m("objects", banners.stream().filter(b -> genre.equals(b.get("genre")))
                .filter(b -> launchPicture || !"启动页".equals(genre)).collect(Collectors.toList())));
    }

    /** Category pane: one entry a task type, holding one section of its listed tasks. */
    private Map<String, Object> categories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (TaskType t : types) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Task task : tasks) {
                if (task.type == t && listed(task)) rows.add(m("catalogName", task.title));
            }
            list.add(m("channelName", t.name, "rows", List.of(m("catalogName", t.name + "任务", "rows", rows))));
        }
        return ok(list);
    }

    private Map<String, Object> pointsRecords(Map<String, String> p) {
        User u = me(p);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Record r : mine(u, "balance")) {
            if (r.type.contains("提现")) list.add(m("task_unit_price", r.fee, "created_time", r.created));
        }
        return ok(m("objects", page(list, p)));
    }

    // ------------------------------------------------------------------ tasks

    private Map<String, Object> taskList(Map<String, String> p) {
        String typeId = str(p, "task_type_id");
        List<Task> list = tasks.stream().filter(t -> listed(t) && (typeId.isEmpty() || typeId.equals(String.valueOf(t.type.id))))
                .collect(Collectors.toList());
        Comparator<Task> newest = Comparator.comparingLong((Task t) -> t.createdAt).thenComparingInt(t -> t.id).reversed();
        switch (str(p, "search_type")) {
            case "2": list.sort(Comparator.comparingInt((Task t) -> -t.unitPrice).thenComparing(newest)); break;
            case "3": list.sort(Comparator.comparingInt((Task t) -> -t.enrollNum).thenComparing(newest)); break;
            case "5": list.sort(Comparator.comparingInt((Task t) -> t.auditTime).thenComparing(newest)); break;
            default: list.sort(newest);   // 0 综合、1 最新；4 通过率都是 100%
        }
        return ok(m("objects", page(list, p).stream().map(this::item).collect(Collectors.toList())));
    }

    private Map<String, Object> taskShow(Map<String, String> p) {
        Task t = task(p);
        User viewer = user(str(p, "token"));
        Order last = null;
        for (Order o : orders) {
            if (o.task == t && viewer != null && o.user == viewer) last = o;
        }
        Order shown = last != null && (last.status <= 1 || last.status == 2 && !canTakeAgain(t, viewer)) ? last : null;
        String myEnroll = shown == null ? "未接单" : shown.status == 0 ? "待提交" : shown.status == 1 ? "待审核" : "已完成";
        Map<String, Object> obj = item(t);
        obj.put("steps", t.steps.stream().map(s -> stepMap(s, shown)).collect(Collectors.toList()));
        obj.put("my_enroll", myEnroll);
        obj.put("my_enroll_at", shown == null ? "" : shown.created);
        obj.put("user_enroll_order_uuid", shown == null ? "" : shown.uuid);
        return ok(m("object", obj));
    }

    private Map<String, Object> totalPrice(Map<String, String> p) {
        me(p);
        type(str(p, "task_type_uuid"));
        int unit = cents(str(p, "task_unit_price")), num = num(p, "task_num", 0);
        if (unit < 100) throw new Fail("1001", "任务单价不能低于1元");
        if (num < 1) throw new Fail("1001", "任务数量至少为1");
        long real = (long) unit * num, service = serviceFee(real);
        return ok(m("task_real_price", String.valueOf(real), "task_service_fee", String.valueOf(service),
                "task_total_price", real + service));
    }

    private Map<String, Object> createTask(Map<String, String> p) {
        User u = me(p);
        if (!"认证成功".equals(u.authed)) throw new Fail("1003", "请先完成实名认证");
        TaskType type = type(str(p, "task_type_uuid"));
        String title = str(p, "task_title").trim(), project = str(p, "project_name").trim();
        int unit = cents(str(p, "task_unit_price")), num = num(p, "task_num", 0);
        if (title.isEmpty()) throw new Fail("1001", "请输入任务标题");
        if (unit < 100) throw new Fail("1001", "任务单价不能低于1元");
        if (num < 1) throw new Fail("1001", "任务数量至少为1");
        LocalDate start = date(str(p, "start_at")), end = date(str(p, "end_at"));
        if (start != null && end != null && end.isBefore(start)) throw new Fail("1001", "结束时间不能早于开始时间");
        // TaskSend2Activity 收到“已存在…重复创建”时直接发布它先前建好的任务
        for (Task t : tasks) {
            if (t.ownerId == u.id && t.status == 0 && t.title.equals(title) && t.project.equals(project)) {
                throw new Fail("1003", "任务已存在，请勿重复创建");
            }
        }
        Task t = new Task();
        t.id = ++seq;
        t.uuid = uuid();
        t.ownerId = u.id;
        t.type = type;
        t.title = title;
        t.project = project;
        t.describe = str(p, "task_describe");
        t.restrict = str(p, "restrict_system").isEmpty() ? "不限" : str(p, "restrict_system");
        t.repeatNum = num(p, "repeat_num", 0);
        t.area = str(p, "task_area");
        t.submitTime = Math.max(1, num(p, "submit_time", 24));
        t.auditTime = Math.max(1, num(p, "audit_time", 24));
        t.startAt = str(p, "start_at");
        t.endAt = str(p, "end_at");
        t.taskNum = num;
        t.surplusNum = num;
        t.unitPrice = unit;
        t.totalPrice = (int) (unit * num + serviceFee((long) unit * num));
        t.created = now();
        t.createdAt = System.currentTimeMillis();
        tasks.add(t);
        return ok(m("task_uuid", t.uuid));
    }

    private Map<String, Object> addSteps(Map<String, String> p) {
        User u = me(p);
        Task t = ownTask(p, u);
        if (t.status != 0) throw new Fail("1003", "任务" + TASK_STATUS[t.status] + "，不能修改步骤");
        JsonArray arr;
        try {
            arr = JsonParser.parseString(str(p, "steps")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail("1001", "步骤格式错误");
        }
        if (arr.size() == 0) throw new Fail("1001", "请添加任务步骤");
        List<Step> steps = new ArrayList<>();
        for (JsonElement e : arr) {
            JsonObject o = e.getAsJsonObject();
            Step s = new Step();
            s.index = o.get("step_index").getAsInt();
            s.type = js(o, "step_type");
            s.show = js(o, "step_show");
            s.url = js(o, "website_url");
            s.pics = js(o, "pics");
            s.describe = js(o, "describe");
            steps.add(s);
        }
        steps.sort(Comparator.comparingInt(s -> s.index));
        t.steps = steps;
        return ok(msg("步骤已保存"));
    }

    /** Publishes a new task (locking its total price), or with status 4 takes it down. */
    private Map<String, Object> online(Map<String, String> p) {
        User u = me(p);
        Task t = ownTask(p, u);
        if (num(p, "status", 1) == 4) {
            takeDown(t);
            return ok(msg("您已下架此任务"));
        }
        if (t.status != 0) throw new Fail("1003", "任务" + TASK_STATUS[t.status] + "，不能发布");
        if (t.steps.isEmpty()) throw new Fail("1003", "请先添加任务步骤");
        String last = t.steps.get(t.steps.size() - 1).type;
        if (!last.contains("截图") && !last.contains("信息")) throw new Fail("1003", "最后一步须为收集截图或收集信息");
        if (date(t.endAt) != null && date(t.endAt).isBefore(LocalDate.now())) throw new Fail("1003", "任务已过结束时间");
        if (u.surplus < t.totalPrice) {
            throw new Fail("1003", "余额不足，请先充值（需" + yuan(t.totalPrice) + "元，余额" + yuan(u.surplus) + "元）");
        }
        u.surplus -= t.totalPrice;
        t.locked = t.totalPrice;
        record(u, "trade", "发布任务冻结", t.totalPrice);
        t.status = 1;
        return ok(msg("发布成功！"));
    }

    private Map<String, Object> enrollOrders(Map<String, String> p) {
        User u = me(p);
        Task t = ownTask(p, u);
        Map<String, Object> obj = item(t);
        obj.put("enroll_orders", newestFirst(orders, o -> o.task == t).stream().map(o -> orderMap(o, false))
                .collect(Collectors.toList()));
        return ok(m("object", obj));
    }

    /** Approves a submitted order: pays the joiner from the task's locked money, and the joiner's inviter a share. */
    private Map<String, Object> audit(Map<String, String> p) {
        User u = me(p);
        Task t = ownTask(p, u);
        Order o = order(p);
        if (o.task != t) throw new Fail("1004", "订单不属于此任务");
        if (o.status != 1) throw new Fail("1003", "订单" + ORDER_STATUS[o.status] + "，不能审核");
        o.status = 2;
        int open = t.taskNum - t.completeNum - t.refundedNum;
        long release = open <= 0 ? 0 : t.locked / open;
        t.completeNum++;
        t.locked -= release;
        record(u, "trade", "任务支出", release);
        User w = o.user;
        w.surplus += t.unitPrice;
        w.taskReward += t.unitPrice;
        record(w, "trade", "任务奖励", t.unitPrice);
        User master = w.inviterId == null ? null : users.get(w.inviterId);
        long share = (long) t.unitPrice * FISSION_PERCENT / 100;
        if (master != null && !master.deleted && share > 0) {
            master.surplus += share;
            master.fissionReward += share;
            record(master, "fission", "徒弟" + w.name + "任务分成", share);
        }
        return ok(msg("审核成功"));
    }

    private Map<String, Object> enroll(Map<String, String> p) {
        User u = me(p);
        Task t = task(p);
        if (t.ownerId == u.id) throw new Fail("1003", "不能接自己发布的任务");
        for (Order o : orders) {
            if (o.task == t && o.user == u && o.status == 0) {
                return ok(m("message", "您已接单，请继续任务", "user_enroll_order_uuid", o.uuid));
            }
            if (o.task == t && o.user == u && o.status == 1) throw new Fail("1003", "您的提交正在审核中");
        }
        if (!listed(t)) throw new Fail("1003", "任务未在展示中");
        if (t.surplusNum <= 0) throw new Fail("1003", "任务已被抢完");
        if (!canTakeAgain(t, u)) throw new Fail("1003", "已达到此任务的接单次数上限");
        Order o = new Order();
        o.uuid = uuid();
        o.created = now();
        o.task = t;
        o.user = u;
        orders.add(o);
        t.enrollNum++;
        t.surplusNum--;
        return ok(m("message", "接单成功，请在" + t.submitTime + "小时内提交", "user_enroll_order_uuid", o.uuid));
    }

    private Map<String, Object> uploadProof(Map<String, String> p) {
        User u = me(p);
        Order o = order(p);
        if (o.user != u) throw new Fail("1004", "订单不存在");
        if (o.status != 0) throw new Fail("1003", "订单" + ORDER_STATUS[o.status] + "，不能提交");
        int index = num(p, "step_index", 0);
        if (o.task.steps.stream().noneMatch(s -> s.index == index)) throw new Fail("1004", "步骤不存在");
        Proof pr = new Proof();
        pr.describe = str(p, "describe");
        pr.pics = str(p, "pics");
        o.proofs.put(index, pr);
        return ok(msg("第" + index + "步已提交"));
    }

    /** status 1 submits the order for review; 5 gives it up and 6 reports the task, both freeing its copy. */
    private Map<String, Object> submit(Map<String, String> p) {
        User u = me(p);
        Order o = order(p);
        if (o.user != u) throw new Fail("1004", "订单不存在");
        int status = num(p, "status", 1);
        if (status == 1) {
            if (o.status != 0) throw new Fail("1003", "订单" + ORDER_STATUS[o.status] + "，不能提交");
            for (Step s : o.task.steps) {
                if ((s.type.contains("截图") || s.type.contains("信息")) && !o.proofs.containsKey(s.index)) {
                    throw new Fail("1003", "请先完成第" + s.index + "步");
                }
            }
            o.status = 1;
            return ok(msg("提交成功！"));
        }
        if (status != 5 && status != 6) throw new Fail("1001", "状态参数错误");
        if (o.status > 1) throw new Fail("1003", "订单" + ORDER_STATUS[o.status] + "，不能操作");
        o.status = 4;
        freeSlot(o.task);
        return ok(msg(status == 5 ? "您已放弃此任务" : "您的举报信息已提交成功"));
    }

    // ------------------------------------------------------------------ personal center

    private Map<String, Object> wallet(Map<String, String> p) {
        User u = me(p);
        return ok(m("my_wallet_json", m("surplus_fee", String.valueOf(u.surplus), "earnest_money_fee", String.valueOf(u.earnest),
                "task_reward_fee", String.valueOf(u.taskReward), "fission_reward_fee", String.valueOf(u.fissionReward))));
    }

    private Map<String, Object> myPublished(Map<String, String> p) {
        User u = me(p);
        String status = str(p, "status");
        List<Task> list = newestFirst(tasks, t -> t.ownerId == u.id && (status.isEmpty() || status.equals(String.valueOf(t.status))));
        return ok(m("orders", page(list, p).stream().map(this::item).collect(Collectors.toList())));
    }

    private Map<String, Object> myEnrolled(Map<String, String> p) {
        User u = me(p);
        String status = str(p, "status");
        List<Order> list = newestFirst(orders, o -> o.user == u && (status.isEmpty() || status.equals(String.valueOf(o.status))));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : page(list, p)) {
            Map<String, Object> row = item(o.task);
            row.put("user_enroll_order_uuid", o.uuid);
            row.put("status", ORDER_STATUS[o.status]);
            rows.add(row);
        }
        return ok(m("orders", rows));
    }

    /** One page of the user's ledger of the kind, under listName ("orders" or "trades"; the other stays empty). */
    private Map<String, Object> ledger(Map<String, String> p, String kind, String listName) {
        User u = me(p);
        List<Map<String, Object>> rows = page(mine(u, kind), p).stream().map(r -> m("created_time", r.created,
                "fee", String.valueOf(r.fee), "opreate_type", r.type)).collect(Collectors.toList());
        Map<String, Object> data = m("trades", List.of(), "orders", List.of());
        data.put(listName, rows);
        return ok(data);
    }

    private Map<String, Object> deposit(Map<String, String> p) {
        User u = me(p);
        int fee = num(p, "fee", 0);
        if (fee <= 0) throw new Fail("1001", "充值金额错误");
        // 没有支付通道：订单记为未支付，余额不变
        record(u, "unpaid", "充值", fee);
        return ok(msg("充值订单已创建，" + yuan(fee) + "元待支付"));
    }

    private Map<String, Object> withdraw(Map<String, String> p, boolean earnest) {
        User u = me(p);
        int fee = num(p, "fee", 0);
        if (fee <= 0) throw new Fail("1001", "提现金额错误");
        if (str(p, "alipay_code").trim().isEmpty()) throw new Fail("1001", "请输入支付宝账号");
        if (fee > (earnest ? u.earnest : u.surplus)) {
            throw new Fail("1003", (earnest ? "保证金" : "余额") + "不足，可提现" + yuan(earnest ? u.earnest : u.surplus) + "元");
        }
        if (earnest) u.earnest -= fee;
        else u.surplus -= fee;
        record(u, earnest ? "earnest" : "balance", earnest ? "保证金提现" : "余额提现", fee);
        return ok(msg("提现申请已提交"));
    }

    private Map<String, Object> question(Map<String, String> p) {
        User u = me(p);
        if (str(p, "content").trim().isEmpty()) throw new Fail("1001", "请输入反馈内容");
        String[] feedback = {u.phone, str(p, "content"), str(p, "phone")};
        feedbacks.add(feedback);
        System.out.println("[stub-server] feedback from " + feedback[0] + " (contact " + feedback[2] + "): " + feedback[1]);
        return ok(msg("感谢您的反馈"));
    }

    private Map<String, Object> willCheck(Map<String, String> p) {
        User u = me(p);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.status == 1 && o.task.ownerId == u.id) list.add(orderMap(o, true));
        }
        return ok(m("objects", list));
    }

    // ------------------------------------------------------------------ shapes

    private Map<String, Object> item(Task t) {
        User o = users.get(t.ownerId);
        return m("task_uuid", t.uuid, "task_title", t.title, "project_name", t.project, "task_describe", t.describe,
                "task_type_name", t.type.name, "restrict_system", t.restrict, "task_area", t.area,
                "submit_time", t.submitTime, "audit_time", t.auditTime, "end_at", t.endAt, "task_num", t.taskNum,
                "surplus_num", t.surplusNum, "enroll_num", t.enrollNum, "complete_num", t.completeNum,
                // 审核只有通过（auditEnroll 不带驳回），通过率总是 100%
                "task_unit_price", t.unitPrice, "pass_percent", "100%",
                "status", TASK_STATUS[t.status], "user_id", o.id, "user_name", o.name, "user_pic", o.pic,
                "created_time", t.created);
    }

    /** A step, with the viewer's proof for it when the order has one. */
    private Map<String, Object> stepMap(Step s, Order o) {
        Proof pr = o == null ? null : o.proofs.get(s.index);
        return m("step_index", s.index, "step_type", s.type, "step_show", s.show, "website_url", s.url, "pics", s.pics,
                "describe", s.describe,
                "my_enroll_order", pr == null ? null : m("complete_step_describe", pr.describe, "pics", pr.pics));
    }

    private Map<String, Object> orderMap(Order o, boolean withTask) {
        List<Map<String, Object>> steps = new ArrayList<>();
        for (Map.Entry<Integer, Proof> e : o.proofs.entrySet()) {
            steps.add(m("complete_step_index", e.getKey(), "complete_step_describe", e.getValue().describe,
                    "pics", e.getValue().pics));
        }
        Map<String, Object> r = m("user_enroll_order_uuid", o.uuid, "status", ORDER_STATUS[o.status],
                "user_name", o.user.name, "user_pic", o.user.pic, "steps", steps);
        if (withTask) r.put("task", item(o.task));
        return r;
    }

    private Map<String, Object> loginData(User u, String token) {
        return m("token", token, "name", u.name, "phone", u.phone, "pic", u.pic, "invite_code", u.inviteCode,
                "member_type_name", u.memberType, "user_authed", u.authed);
    }

    private static Map<String, Object> banner(String title, String genre, String pic, String link) {
        return m("pic", pic, "title", title, "link", link, "genre", genre);
    }

    // ------------------------------------------------------------------ rules and look-ups

    /** Listed in the hall: online and within its dates. */
    private boolean listed(Task t) {
        LocalDate today = LocalDate.now(), start = date(t.startAt), end = date(t.endAt);
        return t.status == 1 && (start == null || !start.isAfter(today)) && (end == null || !end.isBefore(today));
    }

    private boolean canTakeAgain(Task t, User u) {
        long taken = orders.stream().filter(o -> o.task == t && o.user == u && o.status <= 2).count();
        return t.repeatNum == 0 || taken < t.repeatNum;
    }

    private void takeDown(Task t) {
        if (t.status == 4) throw new Fail("1003", "任务已下架");
        release(t, t.surplusNum);
        t.surplusNum = 0;
        t.status = 4;
    }

    /** An order gave its copy back: open again while the task is shown, else refund that copy. */
    private void freeSlot(Task t) {
        if (t.status == 1) t.surplusNum++;
        else release(t, 1);
    }

    /** Returns the money locked for n unfilled copies to the publisher's balance. */
    private void release(Task t, int n) {
        int open = t.taskNum - t.completeNum - t.refundedNum;
        long back = open <= 0 ? 0 : t.locked * n / open;
        User owner = users.get(t.ownerId);
        t.locked -= back;
        t.refundedNum += n;
        owner.surplus += back;
        if (back > 0) record(owner, "trade", "任务退款", back);
    }

    private long serviceFee(long real) {
        return (real * SERVICE_PERCENT + 50) / 100;
    }

    private void record(User u, String kind, String type, long fee) {
        Record r = new Record();
        r.userId = u.id;
        r.kind = kind;
        r.type = type;
        r.fee = fee;
        r.created = now();
        records.add(r);
    }

    /** The user's ledger lines of the kind, newest first. */
    private List<Record> mine(User u, String kind) {
        return newestFirst(records, r -> r.userId == u.id && r.kind.equals(kind));
    }

    /** The entries that pass, newest (last added) first. */
    private static <T> List<T> newestFirst(List<T> all, Predicate<T> keep) {
        List<T> list = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (keep.test(all.get(i))) list.add(all.get(i));
        }
        return list;
    }

    private User me(Map<String, String> p) {
        User u = user(str(p, "token"));
        if (u == null) throw new Fail("1002", "登录过期，请重新登录");
        return u;
    }

    private User user(String token) {
        Integer id = tokens.get(token);
        User u = id == null ? null : users.get(id);
        return u == null || u.deleted ? null : u;
    }

    User byPhone(String phone) {
        return users.values().stream().filter(u -> !u.deleted && u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User byInviteCode(String code) {
        return users.values().stream().filter(u -> !u.deleted && u.inviteCode.equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    private TaskType type(String uuid) {
        return types.stream().filter(t -> t.uuid.equals(uuid)).findFirst()
                .orElseThrow(() -> new Fail("1004", "任务类型不存在"));
    }

    private Task task(Map<String, String> p) {
        return tasks.stream().filter(t -> t.uuid.equals(str(p, "task_uuid"))).findFirst()
                .orElseThrow(() -> new Fail("1004", "任务不存在"));
    }

    private Task ownTask(Map<String, String> p, User u) {
        Task t = task(p);
        if (t.ownerId != u.id) throw new Fail("1003", "这不是您发布的任务");
        return t;
    }

    private Order order(Map<String, String> p) {
        return orders.stream().filter(o -> o.uuid.equals(str(p, "user_enroll_order_uuid"))).findFirst()
                .orElseThrow(() -> new Fail("1004", "订单不存在"));
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = ++seq;
        u.uuid = uuid();
        u.phone = phone;
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
            u.inviteCode = sb.toString();
        } while (byInviteCode(u.inviteCode) != null);
        users.put(u.id, u);
        return u;
    }

    private void setPassword(User u, String pwd) {
        u.salt = uuid();
        u.pwdHash = hash(u.salt, pwd);
    }

    private String newToken(User u) {
        String token = uuid() + uuid();
        tokens.put(token, u.id);
        return token;
    }

    // ------------------------------------------------------------------ small helpers

    static Map<String, Object> ok(Object data) {
        return ok(data, "成功");
    }

    static Map<String, Object> ok(Object data, String desc) {
        return m("respCode", OK, "respDesc", desc, "data", data);
    }

    static Map<String, Object> msg(String message) {
        return m("message", message);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int page = Math.max(1, num(p, "page", 1)), per = Math.min(100, Math.max(1, num(p, "per_page", 30)));
        int from = Math.min(all.size(), (page - 1) * per);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }

    private static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static int num(Map<String, String> p, String key, int def) {
        String v = str(p, key).trim();
        try {
            return v.isEmpty() ? def : new BigDecimal(v).intValue();
        } catch (NumberFormatException e) {
            throw new Fail("1001", "参数错误：" + key);
        }
    }

    /** Cents; the client appends "00" to the yuan text, so "12.500" means 12.5 yuan. */
    private static int cents(String v) {
        v = v.trim();
        try {
            return v.isEmpty() ? 0 : new BigDecimal(v).intValue();
        } catch (NumberFormatException e) {
            throw new Fail("1001", "任务单价格式错误");
        }
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2).toPlainString();
    }

    private static LocalDate date(String s) {
        Matcher mt = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(s == null ? "" : s);
        try {
            return mt.find() ? LocalDate.of(Integer.parseInt(mt.group(1)), Integer.parseInt(mt.group(2)),
                    Integer.parseInt(mt.group(3))) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String js(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String hash(String salt, String pwd) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + pwd).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(QINIU_SK.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    /** Qiniu's etag of a file of one 4 MB block (larger files go up in blocks, which the client never does): 0x16 + sha1. */
    static String etag(byte[] data) {
        try {
            byte[] r = new byte[21];
            r[0] = 0x16;
            System.arraycopy(MessageDigest.getInstance("SHA-1").digest(data), 0, r, 1, 20);
            return b64(r);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Draws a plain PNG (a gradient in the given colour) for the seed data and stores it; returns its URL. */
    private String picture(String key, int w, int h, int rgb) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double f = 0.55 + 0.45 * (x + y) / (double) (w + h);
                int r = (int) (((rgb >> 16) & 255) * f), g = (int) (((rgb >> 8) & 255) * f), b = (int) ((rgb & 255) * f);
                img.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Blob blob = new Blob();
        blob.data = out.toByteArray();
        blob.type = "image/png";
        files.put(key, blob);
        return "http://" + host + "/" + key;
    }
}
