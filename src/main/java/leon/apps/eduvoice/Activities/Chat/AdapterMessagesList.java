/*
 * Shows a chat conversation in a RecyclerView, picking a sent or received row layout for each
 * message from its fromServer flag. Each row renders the message as Markdown, shows an optional
 * image loaded by URL, and has a mic button. Taps on the row or the button go to listeners set by
 * the caller, along with the message and its current position. setPlayingPosition marks one row as
 * playing, which gives that row's button a pulsing style. insertItem adds to the caller's list and
 * notifies the view.
 */
package leon.apps.eduvoice.Activities.Chat;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import io.noties.markwon.Markwon;

import java.util.ArrayList;
import java.util.List;

import leon.apps.eduvoice.R;
import leon.apps.eduvoice.Utilities.Classes.AIChat;

public class AdapterMessagesList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_SENT = 1;
    private static final int VIEW_TYPE_RECEIVED = 2;

    /**
     * The constructor replaces this with the caller's list, so insertItem changes that same list.
     */
    private List<AIChat> items = new ArrayList<>();
    private Context ctx;
    private Markwon markwon;
    /**
     * -1 means no row is playing.
     */
    private int playingPosition = -1;

    private OnItemClickListener mOnItemClickListener;
    private OnItemClickListener mOnItemMicClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, AIChat obj, int pos);
    }

    public AdapterMessagesList(Context context, List<AIChat> items) {
        this.items = items;
        ctx = context;
        markwon = Markwon.create(ctx);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    public void setOnItemMicClickListener(final OnItemClickListener mItemMicClickListener) {
        this.mOnItemMicClickListener = mItemMicClickListener;
    }

    /**
     * Both the old and new rows are refreshed so the old one loses its style and the new one gains
     * it. For example, moving from 2 to 5 rebinds rows 2 and 5, while passing -1 rebinds only the
     * old row.
     */
    public void setPlayingPosition(int position) {
        int previous = playingPosition;
        playingPosition = position;
        if (previous >= 0) notifyItemChanged(previous);
        if (playingPosition >= 0) notifyItemChanged(playingPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than sent gets the received layout.
        int layoutId = (viewType == VIEW_TYPE_SENT) ? R.layout.item_chat_sent : R.layout.item_chat_received;
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new OriginalViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).fromServer ? VIEW_TYPE_RECEIVED : VIEW_TYPE_SENT;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AIChat aiChat = items.get(position);
        OriginalViewHolder vItem = (OriginalViewHolder) holder;

        markwon.setMarkdown(vItem.textView, aiChat.message);

        // Holders are recycled, so the image must be hidden explicitly or a previous message's
        // image would remain.
        if (aiChat.file_url == null) {
            vItem.imageView.setVisibility(View.GONE);
        } else {
            vItem.imageView.setVisibility(View.VISIBLE);
            Picasso.with(ctx).load(aiChat.file_url).into(vItem.imageView);
        }

        // The position is read when the click happens rather than captured at bind time, so a row
        // shifted by insertItem reports its current index.
        vItem.parent.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, items.get(holder.getBindingAdapterPosition()),
                        holder.getBindingAdapterPosition());
            }
        });

        vItem.imageButton.setOnClickListener(view -> {
            if (mOnItemMicClickListener != null) {
                mOnItemMicClickListener.onItemClick(view, items.get(holder.getBindingAdapterPosition()),
                        holder.getBindingAdapterPosition());
            }
        });

        // This runs on every bind so a recycled button never keeps another row's playing state.
        applyPlayingState(vItem.imageButton, position == playingPosition);
    }

    private void applyPlayingState(ImageButton btn, boolean isPlaying) {
        // The running animator is kept in the button's tag so a later bind can find and cancel it;
        // otherwise an infinite animator would keep fading a recycled button.
        Object existingAnim = btn.getTag();
        if (existingAnim instanceof ObjectAnimator) ((ObjectAnimator) existingAnim).cancel();
        // Cancelling can leave alpha mid-fade, so it is restored before styling.
        btn.setAlpha(1f);
        if (isPlaying) {
            btn.setBackgroundResource(R.drawable.bg_recording_button);
            btn.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            // Fades from 1 to 0.35 over 550 ms and back, repeating until cancelled.
            ObjectAnimator breathe = ObjectAnimator.ofFloat(btn, "alpha", 1f, 0.35f);
            breathe.setDuration(550);
            breathe.setRepeatCount(ObjectAnimator.INFINITE);
            breathe.setRepeatMode(ObjectAnimator.REVERSE);
            breathe.start();
            btn.setTag(breathe);
        } else {
            btn.setBackgroundResource(R.drawable.bg_circle_light);
            btn.setImageTintList(ColorStateList.valueOf(Color.parseColor("#9C27B0")));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The position must be in 0..size, or the list add throws.
     */
    public void insertItem(int position, AIChat item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public class OriginalViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView imageView;
        public ImageButton imageButton;
        public View parent;

        /**
         * Both row layouts need these four ids, since binding uses every view without null checks.
         */
        public OriginalViewHolder(View v) {
            super(v);
            textView = v.findViewById(R.id.textView);
            imageView = v.findViewById(R.id.imageView);
            imageButton = v.findViewById(R.id.imageButton);
            parent = v.findViewById(R.id.parent);
        }
    }
}
