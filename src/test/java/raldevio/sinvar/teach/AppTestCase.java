package raldevio.sinvar.teach;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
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

    /**
     * The stub server of the running test. failWhileDown replaces it with a new instance, so read
     * this field after that call, never a copy taken before it.
     */
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start();
        // Plain-http requests from the app go through this proxy to the stub, whatever host they
        // name. Only http URLs are rerouted, not https.
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Rewritten each time a server starts, because a new server may get a different port.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        // runs what the test left queued, such as ButterKnife's re-enabling of clicks after the last one
        shadowOf(Looper.getMainLooper()).idle();
        // Stopped only after the idle above, so work still queued runs while the server is up.
        server.stop();
    }

    /** Saves a login as the app does, so that its start logs in with it. */
    protected void saveLogin(String phone, String password) {
        Utils.saveDataInSP("un", phone);
        Utils.saveDataInSP("pw", password);
    }

    /** Starts the app as a user with a saved login (or as a guest for null) and returns its home screen. */
    protected MainActivity start(String phone) {
        // A null phone leaves no saved login, so the app starts as a guest.
        if (phone != null) {
            // Every test user logs in with this same password.
            saveLogin(phone, "123456");
        }
        // FirstPageActivity is the entry screen and opens MainActivity by itself. follow waits for
        // that and builds it.
        return follow(launch(FirstPageActivity.class), MainActivity.class);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        // setup() runs create, start, postCreate, resume and visible, so the screen is fully shown
        // and attached to a window.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits for the screen that {@code from} opens, checks its class and starts it as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        // A wrong target fails here with both class names, instead of as a ClassCastException at
        // the cast below.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Built from the intent so the new screen gets its extras, as the system would pass them.
        return (T) Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits for the next screen that {@code from} starts. */
    protected Intent nextStarted(Activity from) {
        return waitFor(() -> shadowOf(from).getNextStartedActivity());
    }

    /** Runs the main thread, its clock included, until the condition gives a non-null, non-false value. */
    protected <V> V waitFor(Callable<V> condition) {
        // The deadline is wall-clock time. Replies come from the stub on other threads in real
        // time, while the looper's clock moves only when idleFor runs.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Each round moves the main looper's clock on by 100 ms, so posted delays fire
                // without waiting for them in real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                V value = condition.call();
                // A Boolean counts only when it is true. Any other non-null value is accepted and
                // returned.
                if (value != null && !Boolean.FALSE.equals(value)) {
                    return value;
                }
                // This real pause gives the server and network threads time to deliver.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // A condition that throws, such as text() on a view that is not there yet, fails the
            // test at once and is not retried.
            throw new AssertionError(e);
        }
        fail("timed out");
        // Never reached, because fail throws. This line only satisfies the compiler.
        return null;
    }

    protected void waitForToast(String text) {
        // Only the latest toast is checked. A stale toast with the same text would match at once,
        // which is why click and failWhileDown reset toasts first.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** With the server down, a refresh and a load-more of the list each say 网络不给力, the refresh stopped; then a new server is up. */
    protected void failWhileDown(BGARefreshLayout list) {
        // Requests now fail to connect, because the proxy still points at the stopped port.
        server.stop();
        list.beginRefreshing();
        waitForToast("网络不给力");
        // The refresh must end by itself after the failure, or the layout would stay in the
        // refreshing state.
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, list.getCurrentRefreshStatus());
        // Cleared so the next wait needs a new toast from the load-more, not the one left by the
        // refresh.
        ShadowToast.reset();
        list.beginLoadingMore();
        waitForToast("网络不给力");
        // Repoints the proxy at the new server's port.
        startServer();
    }

    /** Taps the view, last toast cleared, with the main looper run around it (ButterKnife ignores taps until it turns). */
    protected static void click(View view) {
        // Runs the task ButterKnife posts after a click. Without it, a second tap in quick
        // succession is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the toast here means a later waitForToast sees only what this tap produced.
        ShadowToast.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the screen's view with the id. */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The adapter's own view for the row. */
    protected static View row(ListView list, int position) {
        // Passing no convertView gives a new view, so it shows the adapter's current data. Once
        // the list has headers, positions count them, and position 0 is the header.
        return list.getAdapter().getView(position, null, list);
    }

    /** Clicks the row as a user does, with the adapter's view and id for it. */
    protected static void clickRow(ListView list, int position) {
        // Calls the list's OnItemClickListener with the same view, position and id a real tap
        // would pass.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
    }

    /** The text of the screen's TextView with the id. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the TextView with the id under root. */
    protected static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView. Inside waitFor, that fails
        // the test at once.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the text into the screen's EditText with the id. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The views of the type under root, root included, in layout order. */
    protected static <V extends View> List<V> views(View root, Class<V> type) {
        // Walks the tree depth first, parent before its children, which gives the layout order.
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Turns the picker dialog's first wheels to the rows and presses its 确定 (running nothing queued before it). */
    protected static void confirm(Dialog dialog, int... rows) {
        View root = dialog.getWindow().getDecorView();
        // Wheels are taken in layout order: rows[0] goes to the first wheel and so on. Wheels
        // beyond rows.length are left as they are.
        List<NumberPicker> wheels = views(root, NumberPicker.class);
        for (int i = 0; i < rows.length; i++) {
            // NumberPicker.setValue does not call the value-change listener, so no other wheel
            // reacts to this change.
            wheels.get(i).setValue(rows[i]);
        }
        for (Button button : views(root, Button.class)) {
            // Compared with contentEquals because getText returns a CharSequence. Every button
            // with this label is pressed.
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
    }

    /** Taps the view that opens a picker (again while its first wheel is empty, its list still loading) and confirms the rows. */
    protected void pick(Activity screen, int id, int... rows) {
        // Each attempt taps again. getLatestDialog then gives the dialog opened by that tap.
        confirm(waitFor(() -> {
            click(screen, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // An empty first entry means the picker's list has not arrived yet. If the wheel has
            // no displayed values, this throws and the test fails.
            if (!views(dialog.getWindow().getDecorView(), NumberPicker.class).get(0).getDisplayedValues()[0].isEmpty()) {
                return dialog;
            }
            // The empty dialog is dismissed so the next tap opens a new one, built from the loaded
            // list.
            dialog.dismiss();
            return null;
        }), rows);
    }

    /** Taps the view that opens a date dialog, sets the day and confirms. */
    protected static void date(Activity screen, int id, int year, int month, int day) {
        click(screen, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 0 is January.
        views(dialog.getWindow().getDecorView(), DatePicker.class).get(0).updateDate(year, month, day);
        confirm(dialog);
    }
}
