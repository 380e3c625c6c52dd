package raldevio.sinvar.teach;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import raldevio.sinvar.teach.app.activities.FirstPageActivity;
import raldevio.sinvar.teach.app.activities.MainActivity;
import raldevio.sinvar.teach.utils.Utils;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stub server, reached through the JVM's proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        // runs what the test left queued, such as ButterKnife's re-enabling of clicks after the last one
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Saves a login as the app does, so that its start logs in with it. */
    protected void saveLogin(String phone, String password) {
        Utils.saveDataInSP("un", phone);
        Utils.saveDataInSP("pw", password);
    }

    /** Starts the app as a user with a saved login (or as a guest for null) and returns its home screen. */
    protected MainActivity start(String phone) {
        if (phone != null) {
            saveLogin(phone, "123456");
        }
        return follow(launch(FirstPageActivity.class), MainActivity.class);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the screen that {@code from} opens, checks its class and starts it as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main thread, its clock included, until the condition gives a non-null, non-false value. */
    protected <V> V waitFor(Callable<V> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                V value = condition.call();
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
        return null;
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
