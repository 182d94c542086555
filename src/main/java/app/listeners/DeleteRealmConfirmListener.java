/*
 * Positive-button handler of the Realm dialog that closes the settings activity and then asks the
 * application to refresh its views.
 */
package app.listeners;

import android.content.DialogInterface;

import de.lordenor.masteryachting.MyApplication;

public class DeleteRealmConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteRealmPreferenceListener listener;

    public DeleteRealmConfirmListener(DeleteRealmPreferenceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The application is obtained from the fragment's activity before that activity is
        // finished.
        MyApplication application = (MyApplication) listener.fragment.getActivity().getApplication();
        listener.fragment.getActivity().finish();
        application.refreshViews();
    }
}
