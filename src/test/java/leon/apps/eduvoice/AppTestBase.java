package leon.apps.eduvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import leon.apps.eduvoice.Utilities.Connection.PHP.Account.AccountPHPConnection;
import leon.apps.eduvoice.Utilities.Connection.phpconnection;
import standin.ApiServer;

/**
 * Runs each test against a fresh stand-in API, as the app reaches it through phpconnection.rootPath.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = ApiServer.start();
        phpconnection.rootPath = api.rootPath();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    /**
     * The app's calls answer on their own threads and post their results to the main looper, so it
     * is run until the condition holds.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Robolectric records the activities that are started; this creates and shows the last one.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static Dialog waitForDialog(String title) {
        waitFor("a dialog titled " + title, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvTitle)));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Runs one of the app's calls that answer through phpconnection.OnComplete, and returns
     * "done: message" or "error: message".
     */
    public static String outcome(Consumer<phpconnection.OnComplete> call) {
        AtomicReference<String> outcome = new AtomicReference<>();
        call.accept(new phpconnection.OnComplete() {
            @Override
            public void done(String message) {
                outcome.set("done: " + message);
            }

            @Override
            public void error(String message) {
                outcome.set("error: " + message);
            }
        });
        waitFor("the call's answer", () -> outcome.get() != null);
        return outcome.get();
    }

    /**
     * Logs in through the app's own call, which saves the student.
     */
    public static String login(String email, String password) {
        return outcome(done -> new AccountPHPConnection().login(RuntimeEnvironment.getApplication(), email, password, done));
    }

    public static void close(Dialog dialog) {
        dialog.findViewById(R.id.bt_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the list shows its rows, then returns the one at the position.
     */
    public static View row(View root, int listId, int count, int position) {
        waitFor(count + " rows", () -> {
            RecyclerView list = root.findViewById(listId);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && list.findViewHolderForAdapterPosition(position) != null;
        });
        return ((RecyclerView) root.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }
}
