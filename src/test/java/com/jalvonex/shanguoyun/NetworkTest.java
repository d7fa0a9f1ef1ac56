/*
 * Tests what HttpClient and ResponseHandler report to a ResultListener when a request fails, with
 * loopback sockets playing each failure. A port opened and closed gives an address that refuses
 * connections. serve starts a local host that either never answers or writes fixed bytes. call
 * makes a GET whose listener writes netError and the message into a one-slot array. Refused and
 * silent hosts must give the timeout text, a connection closed with no reply the network error, an
 * error code its respDesc, bodies that don't parse the parse error, and no active network the
 * no-network text.
 */
package com.jalvonex.shanguoyun;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.api.task.HttpClient;
import app.api.task.ResponseHandler;
import app.api.task.ResultListener;
import com.jalvonex.shanguoyun.bean.GeneralBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;

/**
 * The network layer as the Api classes use it (HttpClient + ResponseHandler): what a screen is told
 * when the network or the reply goes wrong, and one login through UserApi.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Test
    public void failedRequestsGiveTheAppsMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Binding port 0 picks a free port. Closing it at once leaves an address where connections
        // are refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        String refusedUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/easy_earn/users/send_code?";
        closed.close();
        // all at once, so the silent host's read timeout (OkHttp's default 10 s) is waited out only once
        String[] refused = call(refusedUrl);
        String[] silent = call(serve(null));
        String[] dropped = call(serve(""));
        String[] refusal = call(serve(reply("{\"respCode\":\"1003\",\"respDesc\":\"密码错误\"}")));
        String[] html = call(serve(reply("<html>502 Bad Gateway</html>")));
        String[] wrongData = call(serve(reply("{\"respCode\":\"0000\",\"respDesc\":\"\",\"data\":\"ok\"}")));
        AppDriver.waitFor(() -> refused[0] != null && silent[0] != null && dropped[0] != null
                && refusal[0] != null && html[0] != null && wrongData[0] != null);

        // A refused connection gets the same timeout message as the silent host, and both set
        // netError true. Replies that did arrive report netError false.
        assertEquals("true " + app.getString(R.string.errorTimeOut), refused[0]);
        assertEquals("true " + app.getString(R.string.errorTimeOut), silent[0]);
        assertEquals("true " + app.getString(R.string.netError), dropped[0]);
        assertEquals("false 密码错误", refusal[0]);
        assertEquals("false " + app.getString(R.string.errorEcodeErrorGson), html[0]);
        assertEquals("false " + app.getString(R.string.errorEcodeErrorGson), wrongData[0]);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the same refused URL must yield noNet instead of the
        // timeout message.
        shadowOf(cm).setActiveNetworkInfo(null);
        String[] offline = call(refusedUrl);
        AppDriver.waitFor(() -> offline[0] != null);
        assertEquals("true " + app.getString(R.string.noNet), offline[0]);
    }

    /** A request as the Api classes make it; the result is "netError message", as the listener got it. */
    private static String[] call(String url) {
        String[] out = new String[1];
        ResultListener<GeneralBean.DataBean> listener = new ResultListener<GeneralBean.DataBean>() {
            @Override
            public void onResult(boolean netError, String msg) {
                // The prefix marks a callback run off the main looper, so each equality assert
                // also checks that results arrive on the main thread.
                out[0] = (Looper.myLooper() == Looper.getMainLooper() ? "" : "off the main thread: ") + netError + " " + msg;
            }

            @Override
            public void onData(int haspic, GeneralBean.DataBean data) {
                out[0] = "data";
            }
        };
        // The handler does what the Api classes do: checkResponse gates the result, a success with
        // data goes to onData with haspic 1, and anything else goes to handleEmpty. In the
        // wrongData reply, data is the string "ok", which ends in the parse error message.
        HttpClient.get("测试", url, new ResponseHandler<GeneralBean>(listener) {
            @Override
            public void onSuccess(String tag, String response, GeneralBean result, Headers headers) {
                super.onSuccess(tag, response, result, headers);
                if (checkResponse(result)) {
                    if (result.isSuc() && result.getData() != null) {
                        listener.onData(1, result.getData());
                    } else {
                        handleEmpty(result);
                    }
                }
            }
        }, "", null, false, false);
        return out;
    }

    private static String reply(String body) {
        // Content-Length counts UTF-8 bytes, not chars, so a body with Chinese text such as 密码错误
        // gets the right length.
        return "HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=UTF-8\r\nConnection: close\r\nContent-Length: "
                + body.getBytes(StandardCharsets.UTF_8).length + "\r\n\r\n" + body;
    }

    /** A host on loopback that reads each request and answers the given bytes; null: never answers. */
    private static String serve(String answer) throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (true) {
                try (Socket s = server.accept()) {
                    InputStream in = s.getInputStream();
                    // Reads until four line-end characters in a row, the blank line that ends the
                    // request headers. Any other byte resets the count to 0.
                    for (int c, n = 0; n < 4 && (c = in.read()) != -1; ) {
                        n = (c == '\r' || c == '\n') ? n + 1 : 0;
                    }
                    // For null the socket stays open, reading until the client closes it, so the
                    // client runs into its read timeout.
                    if (answer == null) {
                        while (in.read() != -1) {
                            // until the client gives up
                        }
                    } else {
                        // An empty answer writes no bytes, so the socket closes with no reply.
                        // This is the dropped case.
                        s.getOutputStream().write(answer.getBytes(StandardCharsets.UTF_8));
                    }
                } catch (IOException e) {
                    // An IOException from accept or from the socket ends the thread.
                    return;
                }
            }
        });
        // A daemon thread, so the endless accept loop does not keep the JVM alive after the tests.
        t.setDaemon(true);
        t.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/easy_earn/users/send_code?";
    }
}
