/*
 * Login screen link that opens the web page for password reset requests in a custom tab.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.LoginActivity;

public class ForgotPasswordListener implements View.OnClickListener {

    public final LoginActivity activity;

    public ForgotPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is the localized forgot_password string resource.
        CustomTabsHelper.launchCustomTab(activity, Uri.parse("https://www.samplecharter.example/resetting/request"), activity.getString(R.string.forgot_password));
    }
}
