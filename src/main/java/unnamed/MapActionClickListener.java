package unnamed;

import android.view.View;

import app.torrarex.map.TorrarexMapFragment;

/**
 * Type 0 opens map settings and type 1 starts video capture on the TorrarexMapFragment target.
 * Other types throw NullPointerException on click.
 */
public final class MapActionClickListener implements View.OnClickListener {
    // Selects which action this listener performs
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            TorrarexMapFragment.launchMapSettings((TorrarexMapFragment) this.target);
        } else if (i == 1) {
            TorrarexMapFragment.launchVideoCapture((TorrarexMapFragment) this.target);
        } else {
            throw null;
        }
    }

    public MapActionClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
