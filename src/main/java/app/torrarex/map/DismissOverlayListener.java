/*
 * When the popup closes, removes every drawable from the overlay of the activity window's root
 * view, so nothing added there stays on screen.
 */
package app.torrarex.map;

import android.widget.PopupWindow;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class DismissOverlayListener implements PopupWindow.OnDismissListener {

    public final TorrarexDetailsActivity activity;

    public DismissOverlayListener(TorrarexDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        this.activity.getWindow().getDecorView().getRootView().getOverlay().clear();
    }
}
