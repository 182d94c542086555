/*
 * Dials what getRating() returns on the activity's getEmergencyNumbers result, read anew on each
 * click.
 */
package de.lordenor.masteryachting.emergencynumbers;

public class Phone2ClickListener extends DialClickListener {

    public Phone2ClickListener(EmergencyNumbersActivity activity) {
        super(activity);
    }

    @Override
    String number() {
        return EmergencyNumbersActivity.getEmergencyNumbers(activity).getRating();
    }
}
