package leon.apps.eduvoice.Utilities.Classes;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import leon.apps.eduvoice.Utilities.Date.DateManager;

public class Student implements Serializable {

    public int ID = -1;
    public String name;
    public String phone;
    public String grade;
    public String email;
    public String created_at;

    public boolean create(JSONObject user){

        try{
            if(user.has("id")){
                ID = user.getInt("id");
            }

            if(user.has("name")){
                name = user.getString("name");
            }

            if(user.has("email")){
                email = user.getString("email");
            }

            if(user.has("phone")){
                phone = user.getString("phone");
            }

            if(user.has("grade")){
                grade = user.getString("grade");
            }

            if(user.has("created_at")){
                created_at = user.getString("created_at");
            }

        }catch (JSONException e){
            e.printStackTrace();
        }

        return name != null && name.length() > 0;
    }

    public String formatDateCreated(){
        return DateManager.formatDate(created_at);
    }

}
