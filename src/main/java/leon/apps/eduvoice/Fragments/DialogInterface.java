/*
 * Callback fired when a dialog closes after an update; default does nothing.
 */
package leon.apps.eduvoice.Fragments;

public interface DialogInterface {
    default void onCloseUpdate() {
    }
}
