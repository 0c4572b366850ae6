/*
 * Lets the user change a Student's password in a dialog without a title bar. initView, called from
 * onCreateView, builds the progress view and either wires the submit button or, without a Student,
 * shows an error whose button closes the dialog. On submit, validated checks the three fields, and
 * only if all pass does updatePassword send them through AccountPHPConnection while the progress
 * view shows. The reply is handled on the UI thread: success shows a dialog whose DONE closes this
 * one and notifies the DialogInterface, and an error shows a dialog and leaves this one open.
 */
package leon.apps.eduvoice.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.Student;
import leon.apps.eduvoice.Utilities.Connection.PHP.Account.AccountPHPConnection;
import leon.apps.eduvoice.Utilities.Connection.PHP.Utilities.UpdateDataObject;
import leon.apps.eduvoice.Utilities.Connection.phpconnection;
import leon.apps.eduvoice.Utilities.Dialog.CustomDialog;
import leon.apps.eduvoice.Utilities.ProgressDialog.CustomProgressDialog;
import leon.apps.eduvoice.Utilities.Saves.Regex;

public class DialogChangePasswordFragment extends DialogFragment {
    private View root_view;
    /**
     * Created in initView, so onDismiss relies on onCreateView having run first.
     */
    CustomProgressDialog customProgressDialog;
    Student student;
    DialogInterface dialogInterface;
    EditText etCurrentPassword, etNewPassword, etConfirmPassword;
    Button btnSubmit;

    public DialogChangePasswordFragment(Student student) {
        this.student = student;
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.dialog_fragment_change_password, container, false);
        this.initView();
        return root_view;
    }

    private void initView() {
        customProgressDialog = new CustomProgressDialog(getActivity(), root_view.findViewById(R.id.parent), root_view.findViewById(R.id.llProgress), null);
        // Without a Student the fields are never looked up and the button is never wired; the
        // error's CLOSE button closes without notifying the callback.
        if (student == null) {
            CustomDialog customDialog = new CustomDialog(getActivity());
            customDialog.showError(-1, false, "Error", "Failed to load client data", "CLOSE", new CustomDialog.OnUpdate() {
                @Override
                public void onClick() {
                    closeDialog(false);
                }
            });
        } else {
            etCurrentPassword = root_view.findViewById(R.id.etCurrentPassword);
            etNewPassword = root_view.findViewById(R.id.etNewPassword);
            etConfirmPassword = root_view.findViewById(R.id.etConfirmPassword);
            btnSubmit = root_view.findViewById(R.id.btnSubmit);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (validated()) updatePassword();
                }
            });
        }

    }

    /**
     * Fields are checked in order current, new, confirm against Regex.checkPassword; the first
     * failure shows a toast, marks that field and returns false, so each press flags at most one
     * field.
     */
    private boolean validated() {
        if (!Regex.checkPassword(etCurrentPassword.getText().toString())) {
            Toast.makeText(getContext(), "Invalid Password", Toast.LENGTH_LONG).show();
            etCurrentPassword.setError("Invalid");
            return false;
        }
        if (!Regex.checkPassword(etNewPassword.getText().toString())) {
            Toast.makeText(getContext(), "Invalid Password", Toast.LENGTH_LONG).show();
            etNewPassword.setError("Invalid ID Number");
            return false;
        }
        if (!Regex.checkPassword(etConfirmPassword.getText().toString())) {
            Toast.makeText(getContext(), "Invalid Password", Toast.LENGTH_LONG).show();
            etConfirmPassword.setError("Invalid Password");
            return false;
        }
        return true;
    }

    private void updatePassword() {
        List<UpdateDataObject> updateDataObjects = new ArrayList<>();
        // The three values are sent under these keys exactly as typed.
        updateDataObjects.add(new UpdateDataObject("current_password", etCurrentPassword.getText().toString()));
        updateDataObjects.add(new UpdateDataObject("new_password", etNewPassword.getText().toString()));
        updateDataObjects.add(new UpdateDataObject("confirm_password", etConfirmPassword.getText().toString()));
        customProgressDialog.show();
        AccountPHPConnection accountPHPConnection = new AccountPHPConnection();
        accountPHPConnection.updatePassword(getContext(), updateDataObjects, new phpconnection.OnComplete() {
            @Override
            public void done(String result) {
                // View changes are posted with runOnUiThread so they run on the main thread
                // whichever thread delivers the callback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customProgressDialog.hide();
                        CustomDialog customDialog = new CustomDialog(getActivity());
                        customDialog.showSuccess(-1, false, "Success", result, "DONE", new CustomDialog.OnUpdate() {
                            @Override
                            public void onClick() {
                                // Closing with update true lets the DialogInterface learn the
                                // password was changed.
                                closeDialog(true);
                            }
                        });
                    }
                });
            }

            @Override
            public void error(String error) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customProgressDialog.hide();
                        CustomDialog customDialog = new CustomDialog(getActivity());
                        // No callback is passed, so nothing here closes this dialog and the
                        // entered values stay for another try.
                        customDialog.showError(-1, false, "Error", error, "CLOSE", null);
                    }
                });
            }

        });
    }

    /**
     * Notifies the callback first only when update is true; when getDialog() is null, as for an
     * embedded fragment, dismiss() is used instead.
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
        // While the progress view shows, super.onDismiss is skipped, so DialogFragment's own
        // dismissal handling does not run during a pending request.
        if (!customProgressDialog.isShowing()) {
            super.onDismiss(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here because the feature must be set before the dialog's content, which comes
        // after onCreateDialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
