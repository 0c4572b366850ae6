package leon.apps.eduvoice.Activities.MainMenu;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import leon.apps.eduvoice.Activities.MainMenu.ui.HomeFragment;
import leon.apps.eduvoice.Activities.MainMenu.ui.MyFavouritesFragment;
import leon.apps.eduvoice.Activities.MainMenu.ui.SubjectsFragment;
import leon.apps.eduvoice.R;

/**
 * Main menu. The bottom navigation swaps the home, subjects and favourites tabs in one container.
 */
public class MainMenuActivity extends AppCompatActivity {
    BottomNavigationView navView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        navView = findViewById(R.id.nav_view);
        navView.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // After a recreation the fragment manager restores the tab itself.
        if (savedInstanceState == null) {
            showTab(R.id.navigation_home);
        }
    }

    private void showTab(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_subject) {
            fragment = new SubjectsFragment();
        } else if (itemId == R.id.navigation_my_favourites) {
            fragment = new MyFavouritesFragment();
        } else {
            fragment = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment_activity_main2, fragment).commit();
    }
}
