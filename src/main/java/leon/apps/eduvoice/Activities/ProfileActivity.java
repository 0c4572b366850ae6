/*
 * Shows the signed-in student's profile and opens dialogs for personal details, password change
 * and app info, or signs out. onCreate builds the views, then loadClient fetches the user through
 * AccountPHPConnection.getMyUser. It keeps the first Student of the list in the student field and
 * writes its join date, name and grade into the text views. The details and password fragments
 * receive that student, so they need a load to have succeeded first. Each of the three dialog
 * fragments calls loadClient again on onCloseUpdate, and a failed load shows an error dialog whose
 * button finishes the activity.
 */
package leon.apps.eduvoice.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import leon.apps.eduvoice.Fragments.DialogAboutAppFragment;
import leon.apps.eduvoice.Fragments.DialogChangePasswordFragment;
import leon.apps.eduvoice.Fragments.DialogInterface;
import leon.apps.eduvoice.Fragments.DialogPersonalInformationFragment;
import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.Student;
import leon.apps.eduvoice.Utilities.Connection.PHP.Account.AccountPHPConnection;
import leon.apps.eduvoice.Utilities.Dialog.CustomDialog;
import leon.apps.eduvoice.Utilities.ProgressDialog.CustomProgressDialog;
import leon.apps.eduvoice.Utilities.SignOut.Sign_Out;

public class ProfileActivity extends AppCompatActivity {
    /**
     * Assigned only by a successful loadClient; it is null until then and is replaced by a new
     * object on each reload.
     */
    Student student;

    LinearLayout laySubscriptions, layPersonalDetails,layPassword,
            laySignout,layAboutApp,layAppVersion;
    TextView tvDateJoined,tvExamsTaken,tvSubscription;
    TextView tvUserName, tvSubscriptionDetail;

    CustomProgressDialog customProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        initViews();
        loadClient();
    }
    /**
     * Calls show on customProgressDialog directly, so initViews must have created it first, which
     * onCreate ensures by calling initViews before this. Both callbacks switch to the UI thread
     * before touching any view.
     */
    private void loadClient() {
        customProgressDialog.show();
        AccountPHPConnection accountPHPConnection=new AccountPHPConnection();
        accountPHPConnection.getMyUser(getApplicationContext(), new AccountPHPConnection.OnComplete() {
            @Override
            public void done(List<Student> studentList) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customProgressDialog.hide();
                        // An empty list is treated as a failure. Inside the runnable, error
                        // resolves to the enclosing callback's error method, which posts another
                        // runnable that hides the progress and shows the error dialog that closes
                        // the screen.
                        if(studentList.size()==0){
                            error("Something went wrong");
                            return;
                        }
                        // Only the first entry is used; any further students in the list are
                        // ignored.
                        student = studentList.get(0);
                        loadMyResults();
                        populateData();
                    }
                });
            }

            @Override
            public void error(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        customProgressDialog.hide();
                        CustomDialog customDialog = new CustomDialog(ProfileActivity.this);
                        // The CLOSE button's callback finishes the activity, so a failed load ends
                        // with leaving this screen rather than showing empty fields.
                        customDialog.showError(-1, false, "Error", error, "CLOSE", new CustomDialog.OnUpdate() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }
    private void populateData(){
        // Fills the header from student, so it must run only after loadClient has assigned that
        // field. The date text comes from Student's own formatDateCreated.
        tvDateJoined.setText(student.formatDateCreated());
        tvUserName.setText(student.name);
        tvExamsTaken.setText(student.grade);
    }
    private void loadMyResults() {
    }

    private void initViews() {
        // Built first in initViews because loadClient, called straight after in onCreate, shows
        // it. It is attached to nested_content instead of a root named parent as on the other
        // screens.
        customProgressDialog = new CustomProgressDialog(this,findViewById(R.id.nested_content),findViewById(R.id.llProgress),null);
        layPersonalDetails = findViewById(R.id.layPersonalDetails);
        layPassword = findViewById(R.id.layPassword);
        laySignout = findViewById(R.id.laySignout);

        tvDateJoined = findViewById(R.id.tvDateJoined);
        tvExamsTaken = findViewById(R.id.tvExamsTaken);
        tvSubscription = findViewById(R.id.tvSubscription);

        layAboutApp = findViewById(R.id.layAboutApp);
        laySubscriptions = findViewById(R.id.laySubscriptions);

        tvUserName = findViewById(R.id.tvUserName);
        tvSubscriptionDetail = findViewById(R.id.tvSubscriptionDetail);
        layAppVersion = findViewById(R.id.layAppVersion);

        layPersonalDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPersonalDetails();
            }
        });
        layPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPasswordChange();
            }
        });

        layAboutApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens SplashActivity with close_on_finish set to true. This activity is not
                // finished, so it stays beneath the splash screen.
                Intent intent=new Intent(ProfileActivity.this,SplashActivity.class);
                intent.putExtra("close_on_finish",true);
                startActivity(intent);
            }
        });

        laySignout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Constructing Sign_Out with this activity is the whole action; the instance is
                // not stored anywhere.
                new Sign_Out(ProfileActivity.this);
            }
        });
        layAppVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The app version row, not the About App row, opens DialogAboutAppFragment.
                openAboutApp();
            }
        });
        laySubscriptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
    /**
     * The fragment is added over android.R.id.content and put on the back stack, so Back removes
     * it and shows the profile again. It receives whatever student was loaded when the row was
     * tapped.
     */
    private void openPersonalDetails(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogPersonalInformationFragment newFragment = new DialogPersonalInformationFragment(student);
        newFragment.setDialogInterface(new DialogInterface() {
            @Override
            public void onCloseUpdate() {
                // Runs the interface's default onCloseUpdate first, then reloads the profile from
                // the server so edits made in the dialog appear here.
                DialogInterface.super.onCloseUpdate();
                loadClient();
            }
        });
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, newFragment).addToBackStack(null).commit();
    }
    private void openPasswordChange(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Same add-over-content and back-stack pattern as openPersonalDetails, with a reload when
        // the dialog reports onCloseUpdate.
        DialogChangePasswordFragment newFragment = new DialogChangePasswordFragment(student);
        newFragment.setDialogInterface(new DialogInterface() {
            @Override
            public void onCloseUpdate() {
                DialogInterface.super.onCloseUpdate();
                loadClient();
            }
        });
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, newFragment).addToBackStack(null).commit();
    }
    private void openAboutApp(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogAboutAppFragment newFragment = new DialogAboutAppFragment();
        // Needs no student, but still reloads the profile on onCloseUpdate, like the other two
        // dialogs.
        newFragment.setDialogInterface(new DialogInterface() {
            @Override
            public void onCloseUpdate() {
                DialogInterface.super.onCloseUpdate();
                loadClient();
            }
        });

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, newFragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a profile load is in progress.
        if(customProgressDialog.isShowing())return;
        super.onBackPressed();
    }
}
