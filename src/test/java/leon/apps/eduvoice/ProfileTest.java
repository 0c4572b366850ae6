/*
 * Tests the profile screen and the account calls against the test API after an account is logged
 * in through the app's own call, which saves the student that the profile then loads. The edit
 * forms open as dialog fragments through openForm and are sent through submit; the server's
 * answers arrive as Success or Error dialogs found by waitForDialog. Other tests cover the two
 * about rows and the three-step forgot-password flow, which reads the sent code from the API's
 * outbox.
 */
package leon.apps.eduvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import leon.apps.eduvoice.Activities.ProfileActivity;
import leon.apps.eduvoice.Activities.SplashActivity;
import leon.apps.eduvoice.Fragments.DialogAboutAppFragment;
import leon.apps.eduvoice.Utilities.Connection.PHP.Account.AccountPHPConnection;

public class ProfileTest extends AppTestBase {
    private ProfileActivity profile;

    @Before
    public void openProfile() {
        // The login has to succeed before the activity is built, because the profile shows the
        // student it saved; the wait then lasts until the server's copy has been loaded.
        assertEquals("done: Logged in", login("thandi@mail.example", "secret1"));
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor("the profile", () -> shown(R.id.tvUserName).equals("Thandi Mokoena"));
    }

    private String shown(int id) {
        return text(profile.getWindow().getDecorView(), id);
    }

    /** The dialog fragments are laid over the profile's content. */
    private View openForm(int row) {
        profile.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the fragment transaction the tap queued; the form is taken to be the only
        // fragment, at index 0.
        return profile.getSupportFragmentManager().getFragments().get(0).requireView();
    }

    /**
     * Types the last field and taps submit, so the other fields have to be filled first.
     */
    private static void submit(View form, int field, String value) {
        type(form, field, value);
        form.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void profileShowsTheStudentFromTheServer() {
        // The join date goes through DateManager.formatDate, turning the API's timestamp into day,
        // short month and year.
        assertEquals("05 Feb 2024", shown(R.id.tvDateJoined));
        assertEquals("Grade 12", shown(R.id.tvExamsTaken));
    }

    @Test
    public void editedDetailsAreValidatedSavedAndShownAfterDone() {
        View form = openForm(R.id.layPersonalDetails);
        assertEquals("Thandi Mokoena", text(form, R.id.etFullName));
        assertEquals("27821234567", text(form, R.id.etPrimaryPhone));

        // A phone number that is too short is rejected on the device with a toast, so no request
        // is sent and no dialog is shown.
        submit(form, R.id.etPrimaryPhone, "0821234");
        assertEquals("Invalid Primary Phone", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // The valid number is typed back in so that only the name change is sent.
        type(form, R.id.etPrimaryPhone, "27821234567");
        submit(form, R.id.etFullName, "Thandi Nkosi");
        Dialog done = waitForDialog("Success");
        assertEquals("Your details were saved", text(done.getWindow().getDecorView(), R.id.tvMessage));
        close(done);
        // Closing the Success dialog reloads the profile and dismisses the form, which leaves no
        // fragments.
        waitFor("the reloaded profile", () -> shown(R.id.tvUserName).equals("Thandi Nkosi"));
        assertTrue(profile.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void passwordChangesOnlyWithTheRightCurrentPassword() {
        View form = openForm(R.id.layPassword);
        type(form, R.id.etNewPassword, "newpass1");
        type(form, R.id.etConfirmPassword, "newpass1");
        submit(form, R.id.etCurrentPassword, "notmine1");
        Dialog error = waitForDialog("Error");
        assertEquals("The current password is wrong", text(error.getWindow().getDecorView(), R.id.tvMessage));
        // The form stays open after an Error dialog, so the same view is filled again below.
        close(error);

        submit(form, R.id.etCurrentPassword, "secret1");
        close(waitForDialog("Success"));
        // After the change the old password is refused and only the new one logs in.
        assertEquals("error: Incorrect email or password", login("thandi@mail.example", "secret1"));
        assertEquals("done: Logged in", login("thandi@mail.example", "newpass1"));
    }

    @Test
    public void aboutRowsOpenTheAboutDialogAndASplashThatClosesItself() {
        openForm(R.id.layAppVersion);
        assertTrue(profile.getSupportFragmentManager().getFragments().get(0) instanceof DialogAboutAppFragment);

        // The about row opens a splash that finishes by itself after SPLASH_MILLIS without
        // starting another screen, and the profile stays open beneath it.
        profile.findViewById(R.id.layAboutApp).performClick();
        SplashActivity splash = next(profile, SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(profile.isFinishing());
    }

    @Test
    public void forgotPasswordCallsSendACodeCheckItAndSetTheNewPassword() {
        Context context = RuntimeEnvironment.getApplication();
        AccountPHPConnection account = new AccountPHPConnection();
        assertEquals("error: No account has this email",
                outcome(done -> account.forgotPasswordSendCode(context, "nobody@mail.example", done)));
        assertEquals("done: A reset code was sent to your email",
                outcome(done -> account.forgotPasswordSendCode(context, "thandi@mail.example", done)));
        String mail = api.outbox.get(0);
        // The API's outbox holds the mail that was sent, and the code is its last six characters.
        String code = mail.substring(mail.length() - 6);
        // Picks a six-digit code that surely differs from the real one.
        String wrong = code.equals("000000") ? "111111" : "000000";

        assertEquals("error: The code is wrong", outcome(done -> account.forgotPasswordCheck(context, "thandi@mail.example", wrong, done)));
        assertEquals("done: The code is right", outcome(done -> account.forgotPasswordCheck(context, "thandi@mail.example", code, done)));
        // New passwords that do not match are refused even when the code is right.
        assertEquals("error: The new passwords do not match",
                outcome(done -> account.forgotPasswordChange(context, "thandi@mail.example", code, "reset123", "reset124", done)));
        assertEquals("done: Your password was changed",
                outcome(done -> account.forgotPasswordChange(context, "thandi@mail.example", code, "reset123", "reset123", done)));
        assertEquals("done: Logged in", login("thandi@mail.example", "reset123"));
    }
}
