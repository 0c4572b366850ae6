/*
 * Maps a language code to a display name and a voice-support flag through three parallel arrays
 * indexed alike, so each position must stay aligned across getCodes, getLanguages and
 * getVoiceSupport.
 */
package leon.apps.eduvoice.Utilities.Classes;

public class Language {

    public String name;
    public String code;
    public boolean speechAvailable = false;

    public Language(String code) {
        createFromCode(code);

    }

    /**
     * Linear search; an unmatched code leaves name and code null and speechAvailable false.
     */
    public void createFromCode(String code) {
        String[] codes = getCodes();
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(code)) {
                this.name = getLanguages()[i];
                this.speechAvailable = getVoiceSupport()[i];
                this.code = code;
                break;
            }
        }
    }

    public String getVoiceLanguage() {
        // Falls back to "en" when speech is off: "sw" sits at index 2 with false, so it yields
        // "en", while "af" yields "af".
        return speechAvailable ? code : "en";
    }

    public String[] getCodes(){
        String[] ids = {"en", "af", "sw", "zu", "xh", "st"};
        return ids;
    }
    public String[] getLanguages() {
        String[] languages = {"English", "Afrikaans", "Swahili", "Zulu", "Xhosa", "Sesotho"};
        return languages;
    }

    public boolean[] getVoiceSupport() {
        boolean[] languages = {true, true, false, false, false, false};
        return languages;
    }


}
