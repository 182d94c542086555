package de.lordenor.masteryachting.emergencynumbers;

public class MyPhoneClickListener extends DialClickListener {

    public MyPhoneClickListener(EmergencyNumbersActivity activity) {
        super(activity);
    }

    // The number is the one the button shows.
    @Override
    String number() {
        return activity.phoneMyButton.getText().toString();
    }
}
