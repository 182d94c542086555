/*
 * Enables the dialog's positive button only while both the title and the description contain text,
 * checked after each edit.
 */
package app.torrarex.map;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;

import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import app.ui.misc.SimpleTextWatcher;

public class RequiredFieldsWatcher extends SimpleTextWatcher {

    public final EditText titleField;
    public final EditText descriptionField;
    public final AlertDialog alertDialog;

    public RequiredFieldsWatcher(TorrarexDetailsActivity activity, EditText titleField, EditText descriptionField, AlertDialog alertDialog) {
        this.titleField = titleField;
        this.descriptionField = descriptionField;
        this.alertDialog = alertDialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character counts, spaces included. For example, a title "A" with an empty
        // description gives false and keeps the button disabled. Because both fields are read each
        // time, one watcher can serve both fields.
        boolean areFieldsNonEmpty = titleField.getText().length() > 0 && descriptionField.getText().length() > 0;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(areFieldsNonEmpty);
    }
}
