/*
 * Dialog button handler that saves a named picture. With an empty name it only shows a toast.
 * Otherwise, when no coordinates were given, it first writes the bitmap to the file as JPEG, adds
 * the device location as EXIF and registers the file with the media scanner. It then records the
 * picture through CyteRelActivity, adds a MarkerItem to the shared static list, refreshes the
 * adapter and hands CyteRelActivity.pictureArray to the upload fragment.
 */
package app.cyterel;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import app.model.realm.support.AppUtils;
import app.booking.model.MarkerItem;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveNameClickListener implements DialogInterface.OnClickListener {

    public final CyteRelActivity activity;
    public final EditText nameInput;
    public final double[] coordinates;
    public final File file;
    public final Bitmap bitmap;

    public SaveNameClickListener(CyteRelActivity activity, EditText nameInput, double[] coordinates, File file,
                          Bitmap bitmap) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.coordinates = coordinates;
        this.file = file;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            String name = nameInput.getText().toString();
            Log.d(CyteRelActivity.TAG, "Stick and Click Name: " + name);
            if (name.isEmpty()) {
                Toast.makeText(activity.getApplicationContext(), R.string.stick_and_click_need_name,
                        Toast.LENGTH_LONG).show();
            } else {
                // When coordinates are present the file is not written here, and only the record,
                // list and upload data are updated.
                if (coordinates == null) {
                    FileOutputStream out = new FileOutputStream(file);
                    // Quality 90 on the 0–100 JPEG scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    // Runs after close so the JPEG is complete on disk before the location is
                    // added.
                    AppUtils.writeLocationExif(file, CyteRelActivity.getLocation(activity));
                    // Scanning makes the new image visible to other apps through the media store.
                    MediaScannerConnection.scanFile(activity.getApplicationContext(),
                            new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
                }
                CyteRelActivity.savePicture(activity, bitmap, file.getName(), name, coordinates);
                // Added unselected, so PictureAdapter shows it at full opacity without the done
                // mark.
                CyteRelActivity.items.add(new MarkerItem(bitmap, name, false));
                CyteRelActivity.updatePictures(activity);
                CyteRelActivity.adapter.notifyDataSetChanged();
                CyteRelActivity.UploadFragment.setUploadData(CyteRelActivity.getUploadFragment(activity),
                        CyteRelActivity.pictureArray);
            }
        } catch (IOException e) {
            // Any IOException in the try stops the sequence at that point, so the picture is not
            // recorded or listed.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
        }
    }
}
