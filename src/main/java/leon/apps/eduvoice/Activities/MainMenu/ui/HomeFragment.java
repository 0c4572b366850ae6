/*
 * Builds the home tab: a profile card at the top and three sections of sample study cards.
 * onCreateView inflates the layout and then runs initView, showData and loadData in that order;
 * the later two dereference the fields initView sets, so that order must hold. showData fills the
 * card from the saved user or shows guest text and picks where a tap leads. loadData fills each
 * section through HomeDataItemView with fixed drawables only; the card texts keep whatever the
 * layouts define.
 */
package leon.apps.eduvoice.Activities.MainMenu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import leon.apps.eduvoice.Activities.LoginActivity;
import leon.apps.eduvoice.Activities.MainMenu.HomeDataItemView;
import leon.apps.eduvoice.Activities.ProfileActivity;
import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.Student;
import leon.apps.eduvoice.Utilities.ProgressDialog.CustomProgressDialog;
import leon.apps.eduvoice.Utilities.Saves.Saves;

public class HomeFragment extends Fragment {

    private ConstraintLayout root_view;
    private LinearLayout layContinueStudying,layTrendingSubjects,layTrendingTopics,detailsCardView;
    private TextView tvName,tvEmail,tvGrade;
    private Student student;
    private CustomProgressDialog customProgressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The cast needs the root of fragment_home to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        root_view = (ConstraintLayout) inflater.inflate(R.layout.fragment_home, container, false);

        initView();

        showData();

        loadData();

        return root_view;
    }

    private void showData()
    {
        // Read again each time the view is created; the click listener below reads this field when
        // tapped, so it sees the value from the latest showData.
        student = new Saves(getActivity()).getCurrentUser();

        // A null result means no saved user, so the card shows guest text and an empty grade
        // instead of profile data.
        if(student == null)
        {
            tvName.setText("Guest");
            tvEmail.setText("Click here to login");
            tvGrade.setText("");
        }
        else
        {
            tvName.setText(student.name);
            tvEmail.setText(student.email);
            tvGrade.setText(student.grade);
        }

        detailsCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Chosen at click time: no user opens LoginActivity, a user opens ProfileActivity.
                if(student == null)
                {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                else
                {
                    startActivity(new Intent(getActivity(), ProfileActivity.class));
                }
            }
        });
    }

    /**
     * Each section is filled in this order; each call appends three cards to its own container.
     */
    private void loadData()
    {
        addContinueStudying();

        addTrendingSubjects();

        addTrendingTopics();
    }

    private void initView() {
        layContinueStudying = root_view.findViewById(R.id.layContinueStudying);
        layTrendingSubjects = root_view.findViewById(R.id.layTrendingSubjects);
        layTrendingTopics = root_view.findViewById(R.id.layTrendingTopics);
        detailsCardView = root_view.findViewById(R.id.detailsCardView);

        // The overlay works on this layout's parent and llProgress views and is set non-cancelable
        // right after creation.
        customProgressDialog = new CustomProgressDialog(getActivity(), root_view.findViewById(R.id.parent),
                root_view.findViewById(R.id.llProgress), null);
        customProgressDialog.setCancelable(false);

        tvName = root_view.findViewById(R.id.tvName);
        tvEmail = root_view.findViewById(R.id.tvEmail);
        tvGrade = root_view.findViewById(R.id.tvGrade);
    }

    private void addContinueStudying()
    {
        // The helper is bound to layContinueStudying, so each createBig call below appends one
        // more big card there.
        HomeDataItemView homeDataItemView = new HomeDataItemView(getActivity(),layContinueStudying);

        HomeDataItemView.ItemViewBig itemViewBig = homeDataItemView.createBig();
        // Only the image is set; the other holder fields are left as the layout defines them.
        itemViewBig.ivImage.setImageResource(R.drawable.study1);

        itemViewBig = homeDataItemView.createBig();
        itemViewBig.ivImage.setImageResource(R.drawable.study2);

        itemViewBig = homeDataItemView.createBig();
        itemViewBig.ivImage.setImageResource(R.drawable.study3);
    }

    private void addTrendingSubjects()
    {
        HomeDataItemView homeDataItemView = new HomeDataItemView(getActivity(),layTrendingSubjects);

        // Only the first of the three small cards gets an image; the two created below keep the
        // layout's default.
        HomeDataItemView.ItemViewSmall itemViewSmall = homeDataItemView.createSmall();
        itemViewSmall.ivImage.setImageResource(R.drawable.study2);

        homeDataItemView.createSmall();
        homeDataItemView.createSmall();
    }

    private void addTrendingTopics()
    {
        HomeDataItemView homeDataItemView = new HomeDataItemView(getActivity(),layTrendingTopics);

        // As in the subjects section, only the first card gets an image, here study3.
        HomeDataItemView.ItemViewSmall itemViewSmall = homeDataItemView.createSmall();
        itemViewSmall.ivImage.setImageResource(R.drawable.study3);

        homeDataItemView.createSmall();
        homeDataItemView.createSmall();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * The null check covers calls made before initView has created the overlay.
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
