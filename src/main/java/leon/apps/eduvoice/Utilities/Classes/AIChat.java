/*
 * Holds one chat message with its subject, topic and language, and fills itself from a server JSON
 * object; fromServer and file_url are set by callers, not by create.
 */
package leon.apps.eduvoice.Utilities.Classes;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AIChat implements Serializable {

    public String created_at;
    public String file_url = null;
    public String message ;
    public int subject_id;
    public int topic_id;
    public String language_code = "en";
    public boolean fromServer = false;

    /**
     * Copies only the keys that are present, so absent ones keep their defaults (language "en"). A
     * JSONException stops the copying and is caught and logged. Returns true only for a non-empty
     * message.
     */
    public boolean create(JSONObject user){

        try{
            if(user.has("subject_id")){
                subject_id = user.getInt("subject_id");
            }

            if(user.has("topic_id")){
                topic_id = user.getInt("topic_id");
            }

            if(user.has("language_code")){
                language_code = user.getString("language_code");
            }

            if(user.has("created_at")){
                created_at = user.getString("created_at");
            }

            if(user.has("message")){
                message = user.getString("message");
            }

        }catch (JSONException e){
            e.printStackTrace();
        }

        return message != null && message.length() > 0;
    }

}
