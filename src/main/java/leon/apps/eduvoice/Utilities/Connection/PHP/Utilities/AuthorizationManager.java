/*
 * Exposes a static getCode method that returns a code string.
 */
package leon.apps.eduvoice.Utilities.Connection.PHP.Utilities;

public class AuthorizationManager {

    public static String getCode(){
        return "";
    }

}
