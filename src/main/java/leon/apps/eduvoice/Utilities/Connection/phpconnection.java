/*
 * Holds the shared API base path that connection classes append endpoint paths to, a switch that
 * lifts StrictMode checks on the calling thread, and the message callback used for string results.
 */
package leon.apps.eduvoice.Utilities.Connection;

import android.os.StrictMode;

public class phpconnection {

    public String response = null;

    public final static String LOGIN_URL = "https://203.0.113.10/";

    // Allows network calls on the calling thread
    public static void disableStrictMode(){
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    public static String rootPath = "https://app.example/api/";

    public interface OnComplete{
        void done(String message);
        void error(String message);
    }

}
