/*
 * Holds stateless input checks for account fields and a file-size formatter. Each check returns
 * false for null input; the others also apply a minimum length or a pattern.
 */
package leon.apps.eduvoice.Utilities.Saves;

import android.content.Context;
import android.text.format.Formatter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Regex {

    public static boolean checkEmail(String email) {
        // xxxxx@x.xx  ,ac.za
        if (email == null) {
            return false;
        }

        String expression = "[A-Za-z0-9\\s \\. () ]{2,}[@]{1}[A-Za-z0-9\\-]{2,}[\\.]{1}[A-Za-z]{2,6}([\\.A-Za-z0-9]{1,5})?";

        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        return matcher.find() && email.length() > 4;
    }

    public static boolean checkPhoneNumber(String phone) {
        if (phone == null) {
            return false;
        }

        // Needs "27" followed by a digit anywhere in the string. For example, "0271234" passes
        // through "271", while "0821234567" fails.
        String expression = "27[0-9]";

        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(phone);
        return matcher.find() && phone.length() > 4;
    }

    /**
     * A password needs at least six characters; its content is not checked.
     */
    public static boolean checkPassword(String password) {
        return !(password == null) && password.length() > 5;
    }

    public static boolean checkFullName(String full_name) {
        return !(full_name == null) && full_name.length() > 2;
    }

    public static boolean checkIDNumber(String id_number) {
        return !(id_number == null) && id_number.length() > 5;
    }


    /**
     * Zero is answered with a literal string; every other size goes to the platform formatter,
     * whose units and wording follow the device locale.
     */
    public static String getFileSize(Context context, long size) {
        if (size == 0) {
            return "0 bytes";
        }
        return Formatter.formatFileSize(context, size);
    }

    public static boolean isNumber(String text) {
        // matches() must cover the whole string, so only plain ASCII digits pass, with no sign,
        // spaces or decimal point.
        return !(text == null) && text.matches("[0-9]+") && text.length() > 0;
    }

}
