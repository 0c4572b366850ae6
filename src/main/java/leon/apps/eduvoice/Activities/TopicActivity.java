/*
 * Lists the topics of one subject. Callers start it through open with a subject id, onCreate
 * rejects a missing id, and loadTopics fetches that subject's SubjectTopic list through
 * SubjectTopicPHPConnection. Results are posted back to the UI thread and bound to a RecyclerView
 * through AdapterTopicsList. Tapping a topic opens ChatActivity with that topic's id. While the
 * request is pending, a non-cancelable progress overlay is shown and Back is ignored.
 */
package leon.apps.eduvoice.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import leon.apps.eduvoice.Activities.Chat.ChatActivity;
import leon.apps.eduvoice.Adapters.AdapterTopicsList;
import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.SubjectTopic;
import leon.apps.eduvoice.Utilities.Connection.PHP.Subject.SubjectTopicPHPConnection;
import leon.apps.eduvoice.Utilities.ProgressDialog.CustomProgressDialog;

public class TopicActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    // adapter for the recyclerView
    AdapterTopicsList mAdapter;
    /**
     * Read from the subject_id extra; -1 means no usable subject was supplied.
     */
    int subject_id;
    CustomProgressDialog customProgressDialog;
    /**
     * Puts the subject_id extra that onCreate requires; starting this activity without it closes
     * the screen right away.
     */
    public static void open(Activity activity,int subject_id){
        Intent intent=new Intent(activity,TopicActivity.class);
        intent.putExtra("subject_id",subject_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        setTitle("Topics");

        subject_id = getIntent().getIntExtra("subject_id",-1);
        // -1 is the default given to getIntExtra, so a missing extra, or a caller passing -1,
        // shows a toast and finishes. The return stops initViews and loadTopics from running in
        // that case.
        if(subject_id==-1){
            Toast.makeText(getApplicationContext(), "Subject not selected", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        initViews();
        loadTopics();

    }
    private void loadTopics(){
        showProgress(true);
        SubjectTopicPHPConnection subjectTopicPHPConnection = new SubjectTopicPHPConnection();
        subjectTopicPHPConnection.get(getApplicationContext(), subject_id, new SubjectTopicPHPConnection.OnComplete() {
            @Override
            public void done(List<SubjectTopic> subjectTopics) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(false);
                        showResults(subjectTopics);
                    }
                });
            }

            @Override
            public void error(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress(false);
                        Toast.makeText(getApplicationContext(), "Failed to load : " + error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
    private void showResults(List<SubjectTopic> subjectTopics){
        // A null or empty list only shows a toast, so the RecyclerView is left without an adapter.
        if(subjectTopics==null || subjectTopics.size()==0){
            Toast.makeText(getApplicationContext(), "Zero results found", Toast.LENGTH_LONG).show();
            return;
        }
        // A new adapter is built for each load. The click listener is attached right after
        // setAdapter, before the user can tap a row.
        mAdapter=new AdapterTopicsList(this, subjectTopics);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterTopicsList.OnItemClickListener() {
            @Override
            public void onItemClick(View view,SubjectTopic obj, int position) {
                // Passes the topic's id, not the subject_id this screen was opened with.
                ChatActivity.open(TopicActivity.this,obj.id);
            }
        });
    }

    private void initViews() {
        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that changes in the list's contents do not change its own size, so it
        // can skip a full relayout on item updates.
        recyclerView.setHasFixedSize(true);
        customProgressDialog = new CustomProgressDialog(this,findViewById(R.id.parent),findViewById(R.id.llProgress),null);
        customProgressDialog.setCancelable(false);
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
        // Back is ignored while topics are loading; otherwise the default handling closes the
        // screen.
        if(customProgressDialog.isShowing())return;
        super.onBackPressed();
    }
}
