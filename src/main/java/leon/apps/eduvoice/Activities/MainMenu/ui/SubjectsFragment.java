/*
 * Fetches the subject list with SubjectPHPConnection and shows it as a vertical RecyclerView list,
 * where tapping a row opens TopicActivity for that subject's id. initView must run before
 * loadData, since loadData shows the overlay and the callbacks fill recyclerView. The request's
 * done and error callbacks both hop to the UI thread, hide the overlay, and then either show the
 * list or a toast with the error text. A null or empty list gives a Snackbar instead of a list.
 */
package leon.apps.eduvoice.Activities.MainMenu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import leon.apps.eduvoice.Activities.TopicActivity;
import leon.apps.eduvoice.Adapters.AdapterSubjectsList;
import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.Student;
import leon.apps.eduvoice.Utilities.Classes.Subject;
import leon.apps.eduvoice.Utilities.Connection.PHP.Subject.SubjectPHPConnection;
import leon.apps.eduvoice.Utilities.ProgressDialog.CustomProgressDialog;
import leon.apps.eduvoice.Utilities.Saves.Saves;

public class SubjectsFragment extends Fragment {

    private View root_view;
    private RecyclerView recyclerView;
    private AdapterSubjectsList mAdapter;
    private Student student;
    private CustomProgressDialog customProgressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        root_view = inflater.inflate(R.layout.fragment_subject, container, false);

        initView();

        showData();

        loadData();

        return root_view;
    }

    private void showData()
    {
        student = new Saves(getContext()).getCurrentUser();
    }

    private void loadData()
    {
        // Shown before the request starts; both the done and error paths hide it again, so either
        // outcome clears the overlay.
        showLoading(true);

        final SubjectPHPConnection subjectPHPConnection = new SubjectPHPConnection();
        subjectPHPConnection.get(getContext(), new SubjectPHPConnection.OnComplete() {
            @Override
            public void done(final List<Subject> subjectList) {

                // The callbacks may arrive off the main thread. View and Toast work is posted back
                // to the UI thread; once the fragment has left its activity the answer is dropped.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Hidden before the results are handled, so the overlay is gone even when
                        // the list is empty and only a Snackbar appears.
                        showLoading(false);

                        showResults(subjectList);
                    }
                });
            }

            @Override
            public void error(final String error) {

                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        showLoading(false);

                        // The error text from the connection is shown unchanged in a long toast.
                        Toast.makeText(getContext(), error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    private void showResults(final List<Subject> subjectList)
    {
        // A null list and a list of size 0 both take this path, leaving the RecyclerView's current
        // adapter untouched; on the first load that means no adapter at all.
        if(subjectList == null || subjectList.size() == 0)
        {
            noResults();

            return;
        }

        //set data and list adapter
        mAdapter = new AdapterSubjectsList(getActivity(), subjectList);
        // Each successful load builds a new adapter and replaces any earlier one, so the list
        // always mirrors the latest response.
        recyclerView.setAdapter(mAdapter);

        // on item list clicked
        mAdapter.setOnItemClickListener(new AdapterSubjectsList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Subject obj, int position) {

                // Only the tapped subject's id is passed on; position is not used.
                TopicActivity.open(getActivity(),obj.id);
            }
        });
    }

    private void noResults()
    {
        // Anchored to the fragment's root view, so it shows at the bottom of this tab.
        Snackbar.make(root_view, "No results found", Snackbar.LENGTH_LONG).show();
    }

    private void initView() {
        recyclerView = root_view.findViewById(R.id.recyclerView);
        // A LinearLayoutManager with no orientation given lays rows out vertically, and
        // setHasFixedSize tells the RecyclerView its own size does not change with the adapter's
        // contents.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        // Needs fragment_subject to contain parent and llProgress views; set non-cancelable right
        // after creation.
        customProgressDialog = new CustomProgressDialog(getActivity(), root_view.findViewById(R.id.parent),
                root_view.findViewById(R.id.llProgress), null);
        customProgressDialog.setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void showLoading(boolean show)
    {
        // Guards against a call before initView has created the overlay.
        if(customProgressDialog == null)
        {
            return;
        }

        if (show)
        {
            customProgressDialog.show();
        } else {
            customProgressDialog.hide();
        }
    }
}
