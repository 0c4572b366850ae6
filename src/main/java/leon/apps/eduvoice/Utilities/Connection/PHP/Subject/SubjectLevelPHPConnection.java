/*
 * Fetches the list of subject levels on a background thread and delivers it through OnComplete.
 * get sends a GET with no parameters to subject/levels/get and reports a connection error when no
 * JSON comes back. Otherwise it hands the JSON to processor, which checks the success flag and
 * turns each entry of the data array into a SubjectLevel. Both callbacks run on the worker thread.
 */
package leon.apps.eduvoice.Utilities.Connection.PHP.Subject;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import leon.apps.eduvoice.Utilities.Classes.SubjectLevel;
import leon.apps.eduvoice.Utilities.Connection.PHP.Utilities.JSONParser;
import leon.apps.eduvoice.Utilities.Connection.phpconnection;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectLevelPHPConnection {

    String rootPath = phpconnection.rootPath;

    public String response;

    public SubjectLevelPHPConnection() {
        phpconnection.disableStrictMode();
    }

    public void get(final Context context, final OnComplete onComplete) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = rootPath + "subject/levels/get";
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();
                JSONObject json = jsonParser.makeHttpRequest(url, "GET", params);
                if (json == null) {
                    onComplete.error("Please check internet connection");
                } else {
                    processor(context, json, onComplete);
                }
            }
        }).start();
    }

    private void processor(Context context, JSONObject json, OnComplete onComplete){
        try {
            // A false success reports the server's message and stops here. If success is missing,
            // the exception is only logged and parsing goes on as though the call succeeded.
            boolean status = json.getBoolean("success");
            if (!status){
                onComplete.error(json.getString("message"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<SubjectLevel> subjectLevelList = new ArrayList<>();
        try {
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonData = jsonArray.getJSONObject(i);
                SubjectLevel subjectLevel = new SubjectLevel();
                // Entries that SubjectLevel.create rejects are dropped without any error. An empty
                // data array still reaches done, with an empty list.
                if(subjectLevel.create(jsonData)){
                    subjectLevelList.add(subjectLevel);
                }
            }
            onComplete.done(subjectLevelList);
        }catch (JSONException e) {
            // A missing data array or an entry that is not an object ends in this generic error,
            // and no partial list is delivered.
            e.printStackTrace();
            onComplete.error("Something went wrong");
        }
    }

    public interface OnComplete{
        void done(List<SubjectLevel> subjectLevels);
        void error(String message);
    }

}
