/*
 * Registers a new account. On start, loadGrades fetches the SubjectLevel list and fills the
 * spinner, and the chosen entry is kept in SELECTED_GRADE. The submit handler validates name,
 * email, phone and password with Regex in that order and requires a grade. signup then sends those
 * values with the grade's id through AccountPHPConnection.signUp. Success reads the current user
 * from Saves and leads to SplashActivity; failure shows the server error and leaves the form
 * filled in.
 */
package leon.apps.eduvoice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.Student;
import leon.apps.eduvoice.Utilities.Classes.SubjectLevel;
import leon.apps.eduvoice.Utilities.Connection.PHP.Account.AccountPHPConnection;
import leon.apps.eduvoice.Utilities.Connection.PHP.Subject.SubjectLevelPHPConnection;
import leon.apps.eduvoice.Utilities.Connection.phpconnection;
import leon.apps.eduvoice.Utilities.Dialog.CustomDialog;
import leon.apps.eduvoice.Utilities.ProgressDialog.CustomProgressDialog;
import leon.apps.eduvoice.Utilities.Saves.Regex;
import leon.apps.eduvoice.Utilities.Saves.Saves;

public class SignUpActivity extends AppCompatActivity {
    Button btnSubmit;
    EditText etPhone,etPass,etName,etEmail;
    TextView tvSignIn;
    Spinner gradeSpinner;

    /**
     * Null until the spinner reports a selection. The submit handler refuses to continue while it
     * is null, and signup reads its id.
     */
    SubjectLevel SELECTED_GRADE;

    CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        setTitle("Create Account");

        initViews();

        loadGrades();
    }
    /**
     * If this load fails, only a snackbar appears. The spinner stays empty, SELECTED_GRADE stays
     * null, and every submit is stopped by the grade check, since nothing retries the load.
     */
    private void loadGrades(){
        showProgress(true);
        SubjectLevelPHPConnection subjectLevelPHPConnection=new SubjectLevelPHPConnection();
        subjectLevelPHPConnection.get(getApplicationContext(), new SubjectLevelPHPConnection.OnComplete() {
            @Override
            public void done(List<SubjectLevel> subjectLevels) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(false);
                        showGrades(subjectLevels);
                    }
                });
            }

            @Override
            public void error(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(false);
                        // The snackbar is anchored to btnSubmit, which gives Snackbar a view in
                        // this layout from which to find its parent.
                        Snackbar.make(btnSubmit, "Error: " + error,
                                Snackbar.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
    private void showGrades(List<SubjectLevel> subjectLevels){

        // Labels are built in list order, so spinner position i maps straight back to
        // subjectLevels.get(i). For example, three levels give items[0..2], and picking position 2
        // stores the third SubjectLevel.
        String[] items = new String[subjectLevels.size()];
        for(int i=0;i<items.length;i++){
            items[i] = subjectLevels.get(i).name;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, items);
        gradeSpinner.setAdapter(adapter);
        // A spinner with items selects position 0 by default and reports it here, so
        // SELECTED_GRADE becomes the first level as soon as the list loads. An empty list leaves
        // it null.
        gradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SELECTED_GRADE = subjectLevels.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                SELECTED_GRADE = null;
            }
        });
    }

    private void initViews(){
        btnSubmit = findViewById(R.id.btnSubmit);
        etPhone = findViewById(R.id.etPhone);
        etPass = findViewById(R.id.etPassword);
        etName = findViewById(R.id.etName);
        etEmail = findViewById(R.id.etEmail);
        gradeSpinner = findViewById(R.id.gradeSpinner);
        tvSignIn = findViewById(R.id.tvSignIn);

        // The overlay is non-cancelable and covers the root layout. It is used both for the grade
        // load and for the sign-up request.
        customProgressDialog = new CustomProgressDialog(this,findViewById(R.id.parent),findViewById(R.id.llProgress),null);
        customProgressDialog.setCancelable(false);

        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returning to sign-in finishes this screen, just as LoginActivity finishes itself
                // when it opens this one.
                startActivity(new Intent(SignUpActivity.this,LoginActivity.class));
                finish();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order name, email, phone, password, grade and stop at the
                // first failure, so only one field is flagged per tap.
                String phone = etPhone.getText().toString();
                String pass = etPass.getText().toString();
                String name = etName.getText().toString();
                String email = etEmail.getText().toString();

                if(!Regex.checkFullName(name)){
                    etName.setError("Invalid Name");
                    Toast.makeText(getApplicationContext(), "Invalid name, Format e.g. John Doe", Toast.LENGTH_LONG).show();
                    return;
                }
                if(!Regex.checkEmail(email)){
                    etEmail.setError("Invalid Format");
                    Toast.makeText(getApplicationContext(), "Invalid email, Format e.g. user@mail.example", Toast.LENGTH_LONG).show();
                    return;
                }
                if(!Regex.checkPhoneNumber(phone)){
                    etPhone.setError("Format e.g. 2700000000");
                    Toast.makeText(getApplicationContext(), "Invalid phone number, Format e.g. 2700000000", Toast.LENGTH_LONG).show();
                    return;
                }
                if(!Regex.checkPassword(pass)){
                    etPass.setError("Invalid password");
                    Toast.makeText(getApplicationContext(), "Password must be at least 6 characters", Toast.LENGTH_LONG).show();
                    return;
                }
                // Guards the SELECTED_GRADE.id read in signup; this happens when the grade list is
                // empty or failed to load.
                if(SELECTED_GRADE==null) {
                    Toast.makeText(getApplicationContext(), "Select your grade", Toast.LENGTH_LONG).show();
                    return;
                }

                signup(phone,pass,name,email);
            }
        });
    }
    private void signup(String phone,String pass,String name,String email){
        showProgress(true);
        AccountPHPConnection accountPHPConnection=new AccountPHPConnection();
        // signUp takes email, password, grade id, phone and name in that order, which differs from
        // this method's own parameter order of phone, pass, name and email, so keep both in step
        // when editing either.
        accountPHPConnection.signUp(getApplicationContext(), email, pass, SELECTED_GRADE.id, phone,name, new phpconnection.OnComplete() {
            @Override
            public void done(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(false);

                        // Takes the name from Saves rather than from result, and dereferences it,
                        // so this relies on a stored user being available once done is called.
                        Student student = new Saves(getApplicationContext()).getCurrentUser();
                        CustomDialog customDialog = new CustomDialog(SignUpActivity.this);
                        // The student's name is the dialog title. PROCEED opens SplashActivity and
                        // finishes sign-up.
                        customDialog.showSuccess(-1, false, student.name, "Account created successfully. \nEnjoy!!!",
                                "PROCEED", new CustomDialog.OnUpdate() {
                                    @Override
                                    public void onClick() {
                                        startActivity(new Intent(SignUpActivity.this, SplashActivity.class));
                                        finish();
                                    }
                                });
                    }
                });
            }

            @Override
            public void error(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(false);
                        CustomDialog customDialog = new CustomDialog(SignUpActivity.this);
                        // No callback is passed, so the form keeps its values and the user can
                        // correct them and submit again.
                        customDialog.showError(-1, true, "Error", error, "CLOSE", null);
                    }
                });
            }
        });
    }

    private void showProgress(boolean show){
        if(customProgressDialog==null){
            return;
        }
        if(show)customProgressDialog.show();
        else customProgressDialog.hide();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a request is pending. Otherwise LoginActivity is started before
        // the default handling finishes this screen, because LoginActivity finished itself when it
        // opened sign-up.
        if(customProgressDialog.isShowing())return;
        startActivity(new Intent(this,LoginActivity.class));
        super.onBackPressed();
    }
}
