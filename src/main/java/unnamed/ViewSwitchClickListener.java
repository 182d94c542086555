/*
 * Drives the cruise screen's floating action menu and its three child views: map, gallery and
 * list. Ids 2 to 4 each show one child fragment and hide the other two in a single transaction,
 * swap the FAB icon to match, store the choice under lastSelectedView and close the menu. Id 1
 * opens or closes the menu depending on its current state, and id 0 only closes it. The stored
 * values are 0 for map, 1 for gallery and 2 for list, so the stored number is not the listener id;
 * for example, id 4 stores 2.
 */
package unnamed;

import android.view.View;

import app.ViewIds;
import app.torrarex.map.CruiseFragment;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lordenor.masteryachting.R;

/** Cruise screen FAB menu; {@code id} selects close (0), toggle (1), map (2), gallery (3) or list (4). */
public final class ViewSwitchClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;

    public ViewSwitchClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    if (id != 3) {
                        if (id != 4) {
                            // Any id outside 0 to 4 ends in a NullPointerException from throwing
                            // null.
                            throw null;
                        }
                        FragmentTransaction transaction = ((CruiseFragment) owner).getChildFragmentManager().beginTransaction();
                        transaction.show(((CruiseFragment) owner).getMyCruiseFragment());
                        transaction.hide(((CruiseFragment) owner).getMapFragment());
                        transaction.hide(((CruiseFragment) owner).getGalleryFragment());
                        // commit() schedules the transaction instead of running it at once, so the
                        // fragments swap on a later main-thread pass, while the icon and
                        // preference below change immediately.
                        transaction.commit();
                        ((FloatingActionButton) ((CruiseFragment) owner)._$_findCachedViewById(ViewIds.floating_action_button))
                                .setImageResource(R.drawable.map_list_black);
                        // Code that reads lastSelectedView relies on this mapping of 2 to the list
                        // view, 1 to the gallery and 0 to the map.
                        CruiseFragment.getSharedPreferences((CruiseFragment) owner).edit().putInt("lastSelectedView", 2).apply();
                        CruiseFragment.hideFabMenu((CruiseFragment) owner);
                        return;
                    }
                    FragmentTransaction transaction = ((CruiseFragment) owner).getChildFragmentManager().beginTransaction();
                    transaction.show(((CruiseFragment) owner).getGalleryFragment());
                    transaction.hide(((CruiseFragment) owner).getMapFragment());
                    transaction.hide(((CruiseFragment) owner).getMyCruiseFragment());
                    transaction.commit();
                    ((FloatingActionButton) ((CruiseFragment) owner)._$_findCachedViewById(ViewIds.floating_action_button))
                            .setImageResource(R.drawable.ic_photo_library_black_24dp);
                    CruiseFragment.getSharedPreferences((CruiseFragment) owner).edit().putInt("lastSelectedView", 1).apply();
                    CruiseFragment.hideFabMenu((CruiseFragment) owner);
                    return;
                }
                FragmentTransaction transaction = ((CruiseFragment) owner).getChildFragmentManager().beginTransaction();
                transaction.show(((CruiseFragment) owner).getMapFragment());
                transaction.hide(((CruiseFragment) owner).getGalleryFragment());
                transaction.hide(((CruiseFragment) owner).getMyCruiseFragment());
                transaction.commit();
                ((FloatingActionButton) ((CruiseFragment) owner)._$_findCachedViewById(ViewIds.floating_action_button))
                        .setImageResource(R.drawable.ic_map_black_24dp);
                CruiseFragment.getSharedPreferences((CruiseFragment) owner).edit().putInt("lastSelectedView", 0).apply();
                CruiseFragment.hideFabMenu((CruiseFragment) owner);
                return;
            }
            if (CruiseFragment.isFabOpen((CruiseFragment) owner)) {
                CruiseFragment.hideFabMenu((CruiseFragment) owner);
            } else {
                CruiseFragment.showFabMenu((CruiseFragment) owner);
            }
            return;
        }
        // Id 0 closes the menu without changing the visible fragment or the stored preference.
        CruiseFragment.hideFabMenu((CruiseFragment) owner);
    }
}
