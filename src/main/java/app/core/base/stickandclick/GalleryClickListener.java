package app.core.base.stickandclick;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import de.lordenor.masteryachting.cyterel.CyteRelActivity;

/**
 * Menu button that picks a picture from the gallery; the result comes back under request code 11.
 */
public class GalleryClickListener implements View.OnClickListener {

    public final CyteRelActivity activity;

    public GalleryClickListener(CyteRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The menu is toggled first, as for the camera button.
        activity.toggleFabMenu();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, 11);
        }
    }
}
