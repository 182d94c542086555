/*
 * Sends a dialog button press to one of two static KittySettingsFragment methods. The type fixed
 * at construction picks the method, and the target is cast to KittySettingsFragment only when the
 * button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import app.kitty.ui.KittySettingsFragment;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    // Selects which action this listener performs
    public final int type;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        if (i2 == 0) {
            KittySettingsFragment.openContactPicker((KittySettingsFragment) this.target);
        } else if (i2 == 1) {
            KittySettingsFragment.showAddMemberDialog((KittySettingsFragment) this.target);
        } else {
            // Any type other than 0 or 1 throws NullPointerException on the press.
            throw null;
        }
    }

    public DialogButtonListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
