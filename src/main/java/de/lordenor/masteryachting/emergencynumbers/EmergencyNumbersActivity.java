/*
 * Shows the emergency phone numbers and revision contacts for one booking contract. onCreate finds
 * the booking contract in the default Realm by the "contract_number" intent extra. If it is found,
 * a second Realm built from ListRealmConfiguration is opened, and the Invoice (revision) and
 * Contract (emergency numbers) are loaded by the ids stored on the booking contract. Their values
 * fill the header text, the buttons and the click listeners, each listener being constructed with
 * this activity. onDestroy closes every Realm that onCreate opened.
 */
package de.lordenor.masteryachting.emergencynumbers;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import de.lordenor.masteryachting.R;
import app.model.Contract;
import app.model.Invoice;
import de.lordenor.masteryachting.model.lists.ListRealmConfiguration;

import io.realm.Realm;

import java.text.DateFormat;

public class EmergencyNumbersActivity extends AppCompatActivity {

    public Realm defaultRealm; // only to find associated booking contract
    public Realm listRealm; // to find the revision and the emergency numbers

    /**
     * Both stay null when the booking contract or the matching list record is not found, and the
     * screen then keeps its layout defaults for that section.
     */
    public Contract emergencyNumbers;
    public Invoice revision;

    /**
     * TextViews showing the names of the revision contacts
     */
    public TextView rev1NameView;
    public TextView rev2NameView;

    public Button phone1Button;
    public Button phone2Button;
    public Button phone3Button;
    public Button rev1PhoneButton;
    public Button rev2PhoneButton;
    public Button phoneMyButton;

    /**
     * Static accessors for code holding only the activity reference; they return null under the
     * same conditions as the fields.
     */
    public static Contract getEmergencyNumbers(EmergencyNumbersActivity activity) {
        return activity.emergencyNumbers;
    }

    public static Invoice getRevision(EmergencyNumbersActivity activity) {
        return activity.revision;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_emergency_numbers);

        defaultRealm = Realm.getDefaultInstance();
        final String contractNumber = getIntent().getStringExtra("contract_number");
        app.booking.model.Contract bookingContract = defaultRealm.where(app.booking.model.Contract.class)
                .equalTo("contractNumber", contractNumber).findFirst();
        // listRealm is opened only inside this branch, which is why onDestroy must null-check it
        // while defaultRealm is always open.
        if (bookingContract != null) {
            listRealm = Realm.getInstance(ListRealmConfiguration.INSTANCE.getConfiguration());
            revision = listRealm.where(Invoice.class).equalTo("id", bookingContract.getRevisionId()).findFirst();
            emergencyNumbers = listRealm.where(Contract.class).equalTo("id", bookingContract.getEmergencyNumbersId()).findFirst();
            final TextView contractDetails = findViewById(R.id.textView_contract_details);
            // format date using user's locale
            final java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);
            // The first format argument is the two localized dates joined as "start - end", for
            // example "3/1/24 - 3/8/24" in a US locale, followed by the primary and secondary
            // detail.
            contractDetails.setText(getString(R.string.contract_details, String.format("%s - %s",
                    dateFormat.format(bookingContract.getStartDate()),
                    dateFormat.format(bookingContract.getEndDate())),
                    bookingContract.getPrimaryDetail(),
                    bookingContract.getSecondaryDetail()));
        }

        // Set up the toolbar.
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.emergency_numbers);

        phone1Button = findViewById(R.id.phone1);
        phone2Button = findViewById(R.id.phone2);
        phone3Button = findViewById(R.id.phone3);
        rev1NameView = findViewById(R.id.rev1Name);
        rev1PhoneButton = findViewById(R.id.rev1Phone);
        rev2NameView = findViewById(R.id.rev2Name);
        rev2PhoneButton = findViewById(R.id.rev2Phone);
        phoneMyButton = findViewById(R.id.phone_my);

        // The own-phone button gets its listener regardless of whether any contract data was
        // loaded.
        phoneMyButton.setOnClickListener(new MyPhoneClickListener(this));
        // The getters are expected to return non-null strings, since isEmpty is called on them
        // directly; an empty number removes its button with GONE so no blank gap is left.
        if (emergencyNumbers != null) {
            // hide buttons whose phone number is empty
            if (!emergencyNumbers.getPhone1().isEmpty()) {
                phone1Button.setEnabled(true);
                phone1Button.setText(emergencyNumbers.getPhone1());
                phone1Button.setOnClickListener(new Phone1ClickListener(this));
            } else {
                phone1Button.setVisibility(View.GONE);
            }
            if (!emergencyNumbers.getPhone2().isEmpty()) {
                phone2Button.setEnabled(true);
                phone2Button.setText(emergencyNumbers.getPhone2());
                phone2Button.setOnClickListener(new Phone2ClickListener(this));
            } else {
                phone2Button.setVisibility(View.GONE);
            }
            if (!emergencyNumbers.getPhone3().isEmpty()) {
                phone3Button.setEnabled(true);
                phone3Button.setText(emergencyNumbers.getPhone3());
                phone3Button.setOnClickListener(new Phone3ClickListener(this));
            } else {
                phone3Button.setVisibility(View.GONE);
            }
        }
        if (revision != null) {
            // A revision contact is shown only when both name and phone are non-empty, otherwise
            // name and button are hidden together so a name never appears without a number.
            if (!revision.getRev1Name().isEmpty() && !revision.getRev1Phone().isEmpty()) {
                rev1NameView.setText(getString(R.string.revName, revision.getRev1Name()));
                rev1PhoneButton.setText(revision.getRev1Phone());
                rev1PhoneButton.setEnabled(true);
                rev1PhoneButton.setOnClickListener(new Rev1PhoneClickListener(this));
            } else {
                rev1NameView.setVisibility(View.GONE);
                rev1PhoneButton.setVisibility(View.GONE);
            }
            if (!revision.getRev2Name().isEmpty() && !revision.getRev2Phone().isEmpty()) {
                rev2NameView.setText(getString(R.string.revName, revision.getRev2Name()));
                rev2PhoneButton.setText(revision.getRev2Phone());
                rev2PhoneButton.setEnabled(true);
                rev2PhoneButton.setOnClickListener(new Rev2PhoneClickListener(this));
            } else {
                rev2NameView.setVisibility(View.GONE);
                rev2PhoneButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each Realm obtained in onCreate must be closed here once, matching its single open, or
        // the instance stays held after the activity ends.
        defaultRealm.close();
        if (listRealm != null) {
            listRealm.close();
        }
    }
}
