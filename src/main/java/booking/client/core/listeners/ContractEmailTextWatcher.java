/*
 * Keeps the invitation text and switch of a crew-list entry in step with the e-mail field. After
 * every edit, both are enabled only while the whole text matches Android's EMAIL_ADDRESS pattern.
 * The two earlier TextWatcher callbacks do nothing.
 */
package booking.client.core.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

/**
 * Offers the invitation only while the e-mail field holds an address.
 */
public class ContractEmailTextWatcher implements TextWatcher {
  public final ContractDetailsActivity.CrewlistFragment fragment;
  public final EditText emailField;
  public final TextView invitationText;
  public final Switch invitationSwitch;

  public ContractEmailTextWatcher(ContractDetailsActivity.CrewlistFragment fragment, EditText emailField, TextView invitationText, Switch invitationSwitch) {
    this.fragment = fragment;
    this.emailField = emailField;
    this.invitationText = invitationText;
    this.invitationSwitch = invitationSwitch;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    // matches() needs the whole text to match, so an empty field, or text with a trailing space,
    // disables both.
    boolean valid = Patterns.EMAIL_ADDRESS.matcher(s).matches();
    invitationText.setEnabled(valid);
    invitationSwitch.setEnabled(valid);
    if (!valid) {
      // An invitation that was switched on is turned off as soon as the address breaks, and it
      // stays off when the address becomes valid again.
      invitationSwitch.setChecked(false);
    }
  }
}
