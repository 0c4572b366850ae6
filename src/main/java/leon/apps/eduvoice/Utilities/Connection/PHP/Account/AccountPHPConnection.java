/*
 * Wraps the account endpoints of the API: login and sign-up, profile and password updates, the
 * three-step forgotten-password flow, and fetching the logged-in student. Each request method
 * starts a background thread that posts form fields through JSONParser.makeHttpRequest and reports
 * through a callback on that thread, apart from the early not-logged-in checks. The server's
 * success flag chooses error or done, and its message string is passed along. login and signUp
 * write the returned user fields into Saves, the update methods read a token via Saves.getToken,
 * and getMyUser needs the user id that login or signUp saves.
 */
package leon.apps.eduvoice.Utilities.Connection.PHP.Account;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import leon.apps.eduvoice.Utilities.Classes.Student;
import leon.apps.eduvoice.Utilities.Connection.PHP.Utilities.JSONParser;
import leon.apps.eduvoice.Utilities.Connection.PHP.Utilities.UpdateDataObject;
import leon.apps.eduvoice.Utilities.Connection.phpconnection;
import leon.apps.eduvoice.Utilities.Saves.Saves;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountPHPConnection {
    /**
     * Last failure text, from the server message or a JSONException; written by worker threads and
     * not cleared on success.
     */
    public String response;

    /**
     * Copied from phpconnection.rootPath at construction time.
     */
    String rootPath = phpconnection.rootPath;

    public AccountPHPConnection() {
        phpconnection.disableStrictMode();
    }

    /**
     * Posts the token plus each valid key/value pair to client/change_password. The token check
     * runs before any thread starts, so the not-logged-in error is delivered on the calling
     * thread, while every other outcome arrives on the worker thread.
     */
    public void updatePassword(final Context context, final List<UpdateDataObject> data, final phpconnection.OnComplete onComplete){
        String url = rootPath + "client/change_password";
        // Read on the calling thread and captured as final for use inside the worker.
        final String token = Saves.getToken(context);
        if(token == null){
            onComplete.error("You must be logged in");
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();

                params.add(new BasicNameValuePair("token", token));
                // A null list sends only the token; entries whose isValid returns false are left
                // out.
                if (data != null) {
                    for (UpdateDataObject updateDataObject : data) {
                        if (updateDataObject.isValid()) {
                            params.add(new BasicNameValuePair(updateDataObject.KEY, updateDataObject.VALUE));
                        }
                    }
                }

                // A null result stands for no response at all and maps to the connection message.
                JSONObject json = jsonParser.makeHttpRequest(url, "POST", params);
                if (json == null) {
                    onComplete.error("Something went wrong, check internet connection");
                    return;
                }
                try {
                    // success false passes the server message to error and keeps it in response.
                    if (!json.getBoolean("success")) {
                        response = json.getString("message");
                        onComplete.error(response);
                        return;
                    }
                    // On success done gets the server's message string, not any data.
                    onComplete.done(json.getString("message"));
                } catch (JSONException e) {
                    // A missing success or message key lands here and is reported with the same
                    // generic text as a connection failure.
                    response = e.getMessage();
                    e.printStackTrace();
                    onComplete.error("Something went wrong, check internet connection");
                }
            }
        }).start();

    }

    /**
     * Same flow as updatePassword, with the token and valid pairs posted to client/edit.
     */
    public void updateProfile(final Context context,final List<UpdateDataObject> data, final phpconnection.OnComplete onComplete){
        String url = rootPath + "client/edit";
        final String token = Saves.getToken(context);
        if(token == null){
            onComplete.error("You must be logged in");
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();

                params.add(new BasicNameValuePair("token", token));
                if (data != null) {
                    for (UpdateDataObject updateDataObject : data) {
                        if (updateDataObject.isValid()) {
                            params.add(new BasicNameValuePair(updateDataObject.KEY, updateDataObject.VALUE));
                        }
                    }
                }

                JSONObject json = jsonParser.makeHttpRequest(url, "POST", params);
                if (json == null) {
                    onComplete.error("Something went wrong, check internet connection");
                    return;
                }
                try {
                    if (!json.getBoolean("success")) {
                        response = json.getString("message");
                        onComplete.error(response);
                        return;
                    }
                    onComplete.done(json.getString("message"));
                } catch (JSONException e) {
                    response = e.getMessage();
                    e.printStackTrace();
                    onComplete.error("Something went wrong, check internet connection");
                }
            }
        }).start();

    }

    /**
     * Needs no stored token; posts email and password to student/login.
     */
    public void login(final Context context, final String email, final String password, final phpconnection.OnComplete onComplete) {
        String url = rootPath + "student/login";

        new Thread(new Runnable() {
            public void run() {
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("email", email));
                params.add(new BasicNameValuePair("password", password));
                // A null result means no response and is reported before any parsing.
                JSONObject json = jsonParser.makeHttpRequest(url, "POST", params);
                if (json == null) {
                    onComplete.error("Something went wrong, check internet connection");
                    return;
                }
                try {
                    if (!json.getBoolean("success")) {
                        response = json.getString("message");
                        onComplete.error(response);
                        return;
                    }

                    // The user object sits under data here. Its fields are saved one by one in
                    // this order, so a missing key stops partway, leaves earlier values already
                    // written, and reports the generic error instead of done.
                    JSONObject userData = json.getJSONObject("data");


                    Saves.put(context, Saves.KEYS.USER_TOKEN, userData.getString("token"));
                    Saves.put(context, Saves.KEYS.USER_EMAIL, userData.getString("email"));
                    // The id is stored as an int via putInt, unlike the string fields, and
                    // getMyUser later reads it back with getInt under the same key.
                    Saves.putInt(context, Saves.KEYS.USER_ID, userData.getInt("id"));
                    Saves.put(context, Saves.KEYS.USER_FULLNAME, userData.getString("name"));
                    Saves.put(context, Saves.KEYS.USER_PHONE, userData.getString("phone"));
                    Saves.put(context, Saves.KEYS.USER_GRADE, userData.getString("grade"));
                    Saves.put(context, Saves.KEYS.USER_DATE_CREATED, userData.getString("created_at"));

                    // done is called only after all the Saves calls above have returned.
                    onComplete.done(json.getString("message"));
                } catch (JSONException e) {
                    response = e.getMessage();
                    e.printStackTrace();
                    onComplete.error("Something went wrong, check internet connection");
                }
            }
        }).start();
    }

    /**
     * Posts the sign-up fields to student/signup, with grade_id turned into text (7 becomes "7").
     */
    public void signUp(final Context context, final String email, final String password,final int grade_id, final String phone,final String name, final phpconnection.OnComplete onComplete) {
        String url = rootPath + "student/signup";
        new Thread(new Runnable() {
            public void run() {
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("email", email));
                params.add(new BasicNameValuePair("password", password));
                params.add(new BasicNameValuePair("name", name));
                params.add(new BasicNameValuePair("phone", phone));
                params.add(new BasicNameValuePair("grade", ""+grade_id));
                JSONObject json = jsonParser.makeHttpRequest(url, "POST", params);
                if (json == null) {
                    onComplete.error("Something went wrong, check internet connection");
                    return;
                }
                try {
                    if (!json.getBoolean("success")) {
                        response = json.getString("message");
                        onComplete.error(response);
                        return;
                    }

                    // Unlike login, the new user's fields come under the user key; they are saved
                    // the same way, leaving the same token and profile values stored that login
                    // would.
                    JSONObject userData = json.getJSONObject("user");



                    Saves.put(context, Saves.KEYS.USER_TOKEN, userData.getString("token"));
                    Saves.put(context, Saves.KEYS.USER_EMAIL, userData.getString("email"));
                    Saves.putInt(context, Saves.KEYS.USER_ID, userData.getInt("id"));
                    Saves.put(context, Saves.KEYS.USER_FULLNAME, userData.getString("name"));
                    Saves.put(context, Saves.KEYS.USER_PHONE, userData.getString("phone"));
                    Saves.put(context, Saves.KEYS.USER_GRADE, userData.getString("grade"));
                    Saves.put(context, Saves.KEYS.USER_DATE_CREATED, userData.getString("created_at"));


                    onComplete.done(json.getString("message"));
                } catch (JSONException e) {
                    response = e.getMessage();
                    e.printStackTrace();
                    onComplete.error("Something went wrong, check internet connection");
                }
            }
        }).start();
    }

    /**
     * First step of the reset flow: posts only the email to client/forgot.
     */
    public void forgotPasswordSendCode(final Context context, final String email, final phpconnection.OnComplete onComplete){
        String url = rootPath + "client/forgot";
        new Thread(new Runnable() {
            public void run() {
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("email", email));
                JSONObject json = jsonParser.makeHttpRequest(url, "POST", params);
                if (json == null) {
                    onComplete.error("Something went wrong, check internet connection");
                    return;
                }
                try {
                    if (!json.getBoolean("success")) {
                        response = json.getString("message");
                        onComplete.error(response);
                        return;
                    }
                    // done receives the server's message; nothing is saved locally in this flow.
                    onComplete.done(json.getString("message"));
                } catch (JSONException e) {
                    response = e.getMessage();
                    e.printStackTrace();
                    onComplete.error("Something went wrong, check internet connection");
                }
            }
        }).start();
    }

    /**
     * Second step: posts the email and the received code to client/forgot/check.
     */
    public void forgotPasswordCheck(final Context context, final String email, final String code, final phpconnection.OnComplete onComplete){
        String url = rootPath + "client/forgot/check";
        new Thread(new Runnable() {
            public void run() {
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("email", email));
                params.add(new BasicNameValuePair("code", code));
                JSONObject json = jsonParser.makeHttpRequest(url, "POST", params);
                if (json == null) {
                    onComplete.error("Something went wrong, check internet connection");
                    return;
                }
                try {
                    if (!json.getBoolean("success")) {
                        response = json.getString("message");
                        onComplete.error(response);
                        return;
                    }
                    onComplete.done(json.getString("message"));
                } catch (JSONException e) {
                    response = e.getMessage();
                    e.printStackTrace();
                    onComplete.error("Something went wrong, check internet connection");
                }
            }
        }).start();
    }

    /**
     * Final step: posts the email, the code and both new-password fields to client/forgot/check,
     * and forwards whichever message the server returns.
     */
    public void forgotPasswordChange(final Context context, final String email, final String code,final String new_password,final String new_password_verify,  final phpconnection.OnComplete onComplete){
        String url = rootPath + "client/forgot/check";
        new Thread(new Runnable() {
            public void run() {
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("email", email));
                params.add(new BasicNameValuePair("code", code));
                params.add(new BasicNameValuePair("new_password_verify", new_password_verify));
                params.add(new BasicNameValuePair("new_password", new_password));
                JSONObject json = jsonParser.makeHttpRequest(url, "POST", params);
                if (json == null) {
                    onComplete.error("Something went wrong, check internet connection");
                    return;
                }
                try {
                    if (!json.getBoolean("success")) {
                        response = json.getString("message");
                        onComplete.error(response);
                        return;
                    }
                    onComplete.done(json.getString("message"));
                } catch (JSONException e) {
                    response = e.getMessage();
                    e.printStackTrace();
                    onComplete.error("Something went wrong, check internet connection");
                }
            }
        }).start();
    }

    /**
     * Fetches the stored student's record. A stored id of -1 is treated as not logged in and
     * reported on the calling thread before any request.
     */
    public void getMyUser(final Context context, final OnComplete onComplete){
        final int user_id = Saves.getInt(context, Saves.KEYS.USER_ID);

        if(user_id == -1){
            onComplete.error("You must be logged in");
            return;
        }

        new Thread(new Runnable() {
            public void run() {
                String url = rootPath + "student/get";
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();
                // The id travels as text; for example, 42 becomes "42".
                params.add(new BasicNameValuePair("user_id", ""+user_id));
                JSONObject json = jsonParser.makeHttpRequest(url, "POST", params);
                if (json == null) {
                    onComplete.error("Please check internet connection");
                    return;
                } else {
                    // Parsing, list building and the callback all run on this worker thread.
                    getUsers(context,json, onComplete);
                    return;
                }
            }
        }).start();
    }

    /**
     * Turns a student list reply into Student objects and refreshes the saved profile from the
     * matching entry. success false returns the server message, while a missing success key is
     * only logged and parsing goes on.
     */
    private void getUsers(Context context,JSONObject json, AccountPHPConnection.OnComplete onComplete) {
        try {
            if (!json.getBoolean("success")) {
                onComplete.error(json.getString("message"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<Student> studentArrayList = new ArrayList<>();

        JSONArray data;
        Student student;
        try {
            data = json.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonData = data.getJSONObject(i);

                student = new Student();
                // Only entries whose create returns true are added to the list passed to done.
                if (student.create(jsonData)) {
                    studentArrayList.add(student);


                }

                // Refresh the stored profile when the entry is the logged-in student
                try {
                    // The saved id is read again for each entry, and a failure while saving one
                    // entry is logged before the loop moves on to the next.
                    if (student.ID == Saves.getInt(context, Saves.KEYS.USER_ID)) {
                        Saves.put(context, Saves.KEYS.USER_EMAIL, student.email);
                        // Writes the id back unchanged; the token is not touched, so it stays as
                        // saved at login.
                        Saves.putInt(context, Saves.KEYS.USER_ID, student.ID);
                        Saves.put(context, Saves.KEYS.USER_FULLNAME, student.name);
                        Saves.put(context, Saves.KEYS.USER_GRADE, student.grade);
                        Saves.put(context, Saves.KEYS.USER_PHONE, student.phone);
                        Saves.put(context, Saves.KEYS.USER_DATE_CREATED, student.created_at);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Called with the collected list, which may be empty.
            onComplete.done(studentArrayList);

        } catch (JSONException e) {
            // A missing data array or non-object element ends with a generic error and no done
            // call; saves already made for earlier entries remain.
            e.printStackTrace();
            onComplete.error("Something went wrong");

        }
    }

    /**
     * Callback for getMyUser, separate from phpconnection.OnComplete because it delivers Student
     * objects rather than a message string.
     */
    public interface OnComplete{
        void done(List<Student> studentList);
        void error(String message);
    }
}
