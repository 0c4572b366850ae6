/*
 * Inflates home-screen card layouts into one container and returns holders that expose each card's
 * child views so the caller can fill them in. Every create call inflates a new card, looks up its
 * children, then appends it to the container, so repeated calls stack cards in call order. The
 * holders keep view references only and carry no data.
 */
package leon.apps.eduvoice.Activities.MainMenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import leon.apps.eduvoice.R;

public class HomeDataItemView {

    Activity activity;
    ViewGroup root_view;

    /**
     * The activity supplies the inflater and root_view is both the parent used for layout params
     * and the container every card is added to.
     */
    public HomeDataItemView(Activity activity, ViewGroup root_view) {
        this.activity = activity;
        this.root_view = root_view;
    }

    public ItemViewSmall createSmall()
    {
        ItemViewSmall itemViewSmall = new ItemViewSmall();

        // Inflating with attachToRoot false returns the card itself, so the lookups below search
        // this card only, and the single addView further down attaches it.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_view_home_small_item, root_view, false);

        itemViewSmall.parent = v.findViewById(R.id.lyt_parent);
        itemViewSmall.tvTopicSubject = v.findViewById(R.id.tvTopicSubject);
        itemViewSmall.tvGrade = v.findViewById(R.id.tvGrade);
        itemViewSmall.tvSummary = v.findViewById(R.id.tvSummary);
        itemViewSmall.ivImage = v.findViewById(R.id.ivImage);

        // Appended after any existing children, so display order follows call order.
        root_view.addView(v);

        return itemViewSmall;
    }

    /**
     * Same as createSmall but with the big layout, which also has a last-studied text view.
     */
    public ItemViewBig createBig()
    {
        ItemViewBig itemViewBig = new ItemViewBig();

        View v = LayoutInflater.from(activity).inflate(R.layout.item_view_home_big_item, root_view, false);

        itemViewBig.parent = v.findViewById(R.id.lyt_parent);
        itemViewBig.tvTopicSubject = v.findViewById(R.id.tvTopicSubject);
        itemViewBig.tvGrade = v.findViewById(R.id.tvGrade);
        itemViewBig.tvLastStudied = v.findViewById(R.id.tvLastStudied);
        itemViewBig.tvSummary = v.findViewById(R.id.tvSummary);
        itemViewBig.ivImage = v.findViewById(R.id.ivImage);

        root_view.addView(v);

        return itemViewBig;
    }

    public class ItemViewSmall {

        public LinearLayout parent;
        public TextView tvTopicSubject,tvGrade,tvSummary;
        public ImageView ivImage;
    }

    public class ItemViewBig {

        public LinearLayout parent;
        public TextView tvTopicSubject,tvGrade,tvSummary,tvLastStudied;
        public ImageView ivImage;
    }
}
