/*
 * Shows a list of Subject items in a RecyclerView, one row per subject with its name and an icon
 * built from that name by LetterIcons. The adapter keeps the caller's list itself, so insertItem
 * changes that same list and then tells the RecyclerView which row was added. Row clicks go to an
 * optional OnItemClickListener set after construction; with none set, clicks do nothing.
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
import leon.apps.eduvoice.Utilities.Classes.Subject;
import leon.apps.eduvoice.Utilities.TextGenerator.LetterIcons;

public class AdapterSubjectsList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Subject> items = new ArrayList<>();

    private Context ctx;
    /**
     * Null until setOnItemClickListener is called; the click handler checks for null before each
     * call.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, Subject obj, int position);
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

            // The row layout is shared with the topics list; subject rows turn its topics line
            // visible.
            v.findViewById(R.id.tvSubjectTopics).setVisibility(View.VISIBLE);
        }
    }

    public AdapterSubjectsList(Context context, List<Subject> items) {
        // The given list is stored as is, not copied, so later changes through insertItem show up
        // in the caller's list too.
        this.items = items;
        ctx = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_subject_list, parent, false);
        return new AdapterSubjectsList.OriginalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Subject p = items.get(position);
        AdapterSubjectsList.OriginalViewHolder view = (AdapterSubjectsList.OriginalViewHolder) holder;


        view.tvSubjectName.setText(p.name);
        view.ivImage.setImageDrawable(LetterIcons.generate(p.name));

        view.lyt_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read again at click time rather than taken from the bound
                    // position, so a row that shifted after insertItem still reports its current
                    // item and index.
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
     * pos must lie from 0 to the current size; with three items, insertItem(0, s) puts s first and
     * shifts the old rows to 1..3, and notifyItemInserted(0) lets the RecyclerView update only
     * that row.
     */
    public void insertItem(int pos, Subject subject) {
        items.add(pos, subject);
        notifyItemInserted(pos);
    }
}
