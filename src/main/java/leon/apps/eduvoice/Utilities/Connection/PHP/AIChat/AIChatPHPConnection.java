/*
 * Talks to the chat endpoints of the API. sendMessage posts the whole conversation as JSON and
 * returns the server's reply messages as AIChat objects, while the two conversion methods post
 * form fields and return the server's single "data" string. Every request runs on a new background
 * thread, and every callback, done or error, is invoked on that thread, so callers must switch to
 * the UI thread themselves. A null parser result is reported as a connection problem, and success
 * false forwards the server's message.
 */
package leon.apps.eduvoice.Utilities.Connection.PHP.AIChat;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import leon.apps.eduvoice.Utilities.Classes.AIChat;
import leon.apps.eduvoice.Utilities.Connection.PHP.Utilities.JSONParser;
import leon.apps.eduvoice.Utilities.Connection.phpconnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AIChatPHPConnection {
    public String response;

    /**
     * Copied from phpconnection.rootPath when the object is created, so a later change to the
     * static path does not affect an existing instance.
     */
    String rootPath = phpconnection.rootPath;

    public AIChatPHPConnection() {
        // The policy applies to the thread that constructs this object, not to the worker threads
        // the methods start.
        phpconnection.disableStrictMode();
    }

    public void sendMessage(final Context context, final List<AIChat> aiChatList, final OnComplete onComplete) {
        new Thread(new Runnable() {
            public void run() {
                String url = rootPath + "ai/text";
                JSONParser jsonParser = new JSONParser();
                JSONArray jsonArray = new JSONArray();
                JSONObject finalObject = new JSONObject();
                AIChat lastChat = null;
                for(AIChat aiChat : aiChatList){
                    lastChat = aiChat;
                    // One JSON object per chat, in list order; a JSONException here drops only
                    // that chat and the rest are still sent.
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("message",aiChat.message);
                        // file_url is left out entirely, rather than sent as null, when the chat
                        // has none.
                        if(aiChat.file_url != null){
                            obj.put("file_url",aiChat.file_url);
                        }
                        obj.put("fromServer",aiChat.fromServer);
                        obj.put("language_code",aiChat.language_code);
                        obj.put("topic_id",aiChat.topic_id);
                        obj.put("subject_id",aiChat.subject_id);
                        jsonArray.put(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Subject and topic are taken from the last message in the list
                try {
                    finalObject.put("data",jsonArray);
                    // The list must be non-empty, since lastChat is dereferenced here.
                    finalObject.put("subject_id",lastChat.subject_id);
                    finalObject.put("topic_id",lastChat.topic_id);
                } catch  (JSONException e) {
                    e.printStackTrace();
                }

                // Posts finalObject to ai/text; a null result is reported as a connection error.
                JSONObject json = jsonParser.postData(url, finalObject);
                if (json == null) {
                    onComplete.error("Please check internet connection");
                    return;
                } else {
                    getResponse(context, json, onComplete);
                    return;
                }
            }
        }).start();
    }

    /**
     * Parses a chat reply: success false ends with the server message, while a missing success key
     * is only logged and parsing continues to the data array.
     */
    private void getResponse(Context context,JSONObject json, AIChatPHPConnection.OnComplete onComplete) {
        try {
            if (!json.getBoolean("success")) {
                onComplete.error(json.getString("message"));
                Log.e("Error", json.getString("message"));
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<AIChat> aiChatArrayList = new ArrayList<>();

        JSONArray data;
        AIChat aiChat;
        try {
            data = json.getJSONArray("data");

            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonData = data.getJSONObject(i);

                aiChat = new AIChat();
                // Entries whose create fails (empty or absent message) are skipped, and the rest
                // are flagged fromServer; for example, three entries with one lacking a message
                // give done a list of two.
                if (aiChat.create(jsonData)) {
                    aiChat.fromServer = true;
                    aiChatArrayList.add(aiChat);

                }
            }
            // done runs even when no entry survives, with an empty list.
            onComplete.done(aiChatArrayList);

        } catch (JSONException e) {
            // A missing data array or non-object element reports a generic error instead of
            // calling done.
            e.printStackTrace();
            onComplete.error("Something went wrong");

        }
    }

    /**
     * Posts voice_url and the language code, the latter under the key language, and passes the
     * server's data string to done.
     */
    public void convertVoiceToText(final Context context, final String voice_url, final String language_code, final OnCompleteVoiceToText onCompleteVoiceToText) {
        new Thread(new Runnable() {
            public void run() {
                String url = rootPath + "ai/voice_to_text";
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("voice_url", voice_url));
                params.add(new BasicNameValuePair("language", language_code));
                JSONObject json = jsonParser.makeHttpRequest(url, "POST", params);
                if (json == null) {
                    onCompleteVoiceToText.error("Please check internet connection");
                    return;
                } else {
                    try {
                        if (!json.getBoolean("success")) {
                            onCompleteVoiceToText.error(json.getString("message"));
                            Log.e("Error", json.getString("message"));
                            return;
                        }
                        onCompleteVoiceToText.done(json.getString("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onCompleteVoiceToText.error("Something went wrong");
                    }
                }
            }
        }).start();
    }

    /**
     * Mirrors convertVoiceToText but posts message and language_code to ai/text_to_voice; the data
     * string it gets back is handed to done as its voice_url argument.
     */
    public void convertTextToVoice(final Context context, final String message, final String language_code, final OnCompleteVoiceToText onCompleteVoiceToText) {
        new Thread(new Runnable() {
            public void run() {
                String url = rootPath + "ai/text_to_voice";
                JSONParser jsonParser = new JSONParser();
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("message", message));
                params.add(new BasicNameValuePair("language_code", language_code));
                JSONObject json = jsonParser.makeHttpRequest(url, "POST", params);
                if (json == null) {
                    onCompleteVoiceToText.error("Please check internet connection");
                    return;
                } else {
                    try {
                        if (!json.getBoolean("success")) {
                            onCompleteVoiceToText.error(json.getString("message"));
                            Log.e("Error", json.getString("message"));
                            return;
                        }
                        onCompleteVoiceToText.done(json.getString("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        onCompleteVoiceToText.error("Something went wrong");
                    }
                }
            }
        }).start();
    }

    /**
     * Result of sendMessage: the parsed reply chats, or an error message.
     */
    public interface OnComplete{
        void done(List<AIChat> aiChatList);
        void error(String message);
    }

    /**
     * Shared by both conversion methods; done receives the server's data string as is.
     */
    public interface OnCompleteVoiceToText{
        void done(String voice_url);
        void error(String message);
    }
}
