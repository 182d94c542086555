/*
 * Lets the user type an insider info for a contract, pick its type and save it from the options
 * menu. onCreate looks the contract up in Realm by the "contract_number" extra. The menu action
 * builds one JSON object from the text, the GPS fix, the contract and the spinner. With a network,
 * UploadTask posts it in the background, adds the publish time and reacts to the server's answer;
 * without a network, or when no answer comes, savePending stores it. The Realm opened in onCreate
 * is closed in onDestroy.
 */
package de.lordenor.masteryachting.insiderinfocruises;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.ApiClient;
import app.booking.model.Contract;
import app.model.realm.support.AppUtils;

import de.lordenor.masteryachting.R;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes one insider info for the contract's area. Online it is uploaded at once; offline it waits
 * in the preferences under "insiderInfo/" plus the contract number until MainActivity uploads it.
 */
public class AddInsiderInfoActivity extends AppCompatActivity {

    public Contract contract;
    public Realm realm;
    public Spinner typeSpinner;
    public EditText insiderInfoText;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_add_insider_info );

        // The Realm is opened before the lookup, so onDestroy's close still holds when the
        // contract is missing and the activity finishes at once.
        realm = Realm.getDefaultInstance();

        String contractNumber = getIntent().getStringExtra( "contract_number" );
        contract = ( Contract ) AppUtils.queryFirst( realm, realm, Contract.class, "contractNumber", contractNumber );

        // An unknown contract number closes the screen at once; the spinner and text field stay
        // null in that case.
        if ( contract == null ) {
            finish();
            return;
        }

        setSupportActionBar( ( Toolbar ) findViewById( R.id.toolbar ));
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        setTitle( R.string.insider_infos );

        typeSpinner     = ( Spinner ) findViewById( R.id.spinner_category );
        insiderInfoText = ( EditText ) findViewById( R.id.editText_insiderinfo );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        getMenuInflater().inflate( R.menu.menu_add_insiderinfo, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        if ( item.getItemId() == R.id.action_add_insiderinfo ) {
            try {
                JSONObject json = new JSONObject();
                json.put( "insiderInfoText", insiderInfoText.getText().toString());
                // Without a known position both coordinates are 0, which the list shows without
                // a map button.
                Location location = getLastLocation();
                json.put( "lat", location != null ? location.getLatitude() : 0.0 );
                json.put( "lon", location != null ? location.getLongitude() : 0.0 );
                json.put( "userId", contract.getCustomers().first().getUserAuth());
                json.put( "contractNumber", contract.getContractNumber());
                json.put( "revierId", contract.getArea());
                json.put( "source", "app" );
                // The spinner's position, 0 for its first entry, is sent as the type, so the order
                // of its entries sets the numbers the server gets.
                json.put( "type", typeSpinner.getSelectedItemPosition());

                // The network check only chooses the path; an upload that gets no answer still
                // falls back to savePending in onPostExecute.
                if ( AppUtils.isNetworkAvailable( this )) {
                    new UploadTask( this ).execute( json );
                } else savePending( json );
            } catch ( JSONException e ) { e.printStackTrace(); }
            return true;
        }
        return super.onOptionsItemSelected( item );
    }

    public Location getLastLocation() {
        // Returns null without fine location permission or when the GPS provider has no last fix;
        // no new fix is requested.
        if ( ContextCompat.checkSelfPermission( this, Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED )
            return null;
        LocationManager locationManager = ( LocationManager ) getSystemService( Context.LOCATION_SERVICE );
        return locationManager.getLastKnownLocation( LocationManager.GPS_PROVIDER );
    }

    /**
     * One waiting info per contract: a newer one replaces the older.
     */
    public void savePending( JSONObject json ) {
        SharedPreferences preferences = getSharedPreferences( getString( R.string.preference_insiderinfos ), MODE_PRIVATE );
        preferences.edit().putString( "insiderInfo/" + contract.getContractNumber(), json.toString()).apply();
        // The count covers every entry in this preferences file, that is the waiting infos of all
        // contracts: 3 when two other contracts also have one waiting.
        int count = preferences.getAll().size();
        Toast.makeText( this, getResources().getQuantityString( R.plurals.numberOfInsiderInfosToUpload, count, count ), Toast.LENGTH_LONG ).show();
        // The screen closes after saving, both when offline and when an upload got no answer.
        finish();
    }

    private static class UploadTask extends AsyncTask< JSONObject, Void, JSONObject > {

        /**
         * A weak reference, so a running upload does not keep a closed activity in memory;
         * onPostExecute stops early when the activity is gone.
         */
        public final WeakReference< AddInsiderInfoActivity > activityRef;
        public ProgressDialog progressDialog;
        /**
         * Kept so that onPostExecute can store the same object when the upload gets no answer.
         */
        public JSONObject json;

        public UploadTask( AddInsiderInfoActivity activity ) {
            activityRef = new WeakReference<>( activity );
        }

        @Override
        public void onPreExecute() {
            AddInsiderInfoActivity activity = activityRef.get();
            progressDialog = ProgressDialog.show( activity, activity.getString( R.string.uploading_insider_info ), activity.getString( R.string.please_wait ));
        }

        @Override
        public JSONObject doInBackground( JSONObject... jsons ) {
            json = jsons[0];
            try {
                // Stamped on the background thread just before posting, in the device's locale and
                // time zone.
                json.put( "publishedDateTime", new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format( new Date()));
            } catch ( JSONException e ) { e.printStackTrace(); }
            return ApiClient.post( ApiClient.PostPath.UserUploadInsiderInfos, null, json );
        }

        @Override
        public void onPostExecute( JSONObject result ) {
            // The dialog is closed first, even when the activity is already gone.
            progressDialog.dismiss();
            AddInsiderInfoActivity activity = activityRef.get();
            if ( activity == null )
                return;

            // Without an answer the info waits for a later upload.
            if ( result == null ) {
                // Removing the stamp stores the object in the same form the offline path stores.
                json.remove( "publishedDateTime" );
                activity.savePending( json );
            } else if ( !result.optBoolean( "error", true )) {
                Toast.makeText( activity, R.string.upload_successful, Toast.LENGTH_LONG ).show();
                activity.setResult( RESULT_OK );
                activity.finish();
            } else {
                // The screen stays open with the server's message, so the user can try again.
                Toast.makeText( activity, result.optString( "message" ), Toast.LENGTH_LONG ).show();
            }
        }
    }
}
