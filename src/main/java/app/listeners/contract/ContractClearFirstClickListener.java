/*
 * Empties the EditText given at construction when clicked. clear() edits the field's Editable in
 * place, so text watchers on the field see the change.
 */
package app.listeners.contract;

import android.view.View;
import android.widget.EditText;

import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

public class ContractClearFirstClickListener implements View.OnClickListener {
  public final EditText field;

  public ContractClearFirstClickListener(ContractDetailsActivity.CrewlistFragment fragment, EditText field) {
    this.field = field;
  }

  @Override
  public void onClick(View v) {
    field.getText().clear();
  }
}
