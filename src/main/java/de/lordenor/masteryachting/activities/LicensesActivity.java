/*
 * Manages two image galleries for a contract: type 0 for sailing licenses and type 1 for radio
 * certificates, each kept as JPEG files in a private directory named after the first customer's
 * id. onCreate looks up the contract in Realm using the contract_number extra and finishes if none
 * is found. Otherwise it lists both directories into lists that back two horizontal RecyclerViews.
 * Tapping the trailing add tile opens an image source dialog, and the picked image comes back
 * through onActivityResult. There it is bounded by maxImageSize, written and listed by saveBitmap,
 * then sent by UploadTask as Base64 inside a JSON body. photoUri and selectedType carry the
 * pending choice across the external activity and are kept in the saved instance state. Static
 * accessors let the adapter, the dialog listeners and the task reach instance members.
 */
package de.lordenor.masteryachting.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ApiClient;
import app.booking.model.Contract;
import app.booking.model.Customer;
import app.listeners.DeleteFileDialogListener;
import app.listeners.PickImageDialogListener;
import app.listeners.DeleteImageDialogListener;

import app.model.realm.support.AppUtils;

import de.lordenor.masteryachting.R;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LicensesActivity extends AppCompatActivity {

    public static final String TAG = "LicensesActivity";

    /**
     * Longest allowed image side in pixels, read from preferences in onCreate with a default of
     * 1600. It is passed to decodeOrientedBitmap on the camera path and used as the scaling
     * threshold on the gallery path.
     */
    public int maxImageSize;
    /**
     * Opened in onCreate and closed in onDestroy; contract is a Realm object tied to this instance
     * and can't be read after the close.
     */
    public Realm realm;
    public Contract contract;
    public String contractKey;
    /**
     * Plain file URI of the temporary capture file. The camera gets a FileProvider content URI for
     * the same file, while this path is kept so the file can be decoded and deleted later.
     */
    public Uri photoUri;

    public List<File> sailingLicenses;
    public List<File> radioCertificates;
    public LicenseAdapter sailingAdapter;
    public LicenseAdapter radioAdapter;
    /**
     * Stays -1 until setSelectedType changes it. saveBitmap writes any value other than 0 into the
     * radio directory, but adds the file to a list only for 0 or 1.
     */
    public int selectedType = -1;

    public final void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If no app can handle image capture, the method does nothing and gives no feedback.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                // The file goes into the internal files directory with a random part between
                // prefix and suffix; on IOException photoFile stays null and the capture is
                // skipped.
                photoFile = File.createTempFile("tempImage", ".jpg", getFilesDir());
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (photoFile != null) {
                photoUri = Uri.fromFile(photoFile);
                // The authority must match a FileProvider declared for the app, otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "de.lordenor.masteryachting",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 10 sends the result to the camera branch of onActivityResult.
                startActivityForResult(takePictureIntent, 10);
            }
        }
    }

    // Request code 10: camera capture, 11: image picked from the gallery
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bitmap bitmap;
        Uri photoUri;
        switch (requestCode) {
            case 10:
                // photoUri is set by takePhoto and kept when the activity is recreated. If it is
                // null, only an error toast is shown.
                photoUri = this.photoUri;
                if (photoUri == null) {
                    AppUtils.showToast(this, R.string.error, Toast.LENGTH_SHORT);
                } else if (resultCode == RESULT_OK) {
                    // The temp file is deleted right after decoding, so the image lives on only as
                    // this bitmap, which saveBitmap writes under a numbered name.
                    bitmap = AppUtils.decodeOrientedBitmap(this, photoUri, maxImageSize, true);
                    new File(photoUri.getPath()).delete();
                    // The local save runs before the upload, so the tile appears even if the
                    // request fails.
                    saveBitmap(bitmap, selectedType);
                    new UploadTask(this, bitmap, selectedType).execute();
                } else if (resultCode == RESULT_CANCELED) {
                    // A canceled capture deletes the empty temp file, and the toast shows only if
                    // that delete succeeds.
                    File file = new File(photoUri.getPath());
                    if (file.delete()) {
                        AppUtils.showToast(this, R.string.photo_capture_canceled, Toast.LENGTH_SHORT);
                    }
                }
                break;
            case 11:
                // Returning early on a non-OK result means data is read only after a successful
                // pick.
                if (resultCode != RESULT_OK) return;
                Uri selectedImage = data.getData();
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                    // Only oversized images are rescaled. With maxImageSize 1600, a 3000x2000
                    // image is scaled, while a 1600x1200 one passes unchanged because neither side
                    // exceeds 1600.
                    if (bitmap.getHeight() > maxImageSize || bitmap.getWidth() > maxImageSize) {
                        bitmap = AppUtils.scaleBitmap(bitmap, maxImageSize);
                    }
                    saveBitmap(bitmap, selectedType);
                    new UploadTask(this, bitmap, selectedType).execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licenses);

        realm = Realm.getDefaultInstance();

        // Restored first, so a camera result delivered to a recreated activity still finds the
        // temp file and the target type.
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
            selectedType = savedInstanceState.getInt("selectedType", -1);
        }

        String contractNumber = getIntent().getStringExtra("contract_number");
        contract = (Contract) AppUtils.queryFirst(realm, realm, Contract.class, "contractNumber", contractNumber);
        // With no matching contract the activity finishes before any view or list is set up;
        // onDestroy still closes realm.
        if (contract == null) {
            finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.sailing_licenses));

        SharedPreferences preferences = getSharedPreferences(getString(R.string.preference_max_image_size), Context.MODE_PRIVATE);
        // The preference file name and the key both come from string resources; 1600 applies when
        // no size has been saved.
        maxImageSize = preferences.getInt(getString(R.string.savedImageSize), 1600);

        Customer customer = contract.getCustomers().first();
        // Only the first customer's id names the two directories used here and in saveBitmap.
        contractKey = customer.getId();
        File sailingLicenseDir = getDir(contractKey + "_SailingLicenses", Context.MODE_PRIVATE);
        // getDir creates a missing directory, so listFiles yields a possibly empty array. Wrapping
        // Arrays.asList in an ArrayList makes the list growable for saveBitmap. listFiles has no
        // guaranteed order, so tiles may not follow file numbers.
        sailingLicenses = new ArrayList<>(Arrays.asList(sailingLicenseDir.listFiles()));
        File rccDir = getDir(contractKey + "_RadioCommunicationCertificates", Context.MODE_PRIVATE);
        radioCertificates = new ArrayList<>(Arrays.asList(rccDir.listFiles()));

        RecyclerView recyclerViewSL = findViewById(R.id.recyclerView_sl);

        recyclerViewSL.setHasFixedSize(true);
        // setHasFixedSize tells the RecyclerView that changes to the adapter's content don't
        // change the view's own size.
        recyclerViewSL.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The last argument is the type the adapter passes back to the dialogs: 0 here, 1 for
        // radio certificates.
        sailingAdapter = new LicenseAdapter(this, sailingLicenses, 0);
        recyclerViewSL.setAdapter(sailingAdapter);

        RecyclerView recyclerViewRCC = findViewById(R.id.recyclerView_rcc);

        recyclerViewRCC.setHasFixedSize(true);
        recyclerViewRCC.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        radioAdapter = new LicenseAdapter(this, radioCertificates, 1);
        recyclerViewRCC.setAdapter(radioAdapter);
    }

    // Shows the stored images plus a trailing "add image" item
    public class LicenseAdapter extends RecyclerView.Adapter {

        public final int type;
        public Context context;
        /**
         * This is the activity's own list instance, so the adds in saveBitmap and the
         * notifyItemInserted calls stay in step with getItemCount.
         */
        public List<File> licenseFiles;

        public LicenseAdapter(Context context, List<File> licenseFiles, int type) {
            this.context = context;
            this.licenseFiles = licenseFiles;
            this.type = type;
        }

        /**
         * Positions 0 to size-1 are images and position size is the add tile; for example, with
         * two files, position 2 is the add tile.
         */
        class LicenseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

            public final ImageView imageView;

            public LicenseViewHolder(View itemView) {
                super(itemView);

                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);

                imageView = itemView.findViewById(R.id.imageView_license);
            }

            @Override
            public void onClick(View v) {
                // Only the trailing add tile opens the source dialog; taps on images do nothing.
                if (getAdapterPosition() == licenseFiles.size()) {
                    LicensesActivity.openImageSourceDialog(LicensesActivity.this, type);
                }
            }

            @Override
            public boolean onLongClick(View v) {
                // A long press on an image asks to remove it, and the add tile is ignored.
                // Returning false leaves the event unconsumed, so the following click still
                // reaches onClick.
                if (getAdapterPosition() != licenseFiles.size()) {
                    LicensesActivity.promptRemoveImage(LicensesActivity.this, type, getAdapterPosition());
                }
                return false;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = AppUtils.inflateLayout(parent, R.layout.item_license, parent, false);
            return new LicenseViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LicenseViewHolder licenseViewHolder = (LicenseViewHolder) holder;

            if(position == licenseFiles.size()) {
                licenseViewHolder.imageView.setImageResource(R.drawable.ic_add_a_photo_black_24dp);
            } else {
                Glide.with(context)
                        .load(licenseFiles.get(position))
                        .into(licenseViewHolder.imageView);
            }
        }

        @Override
        public int getItemCount() {
            // The +1 is the add tile, so an empty directory still shows one tile.
            return licenseFiles.size() + 1;
        }
    }

    public final void showImageSourceDialog(int type) {
        // Any type other than 0 gets the radio certificate title.
        int title = type == 0 ? R.string.add_sl_image : R.string.add_rcc_image;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(R.string.camera_or_gallery);
        // Both listeners receive the type, so the chosen source targets the matching list.
        builder.setPositiveButton(R.string.camera, new DeleteImageDialogListener(this, type));
        builder.setNegativeButton(R.string.gallery, new PickImageDialogListener(this, type));
        builder.setNeutralButton(android.R.string.cancel, null);
        builder.show();
    }

    public final void showRemoveImageDialog(int type, int position) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.remove_image_title);
        alert.setMessage(R.string.are_you_sure);
        // position is the adapter index, which equals the index in the matching file list because
        // the add tile comes last.
        alert.setPositiveButton(android.R.string.yes, new DeleteFileDialogListener(this, type, position));
        alert.setNegativeButton(android.R.string.cancel, null);
        alert.show();
    }

    public final void saveBitmap(Bitmap image, int type) {
        FileOutputStream out = null;
        try {
            File localDir;
            if (type == 0) {
                localDir = getDir(contractKey + "_SailingLicenses", Context.MODE_PRIVATE);
            } else {
                localDir = getDir(contractKey + "_RadioCommunicationCertificates", Context.MODE_PRIVATE);
            }

            // Next file number is one above the highest existing prefix
            File[] files = localDir.listFiles();
            // Each name is split on underscores and its first part must parse as an integer. For
            // example, files 0_x, 3_x and 1_x give i = 4, and an empty directory gives 0. Only the
            // maximum counts, so gaps are never refilled.
            int i = 0;
            for (File f : files) {
                String[] split = f.getName().split("_");
                int c = Integer.parseInt(split[0]);
                if (c+1 > i) {
                    i = c+1;
                }
            }

            File file;
            if (type == 0) {
                file = new File(localDir, String.valueOf(i) + "_sailing_license.jpg");
            } else {
                file = new File(localDir, String.valueOf(i) + "_radio_communication_certificate.jpg");
            }

            out = new FileOutputStream(file);
            // The list and the adapter are updated only after compress; a file written for a type
            // other than 0 or 1 appears in neither list.
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (type == 0) {
                sailingLicenses.add(file);
                sailingAdapter.notifyItemInserted(sailingLicenses.size()-1);
            } else if (type == 1) {
                radioCertificates.add(file);
                radioAdapter.notifyItemInserted(radioCertificates.size()-1);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so the camera flow survives recreation of the activity while the camera app is in
        // front.
        outState.putParcelable("photoUri", photoUri);
        outState.putInt("selectedType", selectedType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Static and holding only a weak reference, so a pending upload doesn't keep a finished
     * activity alive.
     */
    private static class UploadTask extends AsyncTask<Void, Void, JSONObject> {

        public final WeakReference<LicensesActivity> activityRef;
        public JSONObject requestBody;
        public final int type;
        public ProgressDialog progressDialog;
        public Bitmap bitmap;

        public UploadTask(LicensesActivity activity, Bitmap bitmap, int type) {
            activityRef = new WeakReference<>(activity);
            this.bitmap = bitmap;
            this.type = type;
        }

        @Override
        public void onPreExecute() {
            LicensesActivity activity = activityRef.get();
            if (activity == null) {
                // Canceling in onPreExecute skips doInBackground, and onCancelled runs instead of
                // onPostExecute.
                cancel(true);
                return;
            }
            progressDialog = ProgressDialog.show(activity, activity.getString(R.string.upload), activity.getString(R.string.please_wait));
            requestBody = new JSONObject();
            try {
                // The body is built on the main thread; a JSONException leaves it partly filled,
                // and the post still runs with what was added.
                requestBody.put("contractNumber", getContract(activity).getContractNumber());
                // Type 0 sends the first label, any other type the second.
                requestBody.put("imageType", type == 0 ? "Segelschein" : "Funkzeugnis");
                requestBody.put("image", AppUtils.encodeBitmapToBase64(bitmap, Bitmap.CompressFormat.JPEG, 90));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public JSONObject doInBackground(Void... voids) {
            // Runs off the main thread; a null result is reported in onPostExecute as a missing
            // connection.
            return ApiClient.post(ApiClient.PostPath.UserContractAddDocument, null, requestBody);
        }

        @Override
        public void onPostExecute(JSONObject jsonResponse) {
            LicensesActivity activity = activityRef.get();
            // Returns before any toast or dismiss if the activity has been collected or destroyed.
            if (activity == null || activity.isDestroyed()) return;
            if (jsonResponse != null) {
                try {
                    Log.d(TAG, "JSONResponse: " + jsonResponse.toString());
                    // getBoolean throws when "error" is missing; that case is logged with no
                    // toast.
                    boolean error = jsonResponse.getBoolean("error");
                    if (!error) {
                        Toast.makeText(activity.getApplicationContext(), R.string.upload_successful, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                AppUtils.showToast(activity, R.string.error_no_internet, Toast.LENGTH_LONG);
            }

            // Reached on every path past the early return, including a JSON parse failure, so the
            // dialog is always closed there.
            progressDialog.dismiss();
        }
    }

    // Static accessors used by the adapter and the dialog listeners
    public static void openImageSourceDialog(LicensesActivity activity, int type) {
        activity.showImageSourceDialog(type);
    }

    public static void promptRemoveImage(LicensesActivity activity, int type, int position) {
        activity.showRemoveImageDialog(type, position);
    }

    /**
     * Stores the type and returns it, so a caller can use the value in the same expression.
     */
    public static int setSelectedType(LicensesActivity activity, int selectedType) {
        activity.selectedType = selectedType;
        return activity.selectedType;
    }

    public static void takePhotoFor(LicensesActivity activity) {
        activity.takePhoto();
    }

    /**
     * UploadTask reads the contract through this accessor when it builds the request body.
     */
    public static Contract getContract(LicensesActivity activity) {
        return activity.contract;
    }

    public static List getSailingLicenses(LicensesActivity activity) {
        return activity.sailingLicenses;
    }

    public static LicenseAdapter getSailingAdapter(LicensesActivity activity) {
        return activity.sailingAdapter;
    }

    public static List getRadioCertificates(LicensesActivity activity) {
        return activity.radioCertificates;
    }

    public static LicenseAdapter getRadioAdapter(LicensesActivity activity) {
        return activity.radioAdapter;
    }

    // The dialog listeners call these under the names below.
    public static void takePicture(LicensesActivity activity) { takePhotoFor(activity); }
    /**
     * getLicenseFiles and getLicenseAdapter return the type 0 list and adapter; getDocumentFiles
     * and getDocumentAdapter return the type 1 ones, the same objects as the getSailing and
     * getRadio accessors above.
     */
    public static List<File> getLicenseFiles(LicensesActivity activity) { return activity.sailingLicenses; }
    public static LicenseAdapter getLicenseAdapter(LicensesActivity activity) { return activity.sailingAdapter; }
    public static List<File> getDocumentFiles(LicensesActivity activity) { return activity.radioCertificates; }
    public static LicenseAdapter getDocumentAdapter(LicensesActivity activity) { return activity.radioAdapter; }
}
