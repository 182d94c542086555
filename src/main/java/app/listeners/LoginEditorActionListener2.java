/*
 * Lets the keyboard's Done action trigger a new login attempt on the LoginActivity.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import de.lordenor.masteryachting.activities.LoginActivity;

public class LoginEditorActionListener2 implements TextView.OnEditorActionListener {
  public final LoginActivity activity;

  public LoginEditorActionListener2(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Returning true marks the action as handled. Other actions return false, so the system's
    // default handling still applies.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      LoginActivity.retryLogin(activity);
      return true;
    }
    return false;
  }
}
