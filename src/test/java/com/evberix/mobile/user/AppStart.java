package com.evberix.mobile.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.ApiStandIn;

/**
 * The start: the API stand-in, then the app from its launcher as a device runs it. A first run pages
 * through the guide as a user swipes; the splash delay passes; each screen the app opens is started.
 * Prints the screen it reaches. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiStandIn server = ApiStandIn.start();
        try {
            Activity screen = Host.launch();
            if (screen instanceof SplashActivity) {
                for (int page = 1; page <= 3; page++) {
                    ((SplashActivity) screen).viewPager.setCurrentItem(page);
                }
            }
            for (int step = 0; step < 10; step++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
                Host.runUntil(() -> shadowOf(Host.app()).peekNextStartedActivity() != null);
                Activity next = Host.follow();
                if (next == null) {
                    break;
                }
                screen = next;
            }
            System.out.println(Host.screen(screen));
        } finally {
            server.stop();
        }
    }
}
