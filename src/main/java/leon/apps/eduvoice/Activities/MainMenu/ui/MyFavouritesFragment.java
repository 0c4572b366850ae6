/*
 * Sets up the favourites tab with the same initView, showData, loadData order as the other tabs.
 * initView builds a non-cancelable progress overlay from this layout's views, showData stores the
 * saved current user, and loadData has an empty body.
 */
package leon.apps.eduvoice.Activities.MainMenu.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.Student;
import leon.apps.eduvoice.Utilities.ProgressDialog.CustomProgressDialog;
import leon.apps.eduvoice.Utilities.Saves.Saves;

public class MyFavouritesFragment extends Fragment {

    private View root_view;
    private Student student;
    private CustomProgressDialog customProgressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        root_view = inflater.inflate(R.layout.fragment_my_favourites, container, false);

        initView();

        showData();

        loadData();

        return root_view;
    }

    private void showData()
    {
        // Holds null when no user has been saved.
        student = new Saves(getActivity()).getCurrentUser();
    }

    private void loadData()
    {

    }

    private void initView() {

        // Needs the fragment_my_favourites layout to contain parent and llProgress views.
        customProgressDialog = new CustomProgressDialog(getActivity(), root_view.findViewById(R.id.parent),
                root_view.findViewById(R.id.llProgress), null);
        customProgressDialog.setCancelable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Returns early if initView has not created the overlay yet.
     */
    private void showLoading(boolean show)
    {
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
