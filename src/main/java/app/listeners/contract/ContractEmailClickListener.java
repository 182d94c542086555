/*
 * Starts an email to the contact person's addresses. When no app can handle it, a long toast
 * explains that no email client is installed. The addresses are read from the
 * ContactPersonFragment at click time.
 */
package app.listeners.contract;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

public class ContractEmailClickListener implements View.OnClickListener {
  public final ContractDetailsActivity.ContactPersonFragment details;

  public ContractEmailClickListener(ContractDetailsActivity.ContactPersonFragment details) {
    this.details = details;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    // ACTION_SENDTO with a bare "mailto:" URI limits the match to email apps. The recipients are
    // passed in EXTRA_EMAIL rather than in the URI.
    intent.setData(Uri.parse("mailto:"));
    // Email apps read EXTRA_EMAIL as an array of recipient addresses.
    intent.putExtra(Intent.EXTRA_EMAIL, ContractDetailsActivity.ContactPersonFragment.getEmails(details));
    if (intent.resolveActivity(details.getActivity().getPackageManager()) != null) {
      details.startActivity(intent, null);
    } else {
      Toast.makeText(details
        .getActivity(), details.getActivity().getString(R.string.no_email_client_installed), Toast.LENGTH_LONG).show();
    }
  }
}
