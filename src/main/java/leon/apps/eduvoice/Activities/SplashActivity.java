package leon.apps.eduvoice.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import leon.apps.eduvoice.Activities.MainMenu.MainMenuActivity;
import leon.apps.eduvoice.R;

/**
 * Start screen. It shows the logo, name and version for a moment, then opens the main menu. With
 * close_on_finish=true it only closes, back to the screen that opened it.
 */
public class SplashActivity extends AppCompatActivity {
    public static final long SPLASH_MILLIS = 1500;

    TextView appVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appVersion = findViewById(R.id.appVersion);
        try {
            appVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final boolean closeOnFinish = getIntent().getBooleanExtra("close_on_finish", false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!closeOnFinish) {
                    startActivity(new Intent(SplashActivity.this, MainMenuActivity.class));
                }
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
