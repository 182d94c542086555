/*
 * Login button handler that hands every click to LoginActivity.retryLogin for its activity.
 */
package app.listeners;

import android.view.View;

import de.lordenor.masteryachting.activities.LoginActivity;

public class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.retryLogin(activity);
    }
}
