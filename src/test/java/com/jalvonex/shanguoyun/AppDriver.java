package com.jalvonex.shanguoyun;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.task.ResultListener;
import app.api.task.UserApi;
import app.util.UserSession;
import com.jalvonex.shanguoyun.bean.GeneralBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Drives the app under Robolectric as a user would: starts activities from the intents the app
 * sends, lets the main looper run while the backend stand-in answers, and reads what shows.
 */
public final class AppDriver {
    private AppDriver() {
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting");
    }

    /** Lets the given time pass on the main looper (delayed posts, countdowns). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass (delayed posts such as a fragment's 500 ms content delay) until the text shows. */
    public static void waitForText(View root, String text) {
        waitFor(() -> {
            advance(50);
            return texts(root).contains(text);
        });
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return launch(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the app to start an activity of the given class and starts it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T followTo(Class<T> cls) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i = nextStarted(); i != null; i = nextStarted()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return (T) follow(found[0]);
    }

    /**
     * Calls one of the app's Api methods and waits for its ResultListener: returns the data, or
     * fails with the message the app would show.
     */
    @SuppressWarnings("unchecked")
    public static <T> T await(Consumer<ResultListener<T>> call) {
        final Object[] out = new Object[1];
        final String[] error = new String[1];
        call.accept(new ResultListener<T>() {
            @Override
            public void onResult(boolean netError, String msg) {
                error[0] = msg == null ? "" : msg;
            }

            @Override
            public void onData(int haspic, T data) {
                out[0] = data;
            }
        });
        waitFor(() -> out[0] != null || error[0] != null);
        if (out[0] == null) {
            fail(error[0]);
        }
        return (T) out[0];
    }

    /**
     * A new account made through the app's own UserApi (SMS code from the backend stand-in,
     * register, log in), left logged in with its session, uuid and id saved as the app does.
     */
    public static void signUp(String phone, String password) {
        UserApi api = new UserApi();
        AppDriver.<GeneralBean.DataBean>await(l -> api.sendSmsCode(phone, "register", l));
        String code = TestApp.server.lastCode(phone);
        AppDriver.<GeneralBean.DataBean>await(l -> api.register(phone, password, code, "user" + phone.substring(7), "", "张三", "北京市 北京市", l));
        logIn(phone, password);
    }

    /**
     * Switches the session to the given account: logs the current one out (which clears the
     * stored uuid and id, else fetchUuid keeps the old ones), logs in through UserApi and fetches
     * the uuid and id, as the app does.
     */
    public static void logIn(String phone, String password) {
        UserApi api = new UserApi();
        UserSession.logout(false);
        UserSession.saveLoginData(await(l -> api.login(phone, password, l)));
        api.fetchUuid();
        waitFor(() -> !UserSession.getUserUuid().isEmpty());
    }

    /** signUp, then real-name verification through UserApi, as the publish gate asks. */
    public static void signUpVerified(String phone, String password) {
        signUp(phone, password);
        AppDriver.<app.api.task.BaseResponse>await(l -> new UserApi().verifyIdentity("张三", "110101199003074518", l));
        UserSession.setHasAuthed(true, true);
    }

    /**
     * Publishes a task for the logged-in, verified user as TaskSend2Activity sends it (HomeTaskApi
     * createTask, addTaskSteps, publishTask; first task type, 北京市, 不限, today + 7 days), after
     * crediting the total price to the user in the backend stand-in's state (deposits stay unpaid).
     * Steps default to a text step and a collect-info step. Returns the task uuid.
     */
    public static String publishTask(String title, String yuan, int num, com.jalvonex.shanguoyun.bean.LocalStepBean... steps) {
        app.api.task.HomeTaskApi api = new app.api.task.HomeTaskApi();
        String type = AppDriver.<List<com.jalvonex.shanguoyun.bean.TaskListSendBean.DataBean.ObjectsBean>>await(
                api::loadTaskTypes).get(0).getTask_type_uuid();
        com.jalvonex.shanguoyun.bean.TaskPriceBean.DataBean price = await(l -> api.loadTaskTotalPrice(type, yuan + "00", String.valueOf(num), l));
        stubs.server.StubState.credit(TestApp.server, UserSession.getPhone(), (long) price.getTask_total_price());
        List<com.jalvonex.shanguoyun.bean.LocalStepBean> list = new ArrayList<>(java.util.Arrays.asList(steps));
        if (list.isEmpty()) {
            list.add(new com.jalvonex.shanguoyun.bean.LocalStepBean(3, "下载并注册", ""));
            list.add(new com.jalvonex.shanguoyun.bean.LocalStepBean(6, "提交注册手机号", ""));
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        String uuid = AppDriver.<com.jalvonex.shanguoyun.bean.TaskCreateBean.DataBean>await(l -> api.createTask(type, title,
                "项目" + title, "按步骤完成" + title, "不限", "1", "1", "北京市", "24", "24", today.toString(),
                today.plusDays(7).toString(), String.valueOf(num), yuan + "00", l)).getTask_uuid();
        AppDriver.<GeneralBean.DataBean>await(l -> api.addTaskSteps(uuid, list, l));
        AppDriver.<GeneralBean.DataBean>await(l -> api.publishTask(uuid, l));
        return uuid;
    }

    /**
     * Answers the UniversialDialog the activity started for a result by tapping its first button
     * (tv_ok1), and hands the dialog's result back to the activity as Android would.
     */
    public static void confirm(Activity caller) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        while (started != null && (started.intent.getComponent() == null || !started.intent.getComponent().getClassName().endsWith(".UniversialDialog"))) {
            started = shadowOf(caller).getNextStartedActivityForResult();
        }
        if (started == null) {
            fail("no dialog started");
        }
        Activity dialog = follow(started.intent);
        dialog.findViewById(R.id.tv_ok1).performClick();
        shadowOf(caller).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the activity the caller last asked a result of (of the given class), lets the action
     * work it as a user would, and hands the result it set back to the caller, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T answer(Activity caller, Class<T> cls, Consumer<T> action) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        while (started != null && (started.intent.getComponent() == null || !started.intent.getComponent().getClassName().equals(cls.getName()))) {
            started = shadowOf(caller).getNextStartedActivityForResult();
        }
        if (started == null) {
            fail("no " + cls.getSimpleName() + " started");
        }
        T screen = (T) follow(started.intent);
        action.accept(screen);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the visible views under the given view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Clicks the first visible view whose text is the given text. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            fail("no view with text " + text + " in " + texts(root));
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the clickable view around the first visible text equal to the given one (a tab, a grid
     * cell, a list row whose listener sits on the row rather than on the text).
     */
    public static void tap(View root, String text) {
        View v = find(root, text);
        while (v != null && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            fail("nothing clickable with text " + text + " in " + texts(root));
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first visible TextView whose text is the given text, or null. */
    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
