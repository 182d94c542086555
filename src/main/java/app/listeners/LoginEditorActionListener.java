/*
 * Keyboard action handler for the login form that starts a login attempt when the Done action is
 * sent.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import de.lordenor.masteryachting.activities.LoginActivity;

public class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            LoginActivity.retryLogin(activity);
            return true;
        }
        // Other actions return false, so the editor's default handling still applies to them.
        return false;
    }
}
