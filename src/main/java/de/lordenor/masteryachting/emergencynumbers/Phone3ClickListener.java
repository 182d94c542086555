/*
 * Dials what getOwner() returns on the activity's getEmergencyNumbers result, read anew on each
 * click.
 */
package de.lordenor.masteryachting.emergencynumbers;

public class Phone3ClickListener extends DialClickListener {

    public Phone3ClickListener(EmergencyNumbersActivity activity) {
        super(activity);
    }

    @Override
    String number() {
        return EmergencyNumbersActivity.getEmergencyNumbers(activity).getOwner();
    }
}
