/*
 * Orders MarkerItems so unselected ones come before selected ones, each group sorted by text; for
 * example, (false, "B") sorts before (true, "A").
 */
package app.cyterel;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

import app.booking.model.MarkerItem;

import java.util.Comparator;

public class PictureComparator implements Comparator {

    /**
     * The activity argument is not kept.
     */
    public PictureComparator(CyteRelActivity activity) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        MarkerItem mi1, mi2;
        mi1 = (MarkerItem) o1;
        mi2 = (MarkerItem) o2;
        int ret = Boolean.compare(mi1.selected, mi2.selected);
        if (ret == 0) {
            // String.compareTo is case-sensitive, so "Z" sorts before "a".
            return mi1.text.compareTo(mi2.text);
        } else {
            return ret;
        }
    }
}
