/*
 * Shows the about-app layout in a dialog without a title bar. A close callback can be set through
 * setDialogInterface, and closeDialog notifies it before dismissing when asked. Dismissal passes
 * on to DialogFragment only while no progress view is showing.
 */
package leon.apps.eduvoice.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.Student;
import leon.apps.eduvoice.Utilities.ProgressDialog.CustomProgressDialog;

public class DialogAboutAppFragment extends DialogFragment {
    private View root_view;
    CustomProgressDialog customProgressDialog;
    Student student;
    DialogInterface dialogInterface;

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.dialog_fragment_about_app, container, false);
        this.initView();
        return root_view;
    }

    private void initView() {

    }

    /**
     * With update true and a callback set, onCloseUpdate runs before dismissal; getDialog() is
     * null when the fragment is shown as an embedded view, so dismiss() is used then.
     */
    private void closeDialog(boolean update) {
        if (update && this.dialogInterface != null) {
            this.dialogInterface.onCloseUpdate();
        }
        if (getDialog() != null) {
            getDialog().dismiss();
        } else {
            dismiss();
        }
    }


    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        // The progress dialog is never created here, so it may be null
        if (customProgressDialog == null || !customProgressDialog.isShowing()) {
            super.onDismiss(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set, and onCreateDialog runs before
        // the view is inflated.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
