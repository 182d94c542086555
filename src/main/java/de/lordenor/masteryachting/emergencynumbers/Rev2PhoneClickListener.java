/*
 * Dials getRev2EmergencyCall() of the activity's getRevision result, read anew on each click,
 * through DialClickListener.
 */
package de.lordenor.masteryachting.emergencynumbers;

public class Rev2PhoneClickListener extends DialClickListener {

    public Rev2PhoneClickListener(EmergencyNumbersActivity activity) {
        super(activity);
    }

    @Override
    String number() {
        return EmergencyNumbersActivity.getRevision(activity).getRev2EmergencyCall();
    }
}
