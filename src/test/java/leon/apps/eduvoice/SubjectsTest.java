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

import leon.apps.eduvoice.Activities.Chat.ChatActivity;
import leon.apps.eduvoice.Activities.MainMenu.MainMenuActivity;
import leon.apps.eduvoice.Activities.TopicActivity;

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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Subject not selected", ShadowToast.getTextOfLatestToast());
        assertTrue(topics.isFinishing());
    }
}
