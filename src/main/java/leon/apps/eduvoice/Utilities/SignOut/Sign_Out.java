package leon.apps.eduvoice.Utilities.SignOut;

import android.app.Activity;
import android.content.Intent;

import leon.apps.eduvoice.Activities.LoginActivity;
import leon.apps.eduvoice.Utilities.Saves.Saves;

/**
 * Signs the student out as it is constructed: the saved user is cleared and the login screen opens
 * on a cleared back stack, so the app is a guest's again.
 */
public class Sign_Out {

    public Sign_Out(Activity activity) {
        Saves.clearAllSaves(activity);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
