/*
 * Retrieves subject topics on a background thread, either all of them or only those of one
 * subject, and returns them as SubjectTopic objects through OnComplete. get builds the URL and
 * sends a parameterless GET through JSONParser; a null reply becomes a connection error. processor
 * checks the success flag and converts each element of the data array. Callbacks fire on the
 * worker thread, not the UI thread.
 */
package leon.apps.eduvoice.Utilities.Connection.PHP.Subject;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import leon.apps.eduvoice.Utilities.Classes.SubjectTopic;
import leon.apps.eduvoice.Utilities.Connection.PHP.Utilities.JSONParser;
import leon.apps.eduvoice.Utilities.Connection.phpconnection;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectTopicPHPConnection {

    String rootPath = phpconnection.rootPath;

    public String response;

    public SubjectTopicPHPConnection() {
        phpconnection.disableStrictMode();
    }

    public void get(final Context context, final int subject_id, final OnComplete onComplete) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = rootPath + "subject/topics/get";
                // -1 means no subject filter, and the URL stays subject/topics/get. Any other id
                // is appended as a path segment, so 5 gives subject/topics/get/5.
                if(subject_id != -1){
                    url += "/" + subject_id;
                }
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
            // A false success forwards the server's message and returns. An absent success flag is
            // only logged, and parsing proceeds anyway.
            boolean status = json.getBoolean("success");
            if (!status){
                onComplete.error(json.getString("message"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<SubjectTopic> subjectTopicList = new ArrayList<>();
        try {
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonData = jsonArray.getJSONObject(i);
                SubjectTopic subjectTopic = new SubjectTopic();
                // Topics that SubjectTopic.create rejects are skipped silently. An empty data
                // array still calls done, with an empty list.
                if(subjectTopic.create(jsonData)){
                    subjectTopicList.add(subjectTopic);
                }
            }
            onComplete.done(subjectTopicList);
        }catch (JSONException e) {
            // A missing data array or a non-object element yields this generic error, and nothing
            // parsed so far is delivered.
            e.printStackTrace();
            onComplete.error("Something went wrong");
        }
    }

    public interface OnComplete{
        void done(List<SubjectTopic> subjectTopics);
        void error(String message);
    }

}
