/*
 * Wraps the app's default SharedPreferences for strings, ints and booleans, and holds the user's
 * session. Static methods take a Context on each call and return a default (null, -1 or false)
 * when the key or context is null. Instances bind to the default preferences once and reuse one
 * editor. Both paths read and write the same file, so values stored one way are visible the other
 * way. isLoggedIn and getCurrentUser rebuild the logged-in user from the KEYS entries.
 */
package leon.apps.eduvoice.Utilities.Saves;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import leon.apps.eduvoice.Utilities.Classes.Student;

public class Saves {

    private SharedPreferences mSharedPreferences;
    /**
     * Created once in the constructor and shared by every instance put; each of those calls
     * commits straight away.
     */
    private SharedPreferences.Editor mPreferenceEditor;
    private Context mContext;

    public static String get(Context context, String key) {
        if (key == null || context == null) {
            return null;
        }
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key and a null key or context both return null, so callers cannot tell them
        // apart.
        return mSharedPreferences.getString(key, null);
    }

    public static int getInt(Context context, String key) {
        if (key == null || context == null) {
            return -1;
        }
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // -1 means both "absent" and "bad arguments", so a stored -1 cannot be told apart from a
        // missing value.
        return mSharedPreferences.getInt(key, -1);
    }

    public static boolean getBoolean(Context context, String key) {
        if (key == null || context == null) {
            return false;
        }
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return mSharedPreferences.getBoolean(key, false);
    }

    /**
     * Preference key names for the session fields read by getCurrentUser and isLoggedIn.
     */
    public static class KEYS {

        public static String USER_ID = "user_id";
        public static String USER_FULLNAME = "USER_FULLNAME";
        public static String USER_TOKEN = "USER_TOKEN";
        public static String USER_PHONE = "USER_PHONE";
        public static String USER_EMAIL = "USER_EMAIL";
        public static String USER_DATE_CREATED = "USER_DATE_CREATED";
        public final static String USER_GRADE = "USER_GRADE";

        public static String PURCHASE_LINK = "https://portal.example/make_payment.php";
        public final static String FORGOT_PASSWORD_LINK = "https://portal.example/login/reset_password.php";
    }

    public Saves(Context mContext) {
        this.mContext = mContext;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        mPreferenceEditor = mSharedPreferences.edit();
    }

    public String getString(String key) {
        return mSharedPreferences.getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        if (key == null || context == null) {
            return;
        }
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor mPreferenceEditor = mSharedPreferences.edit();
        mPreferenceEditor.putString(key, value);
        // commit() writes synchronously before returning, unlike putInt and putBoolean below,
        // whose apply() writes to disk in the background after updating memory.
        mPreferenceEditor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        if (key == null || context == null) {
            return;
        }
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor mPreferenceEditor = mSharedPreferences.edit();
        mPreferenceEditor.putInt(key, value);
        mPreferenceEditor.apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (key == null || context == null) {
            return;
        }
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor mPreferenceEditor = mSharedPreferences.edit();
        mPreferenceEditor.putBoolean(key, value);
        mPreferenceEditor.apply();
    }

    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return mSharedPreferences.getInt(key, -1);
    }

    public void putInt(String key, int value) {
        mPreferenceEditor.putInt(key, value);
        mPreferenceEditor.commit();
    }

    public void putString(String key, String value) {
        mPreferenceEditor.putString(key, value);
        mPreferenceEditor.commit();
    }

    public void putBoolean(String key, boolean value) {
        mPreferenceEditor.putBoolean(key, value);
        mPreferenceEditor.commit();
    }

    /**
     * Returns true until "firstTime" has been stored as true.
     */
    public boolean firstTime() {
        return !getBoolean("firstTime");
    }

    /**
     * Removes every key in the default preferences file, including the token and user id, so
     * isLoggedIn then returns false and getCurrentUser returns null.
     */
    public static void clearAllSaves(Context c) {
        if (c == null) {
            return;
        }
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);
        SharedPreferences.Editor mPreferenceEditor = mSharedPreferences.edit();
        mPreferenceEditor.clear();
        mPreferenceEditor.apply();
    }

    /**
     * Any stored token counts as logged in, whatever its content; the token is not checked against
     * anything.
     */
    public boolean isLoggedIn() {
        String token = getString(KEYS.USER_TOKEN);
        if (token != null)
            return true;
        return false;
    }

    public static String getToken(Context context) {
        return get(context, KEYS.USER_TOKEN);
    }


    /**
     * USER_ID alone decides whether a user exists, and -1 means none. The other fields are read as
     * stored and may be null if they were never saved.
     */
    public Student getCurrentUser() {
        Student student = new Student();
        student.ID = getInt(KEYS.USER_ID);
        if (student.ID == -1)
            return null;
        student.name = getString(KEYS.USER_FULLNAME);
        student.phone = getString(KEYS.USER_PHONE);
        student.grade = getString(KEYS.USER_GRADE);
        student.email = getString(KEYS.USER_EMAIL);
        student.created_at = getString(KEYS.USER_DATE_CREATED);
        return student;
    }

}
