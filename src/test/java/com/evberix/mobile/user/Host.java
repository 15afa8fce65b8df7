package com.evberix.mobile.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evberix.mobile.user.net.ApiClient;
import com.evberix.mobile.user.support.BeanCache;
import com.sun.net.httpserver.HttpServer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.ApiStandIn;

/**
 * Does the host's part around the app under Robolectric: starts it from the manifest's launcher,
 * starts each activity the app asks for, lets the main looper run while replies arrive, and reads
 * the screen.
 */
public final class Host {
    private Host() {
    }

    public static BingoApplication app() {
        return (BingoApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names as the launcher. */
    public static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Signs in through the app's own password login and starts the screen it opens next: the main
     * screen, which the location step opens for a user with no store yet.
     */
    public static MainActivity signIn(String phone, String password) {
        LoginActivity login = start(new Intent(app(), LoginActivity.class).putExtra("is_phone_login", true));
        login.usernameInput.setText(phone);
        login.passwordInput.setText(password);
        login.findViewById(R.id.login).performClick();
        runUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);
        MainActivity main = follow();
        settle();
        return main;
    }

    /**
     * Lets the app finish what it started, as a user waits for a screen to load: runs the main looper
     * until no request of the app's HTTP client is in flight and nothing is left to handle.
     */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ApiClient.client.getThreadPool();
        int[] quiet = {0};
        runUntil(() -> {
            boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                    && shadowOf(Looper.getMainLooper()).isIdle();
            quiet[0] = idle ? quiet[0] + 1 : 0;
            return quiet[0] >= 5;
        });
    }

    /** Starts the activity the app asked for last, or returns null when it asked for none. */
    public static <T extends Activity> T follow() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : start(next);
    }

    /** Runs the main looper until the condition holds or ten seconds pass. */
    public static boolean runUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's name and the texts of its visible views, one a line. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts of a view and its visible children, one a line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    /** Drags the view down from near its top as a finger does, 4 dp a move and 80 dp in all, and lets go. */
    public static void pull(View view) {
        float step = 4 * view.getResources().getDisplayMetrics().density;
        float x = view.getWidth() / 2f, y = view.getHeight() / 4f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 210, MotionEvent.ACTION_UP, x, y + 20 * step, 0));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The stand-in's listener for one scheme, "http" or "https". */
    public static HttpServer listener(ApiStandIn server, String scheme) throws ReflectiveOperationException {
        Field field = ApiStandIn.class.getDeclaredField(scheme);
        field.setAccessible(true);
        return (HttpServer) field.get(server);
    }

    /** From now on the stand-in answers this path with the body, as a server in another state would. */
    public static void answer(ApiStandIn server, String path, String body) throws ReflectiveOperationException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        for (String scheme : new String[] {"http", "https"}) {
            HttpServer listener = listener(server, scheme);
            try {
                listener.removeContext(path);
            } catch (IllegalArgumentException none) {
                // the path had no answer of its own yet
            }
            listener.createContext(path, x -> {
                x.getRequestBody().readAllBytes();
                x.sendResponseHeaders(200, bytes.length);
                x.getResponseBody().write(bytes);
                x.close();
            });
        }
    }

    /** The app's process-wide state starts anew, as in a new process: the carts and the WeChat handle. */
    public static void newProcess() throws Exception {
        BeanCache.getInstance().clear();
        Field wx = BingoApplication.class.getDeclaredField("wxApi");
        wx.setAccessible(true);
        wx.set(null, null);
    }
}
