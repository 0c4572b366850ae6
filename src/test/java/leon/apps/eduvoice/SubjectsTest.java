/*
 * Tests the subject and topic screens. A subject row in the Subjects tab opens TopicActivity with
 * its subject id, and a topic row opens ChatActivity with its topic id. A TopicActivity started
 * without a subject shows a toast and finishes. The last case points phpconnection.rootPath at a
 * local socket that holds the subjects request, leaves the tab while it waits, then answers and
 * checks that no thread died of an uncaught exception.
 */
package leon.apps.eduvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import leon.apps.eduvoice.Activities.Chat.ChatActivity;
import leon.apps.eduvoice.Activities.MainMenu.MainMenuActivity;
import leon.apps.eduvoice.Activities.TopicActivity;
import leon.apps.eduvoice.Utilities.Connection.phpconnection;

public class SubjectsTest extends AppTestBase {

    @Test
    public void subjectsLeadToTheirOwnTopicsAndATopicToItsChat() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        ((BottomNavigationView) menu.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_subject);
        View mathematics = row(menu.getWindow().getDecorView(), R.id.recyclerView, 3, 0);
        assertEquals("Mathematics", text(mathematics, R.id.tvSubjectName));
        assertEquals(View.VISIBLE, mathematics.findViewById(R.id.tvSubjectTopics).getVisibility());
        assertNotNull(((ImageView) mathematics.findViewById(R.id.ivImage)).getDrawable());

        View sciences = row(menu.getWindow().getDecorView(), R.id.recyclerView, 3, 1);
        assertEquals("Physical Sciences", text(sciences, R.id.tvSubjectName));
        sciences.performClick();
        TopicActivity topics = next(menu, TopicActivity.class);
        // The -1 default makes a missing extra fail here; Physical Sciences, the second row, must
        // pass id 2.
        assertEquals(2, topics.getIntent().getIntExtra("subject_id", -1));
        assertEquals("Newton's laws", text(row(topics.getWindow().getDecorView(), R.id.recyclerView, 2, 0), R.id.tvSubjectName));
        View circuits = row(topics.getWindow().getDecorView(), R.id.recyclerView, 2, 1);
        assertEquals("Electric circuits", text(circuits, R.id.tvSubjectName));

        circuits.performClick();
        ChatActivity chat = next(topics, ChatActivity.class);
        assertEquals(5, chat.getIntent().getIntExtra("topic_id", -1));
    }

    @Test
    public void topicsWithoutASubjectSayItAndClose() {
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();
        // Runs what the activity posted to the main looper while starting, so a toast or finish
        // queued there has happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Subject not selected", ShadowToast.getTextOfLatestToast());
        assertTrue(topics.isFinishing());
    }

    @Test
    public void subjectsThatArriveAfterTheTabWasLeftAreDropped() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Gathers exceptions from any thread without its own handler; the list is copy-on-write
        // since the request thread may add to it while this thread reads it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try (ServerSocket slowApi = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            phpconnection.rootPath = "http://127.0.0.1:" + slowApi.getLocalPort() + "/";
            MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
            BottomNavigationView tabs = menu.findViewById(R.id.nav_view);
            tabs.setSelectedItemId(R.id.navigation_subject);
            shadowOf(Looper.getMainLooper()).idle();
            Thread caller;
            // accept blocks until the app connects, so the subjects request is in flight and stays
            // unanswered until the reply below.
            try (Socket request = slowApi.accept()) {
                // Picks the thread with a SubjectPHPConnection frame on its stack so it can be
                // joined after the reply; get() throws and fails the test if none is found.
                caller = Thread.getAllStackTraces().entrySet().stream().filter(t -> Arrays.stream(t.getValue())
                        .anyMatch(f -> f.getClassName().contains("SubjectPHPConnection"))).findFirst().get().getKey();
                tabs.setSelectedItemId(R.id.navigation_home);
                shadowOf(Looper.getMainLooper()).idle();
                BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream(), StandardCharsets.UTF_8));
                while (!in.readLine().isEmpty()) ;
                // Content-Length 26 is the byte length of the JSON body, a successful reply with
                // an empty list.
                request.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: 26\r\nConnection: close\r\n\r\n"
                        + "{\"success\":true,\"data\":[]}").getBytes(StandardCharsets.UTF_8));
            }
            // Waits up to ten seconds for the request thread to handle the late reply, so a crash
            // there is recorded before the check.
            caller.join(10000);
        } finally {
            // Restores the process-wide default handler so later tests' crashes are not collected
            // here.
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
        assertEquals("[]", crashes.toString());
    }
}
