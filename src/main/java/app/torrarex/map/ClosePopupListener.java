/*
 * On click, opens the highlight-type dialog for the activity and then dismisses the popup it was
 * created with, so the dialog is requested before the popup closes.
 */
package app.torrarex.map;

import android.view.View;
import android.widget.PopupWindow;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

public class ClosePopupListener implements View.OnClickListener {

    public final TorrarexDetailsActivity activity;

    public final PopupWindow popup;

    public ClosePopupListener(TorrarexDetailsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        TorrarexDetailsActivity.showHighlightTypeDialog(activity);
        popup.dismiss();
    }
}
