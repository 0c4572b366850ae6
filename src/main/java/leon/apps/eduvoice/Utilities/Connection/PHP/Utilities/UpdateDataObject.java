/*
 * Pairs a string key with a string value for an update.
 */
package leon.apps.eduvoice.Utilities.Connection.PHP.Utilities;

public class UpdateDataObject {
    public String KEY = null, VALUE = null;
    public UpdateDataObject(String KEY, String VALUE){
        this.KEY = KEY;
        this.VALUE = VALUE;
    }

    /**
     * A null VALUE still counts as valid.
     */
    public boolean isValid(){
        return KEY != null;
    }

}
