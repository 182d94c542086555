package de.lordenor.masteryachting.emergencynumbers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Fills the dialer with the number of one emergency-numbers button. ACTION_DIAL needs no call
 * permission; the user still confirms the call.
 */
abstract class DialClickListener implements View.OnClickListener {

    public final EmergencyNumbersActivity activity;

    DialClickListener(EmergencyNumbersActivity activity) {
        this.activity = activity;
    }

    abstract String number();

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number()));
        // If no dialer app is installed, the click does nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
