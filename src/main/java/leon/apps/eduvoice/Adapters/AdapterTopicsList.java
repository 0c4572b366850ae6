/*
 * Shows a list of SubjectTopic items in a RecyclerView, each row holding the topic name and a
 * LetterIcons icon made from it. It reuses the subject row layout but leaves the topics line as
 * the layout sets it. The caller's list is kept directly, so insertItem edits it and notifies the
 * RecyclerView of the new row. Clicks reach an optional listener, and do nothing while none is
 * set.
 */
package leon.apps.eduvoice.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.SubjectTopic;
import leon.apps.eduvoice.Utilities.TextGenerator.LetterIcons;

public class AdapterTopicsList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SubjectTopic> items = new ArrayList<>();

    private Context ctx;
    /**
     * Stays null until setOnItemClickListener runs; the click handler skips the call while it is
     * null.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, SubjectTopic obj, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubjectName;
        public ImageView ivImage;
        public View lyt_parent;

        public OriginalViewHolder(View v) {
            super(v);
            tvSubjectName = v.findViewById(R.id.tvSubjectName);
            ivImage = v.findViewById(R.id.ivImage);
            lyt_parent = v.findViewById(R.id.lyt_parent);
        }
    }

    public AdapterTopicsList(Context context, List<SubjectTopic> items) {
        // Holds the caller's own list, so items added through insertItem appear in it as well.
        this.items = items;
        ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_subject_list, parent, false);
        return new AdapterTopicsList.OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SubjectTopic p = items.get(position);
        AdapterTopicsList.OriginalViewHolder view = (AdapterTopicsList.OriginalViewHolder) holder;


        view.tvSubjectName.setText(p.name);
        view.ivImage.setImageDrawable(LetterIcons.generate(p.name));

        view.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // getBindingAdapterPosition is read at click time so that rows moved by later
                    // inserts report their current index and topic.
                    mOnItemClickListener.onItemClick(view, items.get(holder.getBindingAdapterPosition()),
                            holder.getBindingAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * pos must be between 0 and the size; notifyItemInserted(pos) then shifts the later rows by
     * one, e.g. inserting at 1 in a list of two moves the old second topic to index 2.
     */
    public void insertItem(int pos, SubjectTopic topic) {
        items.add(pos, topic);
        notifyItemInserted(pos);
    }
}
