/*
 * Tests the contract details screen against the server and default Realm seeded by ContractTest.
 * Its pager holds the crew list, transfer, contact person and history tabs at positions 1 to 4.
 * Crew changes go through the add menu item and two dialogs: a choice between a new member and one
 * from contacts, then a form whose positive button uploads the member. Tests check each result
 * both in server.state() and in the crew list's rows. Outgoing call and mail intents are followed
 * after installApp() registers handlers for them.
 */
package de.lordenor.masteryachting.contractdetails;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.model.Contract;

import de.lordenor.masteryachting.R;

import io.realm.Realm;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContractDetailsActivityTest extends ContractTest {

    /**
     * Opens the screen for contract 4700 and idles so its loading has finished before any view is
     * read.
     */
    private ContractDetailsActivity open() {
        Intent intent = new Intent(app, ContractDetailsActivity.class).putExtra("contract_number", "4700");
        ContractDetailsActivity activity = Robolectric.buildActivity(ContractDetailsActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The add item's choice (new or from contacts) taken on the crew tab. */
    private AlertDialog choose(ContractDetailsActivity activity, int button) {
        page(activity, 1, ContractDetailsActivity.CrewlistFragment.class);
        shadowOf(activity).clickMenuItem(R.id.action_add_crewmember);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
        // After the press, the latest dialog is whatever the choice opened: the form for a new
        // member in the positive case.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fills and submits the new-member form. It returns the form so a caller can see whether it
     * stayed open after a refused entry.
     */
    private AlertDialog crewDialog(ContractDetailsActivity activity, String email) {
        AlertDialog dialog = choose(activity, DialogInterface.BUTTON_POSITIVE);
        dialog.findViewById(R.id.radioButton_misses).performClick();
        ((EditText) dialog.findViewById(R.id.editText_first_name)).setText("Bea");
        ((EditText) dialog.findViewById(R.id.editText_last_name)).setText("Wave");
        ((EditText) dialog.findViewById(R.id.editText_email)).setText(email);
        // The idle after submitting lets the upload and the list update run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void tabsShowTheContractItsTransferAndHistory() {
        ContractDetailsActivity activity = open();
        assertEquals("4700", ((TextView) activity.findViewById(R.id.contract_number)).getText().toString());
        assertEquals("Bavaria 46", ((TextView) activity.findViewById(R.id.boat_type)).getText().toString());
        // The expected date is formatted with the activity's own dateFormat, so the check does not
        // depend on locale; month 0 in GregorianCalendar is January.
        assertEquals(ContractDetailsActivity.dateFormat.format(new java.util.GregorianCalendar(2026, 0, 15).getTime()),
                ((TextView) activity.findViewById(R.id.contract_date)).getText().toString());
        TextView memo = page(activity, 2, ContractDetailsActivity.TransferFragment.class).getView().findViewById(R.id.textView_transferMemo);
        // The transfer memo and the history entry come from the callbacks that ContractTest runs
        // on the stored contract.
        assertEquals("Taxi at 5", memo.getText().toString());
        View history = page(activity, 4, ContractDetailsActivity.HistoryFragment.class).getView();
        assertEquals("2026-01-15 booked", ((TextView) ((RecyclerView) history.findViewById(R.id.recyclerView)).getChildAt(0)
                .findViewById(R.id.item_history_entry)).getText().toString());
        // the crew list and the history load nothing, so no spinner stays over them
        assertEquals(View.GONE, history.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, page(activity, 1, ContractDetailsActivity.CrewlistFragment.class).getView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void crewMemberWithInvalidEmailIsRefusedAndWithValidOneUploaded() throws Exception {
        ContractDetailsActivity activity = open();
        ContractDetailsActivity.CrewlistFragment crew = page(activity, 1, ContractDetailsActivity.CrewlistFragment.class);
        // The seeded crew holds one member.
        assertEquals(1, crew.adapter.getItemCount());

        // An address with nothing after @ is refused: the form stays showing and a toast explains
        // why.
        assertEquals(true, crewDialog(activity, "bea@").isShowing());
        assertEquals(activity.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        // A complete address passes and is uploaded.
        crewDialog(activity, "bea@b.c");

        // The server now holds two crew entries, with the new one appended at index 1, and the
        // list shows it in row 1.
        JSONArray stored = server.state().getJSONArray("contracts").getJSONObject(0).getJSONArray("contractCrewlist");
        assertEquals(2, stored.length());
        assertEquals("bea@b.c", stored.getJSONObject(1).getString("email"));
        assertEquals("Bea Wave", row(crew, 1));
    }

    /** The shown name of the crew list's row at position. */
    private static String row(ContractDetailsActivity.CrewlistFragment crew, int position) {
        // getChildAt counts laid-out child views, so the position matches the adapter position
        // only while every row is on screen.
        RecyclerView list = crew.getView().findViewById(R.id.recyclerView);
        return ((TextView) list.getChildAt(position).findViewById(R.id.textView_name)).getText().toString();
    }

    @Test
    public void tappedCrewMemberIsEditedOnTheServer() throws Exception {
        ContractDetailsActivity activity = open();
        ContractDetailsActivity.CrewlistFragment crew = page(activity, 1, ContractDetailsActivity.CrewlistFragment.class);
        ((RecyclerView) crew.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        // Tapping a row opens the form filled with that member's data.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ann", ((EditText) dialog.findViewById(R.id.editText_first_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.editText_last_name)).setText("Shore");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        JSONArray stored = server.state().getJSONArray("contracts").getJSONObject(0).getJSONArray("contractCrewlist");
        // There is still one entry: editing replaces the member instead of adding one.
        assertEquals(1, stored.length());
        assertEquals("Shore", stored.getJSONObject(0).getString("lastName"));
        assertEquals("Ann Shore", row(crew, 0));
    }

    @Test
    public void crewMemberFromContactsOpensTheFormWithTheSplitName() {
        ContractDetailsActivity activity = open();
        // The negative button picks from contacts, which starts a picker whose result is delivered
        // below.
        choose(activity, DialogInterface.BUTTON_NEGATIVE);
        Uri contact = Uri.parse("content://com.android.contacts/data/7");
        // The cursor answers every query for that URI. The display-name column reads as index 1
        // and yields a three-word name; any other column yields a phone number.
        shadowOf(app.getContentResolver()).setCursor(contact, new BaseCursor() {
            public boolean moveToFirst() { return true; }
            public int getColumnIndex(String column) { return column.equals(ContactsContract.Contacts.DISPLAY_NAME) ? 1 : 0; }
            public String getString(int column) { return column == 1 ? "Bea Wave Smith" : "+49 1"; }
            public void close() { }
        });
        // Returning the contact as the picker's result lets the screen read it and open the form.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(contact));
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bea", ((EditText) form.findViewById(R.id.editText_first_name)).getText().toString());
        // The name is split at the first space: the first word becomes the first name and the
        // other two the last name.
        assertEquals("Wave Smith", ((EditText) form.findViewById(R.id.editText_last_name)).getText().toString());
    }

    @Test
    public void invitationIsOfferedOnlyForAValidEmail() {
        ContractDetailsActivity activity = open();
        AlertDialog form = choose(activity, DialogInterface.BUTTON_POSITIVE);
        EditText email = form.findViewById(R.id.editText_email);
        Switch invitation = form.findViewById(R.id.switch_send_invitation);
        // The switch is checked while the address is valid, then the address is made invalid. The
        // switch must follow that text change and end up disabled and unchecked.
        email.setText("bea@b.c");
        invitation.setChecked(true);
        email.setText("bea@");
        assertEquals(false, invitation.isEnabled());
        assertEquals(false, invitation.isChecked());
    }

    /** A device app named name that handles each of the intents. */
    private void installApp(String name, Intent... intents) {
        // The same resolve entry is mapped to each intent, so a package-manager query for any of
        // them finds a handler.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new android.content.pm.ActivityInfo();
        handler.activityInfo.packageName = name;
        handler.activityInfo.name = name;
        for (Intent intent : intents) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, handler);
        }
    }

    @Test
    public void contactPersonCallAndMailOpenTheDialerAndTheMailApp() {
        ContractDetailsActivity activity = open();
        // Handlers for dialling the agent's number and for mailto are registered, so both buttons
        // have an app to open.
        installApp("dialer", new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+49 40 123")), new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        View contact = page(activity, 3, ContractDetailsActivity.ContactPersonFragment.class).getView();
        contact.findViewById(R.id.button_contact_person_call).performClick();
        assertEquals("tel:+49 40 123", shadowOf(activity).getNextStartedActivity().getData().toString());
        contact.findViewById(R.id.button_contact_person_mail).performClick();
        // The mail intent carries the agent's address from ContractTest.details() as a one-element
        // EXTRA_EMAIL array.
        assertArrayEquals(new String[] {"eva@b.c"}, shadowOf(activity).getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void contactPersonWithoutPhoneAndEmailOffersNeitherCallNorMail() {
        // Empties the agent's phone and e-mail on the stored contract before the screen opens, so
        // the screen starts without them.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            Contract contract = r.where(Contract.class).findFirst();
            contract.setAgentPhone("");
            contract.setAgentEmail("");
        });
        realm.close();
        View contact = page(open(), 3, ContractDetailsActivity.ContactPersonFragment.class).getView();
        assertFalse(contact.findViewById(R.id.button_contact_person_call).isEnabled());
        assertFalse(contact.findViewById(R.id.button_contact_person_mail).isEnabled());
    }

    @Test
    public void crewMemberWithoutEmailOpensNoMailToAnotherMember() {
        ContractDetailsActivity activity = open();
        // A mail handler is registered so that a started mail intent would resolve; the test
        // expects none to start.
        installApp("mail", new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
        ContractDetailsActivity.CrewlistFragment crew = page(activity, 1, ContractDetailsActivity.CrewlistFragment.class);
        RecyclerView list = crew.getView().findViewById(R.id.recyclerView);
        // Ann's row is edited (its old row goes to the list's pool), then Bea is added without e-mail
        list.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText_last_name)).setText("Shore");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        crewDialog(activity, "");

        // Row 1 shows the newly added member, whose e-mail is empty.
        assertEquals("Bea Wave", row(crew, 1));
        // Tapping that row's e-mail field must start nothing.
        list.getChildAt(1).findViewById(R.id.textView_email).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The failure message lists the addresses of any intent that was started, which shows
        // whose e-mail a reused row still held.
        assertNull(started == null ? "" : Arrays.toString(started.getStringArrayExtra(Intent.EXTRA_EMAIL)), started);
    }
}
