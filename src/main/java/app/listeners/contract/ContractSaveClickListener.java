package app.listeners.contract;

import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;

import app.booking.model.CrewMember;
import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Validates the crew member form. Only valid input is sent to SaveCrewmemberTask, and only then
 * does the dialog close.
 */
public class ContractSaveClickListener implements View.OnClickListener {
  public final ContractDetailsActivity.CrewlistFragment activity;
  public final EditText firstNameField;
  public final EditText lastNameField;
  public final RadioGroup salutationGroup;
  public final EditText emailField;
  public final CrewMember crewMember;
  public final RadioButton maleButton;
  public final RadioButton maleAltButton;
  public final RadioButton femaleButton;
  public final RadioGroup skipperGroup;
  public final RadioButton skipperButton;
  public final RadioButton captainButton;
  public final RadioButton noneButton;
  public final Switch inviteSwitch;
  public final EditText birthdayField;
  public final EditText birthplaceField;
  public final EditText countryField;
  public final EditText cityField;
  public final EditText passField;
  public final EditText passValidField;
  public final AlertDialog dialog;

  public ContractSaveClickListener(ContractDetailsActivity.CrewlistFragment activity, EditText firstNameField, EditText lastNameField, RadioGroup salutationGroup, EditText emailField, CrewMember item, RadioButton maleButton, RadioButton maleAltButton, RadioButton femaleButton, RadioGroup skipperGroup, RadioButton skipperButton, RadioButton captainButton, RadioButton noneButton, Switch inviteSwitch, EditText birthdayButton, EditText birthplaceField, EditText countryField, EditText cityField, EditText passField, EditText passValidField, AlertDialog dialog) {
    this.activity = activity;
    this.firstNameField = firstNameField;
    this.lastNameField = lastNameField;
    this.salutationGroup = salutationGroup;
    this.emailField = emailField;
    this.crewMember = item;
    this.maleButton = maleButton;
    this.maleAltButton = maleAltButton;
    this.femaleButton = femaleButton;
    this.skipperGroup = skipperGroup;
    this.skipperButton = skipperButton;
    this.captainButton = captainButton;
    this.noneButton = noneButton;
    this.inviteSwitch = inviteSwitch;
    this.birthdayField = birthdayButton;
    this.birthplaceField = birthplaceField;
    this.countryField = countryField;
    this.cityField = cityField;
    this.passField = passField;
    this.passValidField = passValidField;
    this.dialog= dialog;
  }

  @Override
  public void onClick(View v) {
    // First name, last name and a salutation are required. The names are checked only with
    // isEmpty, so whitespace passes. On failure a toast shows and the dialog stays open.
    if (firstNameField.getText().toString().isEmpty() || lastNameField.getText().toString().isEmpty() || salutationGroup.getCheckedRadioButtonId() == -1) {
      Toast.makeText(activity
          .getContext(), R.string.enter_salutation_firstname_lastname, Toast.LENGTH_LONG)
        .show();
    } else {
      String email = emailField.getText().toString();
      // Email is optional. Only a non-empty value must match Patterns.EMAIL_ADDRESS.
      if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        Toast.makeText(activity
            .getContext(), R.string.invalid_email, Toast.LENGTH_LONG)
          .show();
      } else {
        try {
          JSONObject params = new JSONObject();
          // A crewMemberId is sent only for an existing member. A null item or empty id means a
          // new member.
          if (crewMember != null && !crewMember.getIdCrew().isEmpty()) {
            params.put("crewMemberId", crewMember.getIdCrew());
          }
          // The host activity is cast to ContractDetailsActivity. Any other host throws
          // ClassCastException.
          params.put("contractNumber", ((ContractDetailsActivity) activity
              .getActivity()).contract.getContractNumber()
          );
          // Both male buttons map to "M". A checked button outside these three leaves
          // salutationTemp out.
          if (salutationGroup.getCheckedRadioButtonId() == maleButton.getId() || salutationGroup.getCheckedRadioButtonId() == maleAltButton
            .getId()) {
            params.put("salutationTemp", "M");
          } else if (salutationGroup.getCheckedRadioButtonId() == femaleButton.getId()) {
            params.put("salutationTemp", "F");
          }
          // With no skipper option checked, skipperTemp is left out. "0" is the string zero, not a
          // number.
          if (skipperGroup.getCheckedRadioButtonId() == skipperButton.getId()) {
            params.put("skipperTemp", "S");
          } else if (skipperGroup.getCheckedRadioButtonId() == captainButton.getId()) {
            params.put("skipperTemp", "C");
          } else if (skipperGroup.getCheckedRadioButtonId() == noneButton.getId()) {
            params.put("skipperTemp", "0");
          }
          // Text fields are sent as typed, including empty strings. The birthday is the dd.MM.yyyy
          // text written by the date listener.
          params.put("firstnameTemp", firstNameField.getText().toString());
          params.put("lastnameTemp", lastNameField.getText().toString());
          params.put("emailTemp", email);
          // The key name "sendInventation" is part of the payload, so renaming it changes what is
          // sent.
          params.put("sendInventation", inviteSwitch.isChecked());
          params.put("birthdayTemp", birthdayField.getText().toString());
          params.put("birthplaceTemp", birthplaceField.getText().toString());
          params.put("countryTemp", countryField.getText().toString());
          params.put("cityTemp", cityField.getText().toString());
          params.put("passTemp", passField.getText().toString());
          params.put("passValidTemp", passValidField.getText().toString());
          // The second argument is 1 when crewMemberId is present, meaning an update, and 0 for a
          // new member.
          new ContractDetailsActivity.CrewlistFragment.SaveCrewmemberTask(activity, params.has("crewMemberId") ? 1 : 0).execute(params);
          // The dialog closes once the task starts, before its result is known. After a
          // JSONException it stays open.
          dialog.dismiss();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }
}
