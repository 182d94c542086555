/*
 * Dials what getDuration() returns on the activity's getEmergencyNumbers result, read anew on each
 * click.
 */
package de.lordenor.masteryachting.emergencynumbers;

public class Phone1ClickListener extends DialClickListener {

    public Phone1ClickListener(EmergencyNumbersActivity activity) {
        super(activity);
    }

    @Override
    String number() {
        return EmergencyNumbersActivity.getEmergencyNumbers(activity).getDuration();
    }
}
