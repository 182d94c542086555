/*
 * Dials getRev1EmergencyCall() of the activity's getRevision result, read anew on each click,
 * through DialClickListener.
 */
package de.lordenor.masteryachting.emergencynumbers;

public class Rev1PhoneClickListener extends DialClickListener {

    public Rev1PhoneClickListener(EmergencyNumbersActivity activity) {
        super(activity);
    }

    @Override
    String number() {
        return EmergencyNumbersActivity.getRevision(activity).getRev1EmergencyCall();
    }
}
