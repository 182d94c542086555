/*
 * Saves edits to a cruise's text fields when the keyboard's done action fires. Id 0 writes the
 * name and also sets it as the activity title; id 1 writes the summary. Each write runs between
 * beginTransaction and commitTransaction on the repository's Realm, since Realm objects may only
 * be changed inside a write transaction. Both branches return false, so the editor's default
 * handling of the action still runs.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import app.PoiRepository;
import app.torrarex.map.CruiseDetailsFragment;
import app.logbook.model.Voyage;

/** Saves the cruise name (0) or summary (1) when editing is done. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int id;
    public final Object owner;

    public SearchEditorActionListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Any id other than 0 or 1 ends in a NullPointerException from throwing null.
                throw null;
            }
            // 6 is the IME "done" action
            if (actionId == 6) {
                PoiRepository repository = CruiseDetailsFragment.getRealmManager((CruiseDetailsFragment) owner);
                Voyage cruise = CruiseDetailsFragment.getCruise((CruiseDetailsFragment) owner);
                String text = view.getText().toString();
                repository.realm.beginTransaction();
                cruise.setSummary(text);
                repository.realm.commitTransaction();
            }
            return false;
        }
        if (actionId == 6) {
            PoiRepository repository = CruiseDetailsFragment.getRealmManager((CruiseDetailsFragment) owner);
            Voyage cruise = CruiseDetailsFragment.getCruise((CruiseDetailsFragment) owner);
            String text = view.getText().toString();
            repository.realm.beginTransaction();
            cruise.setName(text);
            repository.realm.commitTransaction();
            Activity activity = ((CruiseDetailsFragment) owner).getActivity();
            if (activity != null) {
                // getActivity returns null while the fragment is detached, and in that case the
                // name is still saved but the title is not updated.
                activity.setTitle(view.getText().toString());
            }
        }
        return false;
    }
}
