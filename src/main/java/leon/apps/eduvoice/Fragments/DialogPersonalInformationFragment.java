/*
 * Lets the user edit a Student's profile in a dialog without a title bar. initView, run from
 * onCreateView, builds the progress view and, when a Student was given, fills name, phone and
 * email from it and wires the submit button; without one it shows an error whose button closes the
 * dialog. Submit runs validated and, only on success, updateProfile, which sends four fields
 * through AccountPHPConnection while the progress view shows. The reply is handled on the UI
 * thread: success shows a dialog whose DONE closes this one and notifies the DialogInterface, and
 * an error shows a dialog and leaves this one open.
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

public class DialogPersonalInformationFragment extends DialogFragment {
    private View root_view;
    /**
     * Created in initView; onDismiss reads it, so onCreateView must have run before any dismissal.
     */
    CustomProgressDialog customProgressDialog;
    Student student;
    DialogInterface dialogInterface;
    EditText etFullName, etCity, etPrimaryPhone, etEmail;
    Button btnSubmit;

    public DialogPersonalInformationFragment(Student student) {
        this.student = student;
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.dialog_fragment_personal_information, container, false);
        this.initView();
        return root_view;
    }

    private void initView() {
        customProgressDialog = new CustomProgressDialog(getActivity(), root_view.findViewById(R.id.parent), root_view.findViewById(R.id.llProgress), null);
        if (student == null) {
            CustomDialog customDialog = new CustomDialog(getActivity());
            customDialog.showError(-1, false, "Error", "Failed to load client data", "CLOSE", new CustomDialog.OnUpdate() {
                @Override
                public void onClick() {
                    closeDialog(false);
                }
            });
        } else {
            etFullName = root_view.findViewById(R.id.etFullName);
            etCity = root_view.findViewById(R.id.etCity);
            etPrimaryPhone = root_view.findViewById(R.id.etPrimaryPhone);
            etEmail = root_view.findViewById(R.id.etEmail);
            btnSubmit = root_view.findViewById(R.id.btnSubmit);

            // City is not filled from the Student, so it starts as the layout sets it.
            etFullName.setText(student.name);
            etPrimaryPhone.setText(student.phone);
            etEmail.setText(student.email);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (validated()) updateProfile();
                }
            });
        }

    }

    /**
     * Checks stop at the first failure: full name and primary phone must pass their Regex checks,
     * while email is optional, so an empty email skips checkEmail and passes but any text typed
     * there must match it.
     */
    private boolean validated() {
        if (!Regex.checkFullName(etFullName.getText().toString())) {
            Toast.makeText(getContext(), "Invalid Full Name", Toast.LENGTH_LONG).show();
            etFullName.setError("Invalid Full Name");
            return false;
        }
        if (!Regex.checkPhoneNumber(etPrimaryPhone.getText().toString())) {
            Toast.makeText(getContext(), "Invalid Primary Phone", Toast.LENGTH_LONG).show();
            etPrimaryPhone.setError("Invalid Primary Phone");
            return false;
        }
        if (etEmail.getText().toString().length() > 0 && !Regex.checkEmail(etEmail.getText().toString())) {
            Toast.makeText(getContext(), "Invalid Email", Toast.LENGTH_LONG).show();
            etEmail.setError("Invalid Email");
            return false;
        }
        return true;
    }

    private void updateProfile() {
        List<UpdateDataObject> updateDataObjects = new ArrayList<>();
        updateDataObjects.add(new UpdateDataObject("display_name", etFullName.getText().toString()));
        // City goes out exactly as typed, with no check, so an empty field is sent as an empty
        // string.
        updateDataObjects.add(new UpdateDataObject("city", etCity.getText().toString()));
        updateDataObjects.add(new UpdateDataObject("phone", etPrimaryPhone.getText().toString()));
        updateDataObjects.add(new UpdateDataObject("email", etEmail.getText().toString()));
        // Shown before the request and hidden in both callbacks; in between, onDismiss holds back
        // the fragment's dismissal.
        customProgressDialog.show();
        AccountPHPConnection accountPHPConnection = new AccountPHPConnection();
        accountPHPConnection.updateProfile(getContext(), updateDataObjects, new phpconnection.OnComplete() {
            @Override
            public void done(String result) {
                // View work is posted with runOnUiThread so it runs on the main thread whichever
                // thread delivers the result.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customProgressDialog.hide();
                        CustomDialog customDialog = new CustomDialog(getActivity());
                        customDialog.showSuccess(-1, false, "Success", result, "DONE", new CustomDialog.OnUpdate() {
                            @Override
                            public void onClick() {
                                // Closing with update true tells the DialogInterface the profile
                                // changed before the dialog is dismissed.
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
                        // With a null callback nothing here closes this dialog, so the edited
                        // values stay for another submit.
                        customDialog.showError(-1, false, "Error", error, "CLOSE", null);
                    }
                });
            }

        });
    }

    /**
     * The callback runs only for update true and when set; a null getDialog(), as for an embedded
     * fragment, falls back to dismiss().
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
        // super.onDismiss runs only once the progress view is hidden, so a dismissal during the
        // request does not finish the fragment's own teardown.
        if (!customProgressDialog.isShowing()) {
            super.onDismiss(dialog);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Done in onCreateDialog because the feature must be requested before the dialog's content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
