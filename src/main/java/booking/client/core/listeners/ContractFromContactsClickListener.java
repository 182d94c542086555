/*
 * Starts the system contact picker on phone entries when a dialog button is pressed. The chosen
 * row comes back to the crew-list fragment.
 */
package booking.client.core.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;

import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

/**
 * Picks a contact's phone entry; CrewlistFragment.onActivityResult reads its number and name
 * under request code 1.
 */
public class ContractFromContactsClickListener implements DialogInterface.OnClickListener {
  public final ContractDetailsActivity.CrewlistFragment fragment;

  public ContractFromContactsClickListener(ContractDetailsActivity.CrewlistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
    // Starting from the fragment routes the result to the fragment's own onActivityResult. Which
    // dialog button was pressed is not looked at.
    fragment.startActivityForResult(intent, 1);
  }
}
