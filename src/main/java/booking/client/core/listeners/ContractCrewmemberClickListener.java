/*
 * Opens the mail composer for a crew member from the crew list, or shows a long toast when no app
 * can send mail; the adapter supplies the context for both.
 */
package booking.client.core.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.booking.model.CrewMember;
import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.contractdetails.ContractDetailsActivity;

/**
 * Opens a mail app addressed to the tapped crew member.
 */
public class ContractCrewmemberClickListener implements View.OnClickListener {
  public final ContractDetailsActivity.CrewlistFragment.CrewAdapter adapter;
  public final CrewMember member;

  public ContractCrewmemberClickListener(ContractDetailsActivity.CrewlistFragment.CrewAdapter adapter, CrewMember member) {
    this.adapter = adapter;
    this.member = member;
  }

  @Override
  public void onClick(View view) {
    // ACTION_SENDTO with a bare mailto: limits the choice to mail apps; the address goes in
    // EXTRA_EMAIL as a one-element array.
    Intent intent = new Intent(Intent.ACTION_SENDTO);
    intent.setData(Uri.parse("mailto:"));
    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { member.getEmail() });
    // Checking for a handler first avoids ActivityNotFoundException when no mail app is installed.
    if (intent.resolveActivity(adapter.context.getPackageManager()) != null) {
      adapter.context.startActivity(intent);
    } else {
      Toast.makeText(adapter.context, R.string.no_email_client_installed, Toast.LENGTH_LONG).show();
    }
  }
}
