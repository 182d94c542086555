/*
 * Checks the e-mail field of a crew-list entry when focus leaves it. If the text is not empty and
 * does not match Android's EMAIL_ADDRESS pattern, the field gets an error, with the message taken
 * from the fragment's string resources.
 */
package booking.client.core.listeners;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

/**
 * Marks a non-empty e-mail that is not an address when the field loses focus.
 */
public class ContractEmailFocusListener implements View.OnFocusChangeListener {
  public final ContractDetailsActivity.CrewlistFragment fragment;
  public final EditText emailField;

  public ContractEmailFocusListener(ContractDetailsActivity.CrewlistFragment fragment, EditText emailField) {
    this.fragment = fragment;
    this.emailField = emailField;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    String email = emailField.getText().toString();
    // Gaining focus never checks. Leaving the field with "crew@" marks it; leaving it empty does
    // not.
    if (!hasFocus && !email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      emailField.setError(fragment.getString(R.string.invalid_email));
    }
  }
}
