/*
 * Forwards a click to UploadFragment: type 0 calls cancelUpload and type 1 calls submitUpload. The
 * target is cast only at click time.
 */
package unnamed;

import android.view.View;

import app.torrarex.map.UploadFragment;

public final class UploadClickListener implements View.OnClickListener {
    // Selects which action this listener performs
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UploadFragment.cancelUpload((UploadFragment) this.target);
                return;
            case 1:
                UploadFragment.submitUpload((UploadFragment) this.target);
                return;
            default:
                // Any other type throws NullPointerException on click.
                throw null;
        }
    }

    public UploadClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
