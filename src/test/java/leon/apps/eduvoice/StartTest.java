/*
 * Checks app start under Robolectric: the splash shows the version, finishes once its delay has
 * passed on the main looper, and leads to the main menu's Home tab for a guest, whose bottom
 * navigation then swaps the fragment in its container. A second case checks that the
 * close_on_finish extra makes the splash finish without starting anything.
 */
package leon.apps.eduvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import leon.apps.eduvoice.Activities.MainMenu.MainMenuActivity;
import leon.apps.eduvoice.Activities.MainMenu.ui.HomeFragment;
import leon.apps.eduvoice.Activities.MainMenu.ui.MyFavouritesFragment;
import leon.apps.eduvoice.Activities.MainMenu.ui.SubjectsFragment;
import leon.apps.eduvoice.Activities.SplashActivity;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensTheMainMenuOnItsHomeTabForAGuest() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version 1.0", text(splash.getWindow().getDecorView(), R.id.appVersion));
        // Moves the paused main looper's clock forward by SPLASH_MILLIS and runs whatever came
        // due, so the splash delay passes without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        assertTrue(splash.isFinishing());

        MainMenuActivity menu = next(splash, MainMenuActivity.class);
        assertTrue(shownTab(menu) instanceof HomeFragment);
        assertEquals("Guest", text(menu.findViewById(R.id.detailsCardView), R.id.tvName));
        assertEquals("Click here to login", text(menu.findViewById(R.id.detailsCardView), R.id.tvEmail));

        BottomNavigationView nav = menu.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_subject);
        // Runs what the tab selection posted to the main looper before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(menu) instanceof SubjectsFragment);
        nav.setSelectedItemId(R.id.navigation_my_favourites);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(menu) instanceof MyFavouritesFragment);
    }

    @Test
    public void closeOnFinishOnlyClosesTheSplash() {
        Intent intent = new Intent().putExtra("close_on_finish", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_MILLIS));
        assertTrue(splash.isFinishing());
        // Null means the splash started no activity, so with the flag the splash closes alone.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Reads the fragment the main menu's fragment manager holds in the navigation host container.
     */
    private static Fragment shownTab(MainMenuActivity menu) {
        return menu.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main2);
    }
}
