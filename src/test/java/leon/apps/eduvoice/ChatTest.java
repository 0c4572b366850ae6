/*
 * Drives the chat screen for one topic under Robolectric against the test API server, sending
 * typed text, a recorded voice note and a picked image, then reading the rows the message list
 * shows. Each test gets a freshly built chat, and the helpers type and tap submit, then wait
 * through row() until the list holds the expected number of rows, since the app's calls answer off
 * the main thread. Shadows stand in for the device's recorder and media player: one replaces the
 * recorder's stop with a throw, and another reports the played source and its length. Further
 * tests cover adapter positions after an insert and a language choice that changes later replies.
 */
package leon.apps.eduvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import leon.apps.eduvoice.Activities.Chat.AdapterMessagesList;
import leon.apps.eduvoice.Activities.Chat.ChatActivity;
import leon.apps.eduvoice.Utilities.Classes.AIChat;

public class ChatTest extends AppTestBase {
    /**
     * Built anew before each test, so no test sees another's messages or chosen language.
     */
    private ChatActivity chat;

    @Before
    public void openChat() {
        // The extra picks the topic the chat opens with; the replies expected below depend on it.
        Intent intent = new Intent().putExtra("topic_id", 6);
        chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /**
     * Blocks until the list holds exactly count rows and the row at position is bound, so
     * message(2, 1) waits for both the sent text and the reply.
     */
    private View message(int count, int position) {
        return row(chat.getWindow().getDecorView(), R.id.recyclerView, count, position);
    }

    /**
     * Only starts the exchange; the answer arrives later, so callers read rows through message()
     * rather than right away.
     */
    private void send(String text) {
        type(chat, R.id.editText, text);
        chat.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void typedMessageAndTheRenderedReplyAppearInOrder() {
        send("What is chlorophyll?");
        assertEquals("What is chlorophyll?", text(message(2, 0), R.id.textView));
        assertEquals("Photosynthesis (en): you asked \"What is chlorophyll?\". Message 1 of this chat.",
                text(message(2, 1), R.id.textView));
        // Sending clears the input box, so the next send starts from empty text.
        assertEquals("", text(chat.getWindow().getDecorView(), R.id.editText));

        send("And in plants?");
        // The reply's number follows the row it lands on: the first reply at index 1 read Message
        // 1, and with four rows the new reply at index 3 reads Message 3.
        assertTrue(text(message(4, 3), R.id.textView).endsWith("Message 3 of this chat."));
    }

    @Test
    public void voiceNoteIsRecordedUploadedTranscribedAndSent() throws Exception {
        // The permission is granted before the tap, and the test then expects the recording dialog
        // to be showing at once with its timer at 00:00.
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.btnMic).performClick();
        Dialog recording = ShadowDialog.getLatestDialog();
        assertTrue(recording.isShowing());
        assertEquals("00:00", text(recording.getWindow().getDecorView(), R.id.tvRecordingTimer));

        // Robolectric's MediaRecorder writes nothing: the test speaks into the recorder's file.
        File voice = new File(chat.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "eduvoice_voice.m4a");
        // The 1234 bytes come back in the transcription the API returns, which shows that the file
        // itself was uploaded.
        Files.write(voice.toPath(), new byte[1234]);
        // Stopping closes the dialog and puts the transcription in the list as the user's own
        // message at row 0.
        recording.findViewById(R.id.btnStopRecording).performClick();
        assertFalse(recording.isShowing());
        assertEquals("Voice note of 1234 bytes (en)", text(message(2, 0), R.id.textView));
    }

    /** A device's recorder: stopped before it has captured anything, it throws. */
    @Implements(MediaRecorder.class)
    public static class ShadowRecorderStoppedTooSoon extends ShadowMediaRecorder {
        /**
         * Under this test's Config, this replaces MediaRecorder.stop for every recorder the app
         * creates.
         */
        @Implementation
        protected void stop() {
            throw new RuntimeException("stop failed");
        }
    }

    @Test
    @Config(shadows = ShadowRecorderStoppedTooSoon.class)
    public void voiceNoteStoppedAtOnceEndsInAnErrorNotACrash() {
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.btnMic).performClick();
        // Stop is tapped straight away and hits the throwing stop; the test passes only if an
        // Error dialog is shown with the upload message.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnStopRecording).performClick();
        Dialog error = waitForDialog("Error");
        assertEquals("Failed to upload your audio", text(error.getWindow().getDecorView(), R.id.tvMessage));
    }

