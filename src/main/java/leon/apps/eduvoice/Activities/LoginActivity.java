/*
 * Runs the sign-in screen. The submit handler checks the email and password with Regex, then login
 * sends them through AccountPHPConnection while a non-cancelable progress overlay blocks input.
 * Both callbacks are wrapped in runOnUiThread, so hiding the progress and showing a CustomDialog
 * happen on the main thread. On success, the name comes from the current user stored in Saves, and
 * the dialog's button moves on to SplashActivity. On failure, the server's error text is shown and
 * the user stays on this screen.
 */
package leon.apps.eduvoice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.Student;
import leon.apps.eduvoice.Utilities.Connection.PHP.Account.AccountPHPConnection;
import leon.apps.eduvoice.Utilities.Connection.phpconnection;
import leon.apps.eduvoice.Utilities.Dialog.CustomDialog;
import leon.apps.eduvoice.Utilities.ProgressDialog.CustomProgressDialog;
import leon.apps.eduvoice.Utilities.Saves.Regex;
import leon.apps.eduvoice.Utilities.Saves.Saves;

public class LoginActivity extends AppCompatActivity {
    Button btnSubmit;
    EditText etPhone,etPass;
    TextView tvForgot,tvRegister;

    /**
     * Created in initViews. showProgress and onBackPressed both read it, so initViews has to run
     * before either of them.
     */
    CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initViews();
    }

    private void initViews(){
        btnSubmit = findViewById(R.id.btnSubmit);
        etPhone = findViewById(R.id.etPhone);
        etPass = findViewById(R.id.etPassword);
        tvForgot = findViewById(R.id.tvForgot);
        tvRegister = findViewById(R.id.tvRegister);

        // Opening sign-up finishes this activity, so it is not left on the back stack;
        // SignUpActivity's own onBackPressed starts LoginActivity again instead.
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this,SignUpActivity.class));
                finish();
            }
        });
        tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Not available", Toast.LENGTH_LONG).show();
            }
        });

        // The overlay is tied to the root layout and the llProgress view of activity_login. Making
        // it non-cancelable, together with onBackPressed, keeps the user on this screen while a
        // request is pending.
        customProgressDialog = new CustomProgressDialog(this,findViewById(R.id.parent),findViewById(R.id.llProgress),null);
        customProgressDialog.setCancelable(false);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On this screen the etPhone field holds the email. Each check stops at the first
                // failure, marking that field with setError and a toast, so login only runs once
                // both checks pass.
                String email = etPhone.getText().toString();
                String pass = etPass.getText().toString();
                if(!Regex.checkEmail(email)){
                    etPhone.setError("Invalid Email address");
                    Toast.makeText(getApplicationContext(), "Invalid Email address, Format e.g. user@mail.example", Toast.LENGTH_LONG).show();
                    return;
                }
                if(!Regex.checkPassword(pass)){
                    etPass.setError("Invalid password");
                    Toast.makeText(getApplicationContext(), "Password must be at least 6 characters", Toast.LENGTH_LONG).show();
                    return;
                }

                login(email,pass);
            }
        });
    }

    private void login(String email,String pass){
        showProgress(true);
        AccountPHPConnection accountPHPConnection=new AccountPHPConnection();
        accountPHPConnection.login(getApplicationContext(), email, pass, new phpconnection.OnComplete() {
            @Override
            public void done(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(false);

                        // The name comes from Saves rather than from result. student.name is
                        // dereferenced here, so this path relies on getCurrentUser returning a
                        // user by the time done is called.
                        Student student = new Saves(getApplicationContext()).getCurrentUser();
                        CustomDialog customDialog = new CustomDialog(LoginActivity.this);
                        // The only callback is on the Main Menu button, which opens SplashActivity
                        // and finishes this screen.
                        customDialog.showSuccess(-1, false, "Success!", "Welcome " + student.name,
                                "Main Menu", new CustomDialog.OnUpdate() {
                                    @Override
                                    public void onClick() {
                                        startActivity(new Intent(LoginActivity.this, SplashActivity.class));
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
                        CustomDialog customDialog = new CustomDialog(LoginActivity.this);
                        // No callback is passed, so the activity takes no further step, and the
                        // entered email and password stay in the form for a retry.
                        customDialog.showError(-1, true, "Error", error, "CLOSE", null);
                    }
                });
            }
        });
    }
    /**
     * The null guard covers calls made before initViews has built the dialog. hide is used rather
     * than discarding the dialog, so the same instance serves the next request.
     */
    private void showProgress(boolean show){
        if(customProgressDialog==null){
            return;
        }
        if(show)customProgressDialog.show();
        else customProgressDialog.hide();
    }
    @Override
    public void onBackPressed() {
        // Back is ignored while the progress overlay for a request is showing, so the screen
        // cannot be closed mid-request.
        if(customProgressDialog.isShowing())return;
        super.onBackPressed();
    }
}
