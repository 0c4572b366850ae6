/*
 * Builds and shows a one-off Android dialog with an icon, a title, an optional message and an
 * optional action button. showError and showSuccess follow the same steps and differ only in the
 * layout they inflate and their default title. Each call creates a fresh Dialog on the stored
 * Activity, fills or hides its views, and shows it. The window is then resized to wrap its
 * content. The OnUpdate callback runs when the action button is tapped, just before the dialog
 * dismisses itself.
 */
package leon.apps.eduvoice.Utilities.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import leon.apps.eduvoice.R;

public class CustomDialog {

    /**
     * Context for every Dialog this helper creates; one instance can show any number of dialogs.
     */
    private Activity activity;


    public CustomDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null title becomes "Error", and an icon of -1 keeps whatever image the layout defines. A
     * null text hides the message block, and a null btn_text hides the action row. With btn_text
     * null and cancelable false, nothing set up here can dismiss the dialog.
     */
    public void showError(int icon, boolean cancelable, String title, String text, String btn_text, final OnUpdate onUpdate) {

        title = (title == null) ? "Error" : title;

        final Dialog dialog = new Dialog(this.activity);
        // Android requires window features to be requested before setContentView, otherwise
        // requestWindowFeature throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_warning);
        dialog.setCancelable(true);
        // Copies the window's current attributes so that only width and height change when lp is
        // applied after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;


        ImageView ivIcon = dialog.findViewById(R.id.icon);
        // -1 is the sentinel for "no icon given"; any other value must be a valid drawable
        // resource id.
        if (icon != -1) {
            ivIcon.setImageResource(icon);
        }


        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        View tvMessageParent = dialog.findViewById(R.id.tvMessageParent);
        View lyt_action = dialog.findViewById(R.id.lyt_action);

        tvTitle.setText(title);
        // Hides both the TextView and its container, so no empty padded area is left in the
        // dialog.
        if (text == null) {
            tvMessage.setVisibility(View.GONE);
            tvMessageParent.setVisibility(View.GONE);
        } else {
            tvMessage.setText(text);
        }


        Button bt_close = dialog.findViewById(R.id.bt_close);
        if (btn_text == null) {
            lyt_action.setVisibility(View.GONE);
            bt_close.setVisibility(View.GONE);
        } else {
            lyt_action.setVisibility(View.VISIBLE);
            bt_close.setText(btn_text);
            // The callback runs before dismiss, so the dialog is still on screen while
            // onUpdate.onClick executes.
            bt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onUpdate != null) {
                        onUpdate.onClick();
                    }
                    dialog.dismiss();
                }
            });
        }


        // Replaces the setCancelable(true) made during setup, so the caller's flag decides whether
        // back or an outside touch closes the dialog.
        dialog.setCancelable(cancelable);
        dialog.show();
        // Applied after show() so the wrap-content size sets the final window size.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Same steps as showError, but it inflates dialog_success and defaults a null title to
     * "Success".
     */
    public void showSuccess(int icon, boolean cancelable, String title, String text, String btn_text, final OnUpdate onUpdate) {

        title = (title == null) ? "Success" : title;

        final Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        ImageView ivIcon = dialog.findViewById(R.id.icon);
        if (icon != -1) {
            ivIcon.setImageResource(icon);
        }


        final TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        View tvMessageParent = dialog.findViewById(R.id.tvMessageParent);
        View lyt_action = dialog.findViewById(R.id.lyt_action);

        tvTitle.setText(title);
        if (text == null) {
            tvMessage.setVisibility(View.GONE);
            tvMessageParent.setVisibility(View.GONE);
        } else {
            tvMessage.setText(text);
        }


        Button bt_close = dialog.findViewById(R.id.bt_close);
        if (btn_text == null) {
            lyt_action.setVisibility(View.GONE);
            bt_close.setVisibility(View.GONE);
        } else {
            lyt_action.setVisibility(View.VISIBLE);
            bt_close.setText(btn_text);
            bt_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onUpdate != null) {
                        onUpdate.onClick();
                    }
                    dialog.dismiss();
                }
            });
        }


        dialog.setCancelable(cancelable);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Fired only from the action button; cancelling by back or an outside touch does not call it.
     */
    public interface OnUpdate {
        void onClick();
    }

}
