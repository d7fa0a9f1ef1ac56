/*
 * Stand-in for the app's backend (the easy_earn API and the Qiniu upload host), which can't be had here:
 * a small working server on loopback, on the JDK's com.sun.net.httpserver. Tests and the start runner run it
 * in-process (StubServer.start(0), baseUrl(), port(), lastCode(phone), setAppType, setLaunchPicture).
 *
 * Serves: every /easy_earn/... path the client calls (Backend; parameters from the query and the form body;
 * a path /easy_earn&... is the base route with its parameters in the path),
 * answered as {"respCode":"0000"|error code,"respDesc":text,"data":...}; the policy pages
 * /privacy-policy.html and /user-agreement.html; Qiniu's form upload (multipart POST to / with token, key and
 * file, answered {"hash","key"} with an X-Reqid header); and the stored files at /<key>.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer http;
    final Backend backend;

    private StubServer(HttpServer http) {
        this.http = http;
        this.backend = new Backend("127.0.0.1:" + port());
    }

    /** Starts on 127.0.0.1:port; 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer server = new StubServer(http);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        System.out.println("[stub-server] listening on " + server.baseUrl());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's BASE_URL_CURRENT for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/easy_earn";
    }

    /** The last SMS code issued for the phone (any kind), or null. */
    public String lastCode(String phone) {
        synchronized (backend) {
            return backend.lastCodes.get(phone);
        }
    }

    /** The name /banners/ads answers: "banner" opens the app, anything else the puzzle screen. */
    public void setAppType(String appType) {
        synchronized (backend) {
            backend.appType = appType;
        }
    }

    /** Whether /banners/list?genre=启动页 lists the launch picture (it does at start). */
    public void setLaunchPicture(boolean listed) {
        synchronized (backend) {
            backend.launchPicture = listed;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath(), method = ex.getRequestMethod();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.equals("/easy_earn") || path.startsWith("/easy_earn/")) {
                api(ex, path.substring("/easy_earn".length()), method, params(ex.getRequestURI().getRawQuery(), type, body));
            } else if (path.startsWith("/easy_earn&")) {   // a signed URL on the bare base: the parameters follow "&"
                api(ex, "", method, params(path.substring("/easy_earn&".length()), type, body));
            } else if ("POST".equals(method) && type.startsWith("multipart/")) {
                upload(ex, type, body);
            } else if (path.equals("/privacy-policy.html") || path.equals("/user-agreement.html")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.contains("privacy")).getBytes(StandardCharsets.UTF_8));
            } else {
                // Stored uploads are served back from this same host by key, whereas Qiniu serves
                // uploaded files from the bucket's download domain rather than from the upload
                // host.
                Backend.Blob blob;
                synchronized (backend) {
                    blob = backend.files.get(URLDecoder.decode(path.substring(1), StandardCharsets.UTF_8));
                }
                if (blob == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, blob.type, blob.data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, Backend.m("respCode", "5000", "respDesc", "服务器错误：" + e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String route, String method, Map<String, String> p) throws IOException {
        Map<String, Object> reply;
        try {
            synchronized (backend) {
                reply = backend.call(method, route, p, ex.getRequestHeaders().getFirst("Host"));
            }
        } catch (Backend.Fail f) {
            reply = Backend.m("respCode", f.code, "respDesc", f.getMessage());
        }
        System.out.println("[stub-server] " + method + " /easy_earn" + route + " -> " + reply.get("respCode")
                + ("0000".equals(reply.get("respCode")) ? "" : " " + reply.get("respDesc")));
        json(ex, 200, reply);
    }

    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        byte[] data = null;
        String fileType = null;
        for (Part part : multipart(type, body)) {
            if ("file".equals(part.name)) {
                data = part.data;
                fileType = part.type;
            } else {
                fields.put(part.name, new String(part.data, StandardCharsets.UTF_8));
            }
        }
        Object[] r;
        synchronized (backend) {
            r = backend.upload(fields.get("token"), fields.get("key"), data, fileType);
        }
        ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        json(ex, (Integer) r[0], r[1]);
    }

    /** Query string (GET), then the form body (POST); the body wins. */
    static Map<String, String> params(String rawQuery, String type, byte[] body) {
        Map<String, String> p = new LinkedHashMap<>();
        form(rawQuery, p);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static final class Part {
        String name, type;
        byte[] data;
    }

    static List<Part> multipart(String type, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;   // 分隔行后的 CRLF；"--" 结尾时下面找不到空行
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            Part part = new Part();
            part.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                } else if (lower.startsWith("content-type:")) {
                    part.type = line.substring(13).trim();
                }
            }
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String page(boolean privacy) {
        String title = privacy ? "闪果云隐私政策" : "闪果云用户协议";
        String text = privacy
                ? "<p>我们仅收集提供服务所必需的信息：手机号、昵称、头像、实名认证信息及您提交的任务截图。</p>"
                + "<p>这些信息只用于账号登录、任务发布与审核、收益结算，不会出售给任何第三方。</p>"
                + "<p>您可以在“设置”中修改资料或注销账号，注销后我们将删除您的个人信息。</p>"
                : "<p>欢迎使用闪果云。注册即表示您同意遵守本协议。</p>"
                + "<p>发布者应如实描述任务并按时审核；接单者应按步骤真实完成任务，不得作弊。</p>"
                + "<p>平台按任务金额收取服务费，奖励在审核通过后存入余额，可申请提现。</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + text + "</body></html>";
    }

    private static void json(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
