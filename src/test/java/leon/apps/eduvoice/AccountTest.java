package leon.apps.eduvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import leon.apps.eduvoice.Activities.LoginActivity;
import leon.apps.eduvoice.Activities.MainMenu.MainMenuActivity;
import leon.apps.eduvoice.Activities.ProfileActivity;
import leon.apps.eduvoice.Activities.SignUpActivity;
import leon.apps.eduvoice.Activities.SplashActivity;
import leon.apps.eduvoice.Utilities.Classes.Student;
import leon.apps.eduvoice.Utilities.Saves.Saves;

public class AccountTest extends AppTestBase {

    private static Student savedStudent() {
        return new Saves(RuntimeEnvironment.getApplication()).getCurrentUser();
    }

    private SignUpActivity signUpForm(String name, String email) {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        Spinner grades = activity.findViewById(R.id.gradeSpinner);
        waitFor("the grades", () -> grades.getAdapter() != null);
        assertEquals(3, grades.getAdapter().getCount());
        assertEquals("Grade 10", grades.getAdapter().getItem(0));
        type(activity, R.id.etName, name);
        type(activity, R.id.etEmail, email);
        type(activity, R.id.etPhone, "27831112222");
        type(activity, R.id.etPassword, "pass1234");
        return activity;
    }

    @Test
    public void signUpSavesTheNewStudentAndProceedsToTheSplash() {
        SignUpActivity activity = signUpForm("Sipho Dlamini", "sipho@mail.example");
        ((Spinner) activity.findViewById(R.id.gradeSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSubmit).performClick();

        Dialog dialog = waitForDialog("Sipho Dlamini");
        Student student = savedStudent();
        assertEquals("sipho@mail.example", student.email);
        assertEquals("Grade 11", student.grade);
        assertFalse(Saves.getToken(activity).isEmpty());
        close(dialog);
        next(activity, SplashActivity.class);
    }

    @Test
    public void signUpWithATakenEmailShowsTheServersRefusal() {
        SignUpActivity activity = signUpForm("Another Thandi", "thandi@mail.example");
        activity.findViewById(R.id.btnSubmit).performClick();

        Dialog dialog = waitForDialog("Error");
        assertEquals("An account with this email already exists", text(dialog.getWindow().getDecorView(), R.id.tvMessage));
        assertNull(savedStudent());
    }

    @Test
    public void fieldChecksStopAtTheFirstBadFieldAndSendNothing() {
        SignUpActivity activity = signUpForm("Sipho Dlamini", "not-an-email");
        type(activity, R.id.etPhone, "0821234");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertNotNull(((EditText) activity.findViewById(R.id.etEmail)).getError());
        assertNull(((EditText) activity.findViewById(R.id.etPhone)).getError());
        assertEquals("Invalid email, Format e.g. user@mail.example", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.etEmail, "sipho@mail.example");
        type(activity, R.id.etPhone, "27831112222");
        type(activity, R.id.etPassword, "12345");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Password must be at least 6 characters", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etPhone, "thandi@mail.example");
        type(login, R.id.etPassword, "short");
        login.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Password must be at least 6 characters", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(savedStudent());
    }

    @Test
    public void logInWelcomesTheStudentOrShowsTheServersMessage() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.etPhone, "thandi@mail.example");
        type(activity, R.id.etPassword, "wrong-password");
        activity.findViewById(R.id.btnSubmit).performClick();
        Dialog error = waitForDialog("Error");
        assertEquals("Incorrect email or password", text(error.getWindow().getDecorView(), R.id.tvMessage));
        assertNull(savedStudent());
        close(error);

        type(activity, R.id.etPassword, "secret1");
        activity.findViewById(R.id.btnSubmit).performClick();
        Dialog success = waitForDialog("Success!");
        assertEquals("Welcome Thandi Mokoena", text(success.getWindow().getDecorView(), R.id.tvMessage));
        assertEquals("Grade 12", savedStudent().grade);
        close(success);
        next(activity, SplashActivity.class);
    }

    @Test
    public void homeCardOpensLoginForAGuestAndTheProfileForTheStudent() {
        MainMenuActivity guestMenu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        guestMenu.findViewById(R.id.detailsCardView).performClick();
        next(guestMenu, LoginActivity.class);

        login("thandi@mail.example", "secret1");
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertEquals("Thandi Mokoena", text(menu.findViewById(R.id.detailsCardView), R.id.tvName));
        assertEquals("thandi@mail.example", text(menu.findViewById(R.id.detailsCardView), R.id.tvEmail));
        assertEquals("Grade 12", text(menu.findViewById(R.id.detailsCardView), R.id.tvGrade));
        menu.findViewById(R.id.detailsCardView).performClick();
        next(menu, ProfileActivity.class);
    }

    @Test
    public void signOutClearsTheSavedUserAndOpensLogin() {
        login("thandi@mail.example", "secret1");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        waitFor("the profile", () -> text(profile.getWindow().getDecorView(), R.id.tvUserName).length() > 0);
        profile.findViewById(R.id.laySignout).performClick();
        assertNull(savedStudent());
        assertNull(Saves.getToken(profile));
        assertTrue(profile.isFinishing());
        Intent intent = shadowOf(profile).peekNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        next(profile, LoginActivity.class);
    }
}
