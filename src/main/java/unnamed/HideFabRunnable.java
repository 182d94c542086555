/*
 * Hides one of three floating-button layouts of a CruiseFragment when run. The type given at
 * construction picks the layout: 0 the map layout, 1 the gallery layout, 2 the my-cruise layout.
 * Each branch looks the layout up through the fragment's view cache, checks that the result is not
 * null, and then sets its visibility to 4.
 */
package unnamed;

import android.widget.LinearLayout;

import app.ViewIds;
import app.torrarex.map.CruiseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HideFabRunnable implements Runnable {
    // Selects which floating action button layout gets hidden
    public final int type;
    public final Object target;

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            LinearLayout linearLayout = (LinearLayout) ((CruiseFragment) this.target)._$_findCachedViewById(ViewIds.layout_fab_map);
            // The Kotlin check throws IllegalStateException naming the view if the lookup returned
            // null, so a missing layout fails here rather than at setVisibility.
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "layout_fab_map");
            linearLayout.setVisibility(4);
        } else if (i == 1) {
            LinearLayout linearLayout2 = (LinearLayout) ((CruiseFragment) this.target)._$_findCachedViewById(ViewIds.layout_fab_gallery);
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "layout_fab_gallery");
            linearLayout2.setVisibility(4);
        } else if (i == 2) {
            LinearLayout linearLayout3 = (LinearLayout) ((CruiseFragment) this.target)._$_findCachedViewById(ViewIds.layout_fab_mycruise);
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout3, "layout_fab_mycruise");
            linearLayout3.setVisibility(4);
        } else {
            // Types outside 0 to 2 throw NullPointerException when run.
            throw null;
        }
    }

    public HideFabRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
