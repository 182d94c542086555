// Stand-in for android.support.v4.content.res.ResourcesCompat of the old support library, the one
// class of it that ShowcaseView 5.4.3 calls (the support library is not served by Maven Central).
package android.support.v4.content.res;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme)
            throws Resources.NotFoundException {
        return res.getDrawable(id, theme);
    }
}