    @Test
    public void pickedImageIsUploadedAndSentWithItsUrl() throws Exception {
        chat.findViewById(R.id.btnAttach).performClick();
        // Robolectric records the started pick intent instead of opening a picker, and the same
        // intent is used to deliver the result.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = File.createTempFile("leaf", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // The text is typed before the result arrives, and the reply below quotes it, so it is
        // sent together with the image.
        type(chat, R.id.editText, "What is this?");
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        View sent = message(2, 0);
        assertEquals(View.VISIBLE, sent.findViewById(R.id.imageView).getVisibility());
        String reply = text(message(2, 1), R.id.textView);
        // The pattern escapes ? and the dots; the reply names the upload 1.jpg, the name the API
        // gave the stored file.
        assertTrue(reply, reply.matches(".*you asked \"What is this\\?\" and attached 1\\.jpg\\..*"));
    }

    @Test
    public void listeningPlaysTheSpokenReplyAndTheButtonPulsesUntilItEnds() {
        List<DataSource> played = new ArrayList<>();
        // Records each source the player is handed and reports it as 10000 ms long with no delay,
        // so playback ends after ten seconds of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(10000, 0);
        });
        send("Explain osmosis");
        View button = message(2, 1).findViewById(R.id.imageButton);
        button.performClick();
        waitFor("the reply to play", () -> !played.isEmpty());
        // The spoken reply is fetched from files/1.wav under the API's root.
        assertEquals(DataSource.toDataSource(api.rootPath() + "files/1.wav"), played.get(0));
        waitFor("the button to pulse", () -> pulsing(message(2, 1)));

        // Eleven seconds pass the reported ten-second length, so playback completes and the button
        // has to return to rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitFor("the button to rest", () -> !pulsing(message(2, 1)));
    }

    @Test
    public void aMessageInsertedAboveTheShownOnesLeavesEachRowTappingItsOwnMessage() {
        send("What is chlorophyll?");
        View reply = message(2, 1);
        AdapterMessagesList adapter = (AdapterMessagesList) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter();
        List<String> tapped = new ArrayList<>();
        adapter.setOnItemClickListener((view, obj, pos) -> tapped.add(pos + ": " + obj.message));
        AIChat earlier = new AIChat();
        earlier.message = "An earlier question";
        // Inserting at 0 moves the reply from position 1 to 2 without rebinding the row captured
        // above.
        adapter.insertItem(0, earlier);
        reply.findViewById(R.id.parent).performClick();
        // The tap must report the reply's new position, 2, and its own message; the raw message
        // keeps the ** markers that the rendered text view left out.
        assertTrue(tapped.get(0), tapped.get(0).startsWith("2: **Photosynthesis** (en)"));
    }

    /** The playing row's button is white on red; the others are purple on grey. */
    private static boolean pulsing(View row) {
        ImageButton button = row.findViewById(R.id.imageButton);
        // Only the tint's default colour is read, white while playing.
        return button.getImageTintList().getDefaultColor() == Color.WHITE;
    }

    @Test
    public void chosenLanguageGoesWithTheNextMessages() {
        // The menu item opens a list of six languages in which English comes first and is checked,
        // and Zulu is at index 3.
        shadowOf(chat).clickMenuItem(R.id.action_language);
        Dialog languages = ShadowDialog.getLatestDialog();
        View english = row(languages.getWindow().getDecorView(), R.id.rvLanguages, 6, 0);
        assertEquals(View.VISIBLE, english.findViewById(R.id.ivCheck).getVisibility());
        View zulu = row(languages.getWindow().getDecorView(), R.id.rvLanguages, 6, 3);
        assertEquals("Zulu", text(zulu, R.id.tvLanguageName));
        // A tap closes the dialog, and the next reply carries zu in place of en.
        zulu.findViewById(R.id.itemRoot).performClick();
        assertFalse(languages.isShowing());

        send("Sawubona");
        assertTrue(text(message(2, 1), R.id.textView).startsWith("Photosynthesis (zu)"));
    }
}
