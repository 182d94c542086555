/*
 * Login screen link that opens the registration web page in a custom tab.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.LoginActivity;

public class RegisterListener implements View.OnClickListener {

    public final LoginActivity activity;

    public RegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is the localized register string resource.
        CustomTabsHelper.launchCustomTab(activity,
                Uri.parse("https://www.samplecharter.example/register/"), activity.getString(R.string.register));
    }
}
