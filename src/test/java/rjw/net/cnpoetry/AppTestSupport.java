package rjw.net.cnpoetry;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rjw.net.baselibrary.bean.Register;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.utils.UserStorage;
import server.ApiServer;

/**
 * Runs the server stand-in in this JVM, points the app at it (system property cnpoetry.server),
 * and helps drive screens: the app's answers come on the main looper from OkHttp's threads.
 */
public final class AppTestSupport {

    private static ApiServer server;

    private AppTestSupport() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("cnpoetry.server", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds, for at most 30 s (a slow machine). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets running requests finish: the main looper idles until nothing new arrives for 300 ms. */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 10_000;
        while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).idle();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A user signed in as after an SMS login: the login answer and the getUser answer stored where
     * the app's LoginPresenter stores them. Returns the token.
     */
    public static String signIn(String mobile) {
        post("api/sms/send", "mobile", mobile, "event", "mobilelogin");
        String login = post("api/user/mobilelogin", "mobile", mobile, "captcha", server().store().lastSmsCode(mobile));
        String token = ((Register) GsonUtils.fromJson(login, Register.class)).getData().getUserinfo().getToken();
        Context context = RuntimeEnvironment.getApplication();
        UserStorage.getInstance().refreshUserInfo(context, post("api/user/getUser", "token", token));
        UserUtils.getInstance().refreshUserInfo(context, login);
        return token;
    }

    /** A form POST straight to the server stand-in; returns the body. */
    public static String post(String path, String... params) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server().baseUrl() + path).post(form.build()).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs body with every request sent to a port where nothing listens, as with no network. */
    public static void offline(Runnable body) {
        String local = System.getProperty("cnpoetry.server");
        System.setProperty("cnpoetry.server", "http://127.0.0.1:9/");
        try {
            body.run();
        } finally {
            System.setProperty("cnpoetry.server", local);
        }
    }

    /**
     * FileProvider keeps the folders of an authority in a static map, and this JVM runs many tests,
     * each with its own temporary folders: forget the last test's.
     */
    public static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T launch(Class<T> activity) {
        server();
        ActivityController<T> controller = Robolectric.buildActivity(activity).setup();
        settle();
        return controller.get();
    }

    /** Lays out a list inside a screen so that its rows are bound. */
    public static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
    }

    /** Pulls a list up (load more) or down (refresh) and waits until it has settled again. */
    public static void pull(Activity a, SmartRefreshLayout list, boolean up) {
        layout(a);
        assertTrue(up ? list.autoLoadMore() : list.autoRefresh());
        for (int i = 0; i < 2 || i < 20 && list.getState() != RefreshState.None; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            settle();
            layout(a);
        }
    }

    /** The texts that a screen shows, one visible TextView a line. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
