/*
 * Imitates a progress dialog without opening a window: it makes a caller-supplied overlay view
 * visible and dims a parent view to half opacity. hide() restores both. When both views are
 * non-null, show() and hide() update the isShowing flag; if either is null, they do nothing. While
 * cancelable is true, tapping the overlay hides it and then reports onCancel.
 */
package leon.apps.eduvoice.Utilities.ProgressDialog;

import android.app.Activity;
import android.view.View;

public class CustomProgressDialog {

    private Activity activity;
    private OnUpdate onUpdate;
    private View parent;
    private boolean cancelable = true;
    /**
     * Records the last successful show() or hide() call, not the view's actual visibility.
     */
    private boolean isShowing = false;
    private View progress;


    public CustomProgressDialog(Activity activity, View parent, View dialog_layout, final OnUpdate onUpdate) {
        this.onUpdate = onUpdate;
        this.parent = parent;
        this.activity = activity;
        this.progress = dialog_layout;
    }

    /**
     * Read when the overlay is tapped, so changing it while the overlay is shown takes effect on
     * the next tap.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isShowing() {
        return this.isShowing;
    }

    public void show() {

        if (this.progress == null || this.parent == null) {
            return;
        }

        this.isShowing = true;
        this.progress.setVisibility(View.VISIBLE);
        // Raises the overlay above its siblings so it is drawn on top and receives the taps that
        // trigger cancel.
        this.progress.bringToFront();
        progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelable) {
                    // Hides the overlay before the callback, so onCancel sees isShowing() as
                    // false.
                    hide();
                    if (onUpdate != null) {
                        onUpdate.onCancel();
                    }

                }
            }
        });
        this.parent.setAlpha(0.5f);

    }

    public void hide() {

        if (this.progress == null || this.parent == null) {
            return;
        }

        this.isShowing = false;
        this.progress.setVisibility(View.GONE);
        this.parent.setAlpha(1f);

    }


    public interface OnUpdate {
        void onCancel();
    }
}
