package leon.apps.eduvoice.Utilities.Classes;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SubjectLevel implements Serializable {

    public int id;
    public String name;

    public boolean create(JSONObject object){

        try{
            if(object.has("id")){
                id = object.getInt("id");
            }

            if(object.has("name")){
                name = object.getString("name");
            }

        }catch (JSONException e){
            e.printStackTrace();
        }

        return name != null && name.length() > 0;
    }

}
