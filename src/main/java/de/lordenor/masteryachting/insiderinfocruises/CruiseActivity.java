/*
 * Shows the days of one cruise, which it picks from the static cruise list in CruiseListAdapter
 * using the "position" extra. Each cruise's server response is cached in shared preferences under
 * its cruise id, with a "time" stamp in seconds. When online, onCreate fetches through
 * LoadCruiseTask if there is no cache entry or the entry is a day or more old; otherwise it reads
 * the cached days. When offline it uses any cached entry regardless of age. Both paths end in
 * setCruiseDays, which refills the day list and refreshes the adapter. The toolbar offers a map
 * action only when the cruise carries KML, and passes that KML to MapsActivity.
 */
package de.lordenor.masteryachting.insiderinfocruises;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.ApiClient;
import app.cruise.CruiseDetailsAdapter;
import app.cruise.CruiseListAdapter;
import app.booking.model.Cruise;
import app.booking.model.CruiseDay;
import app.model.realm.support.AppUtils;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.MapsActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CruiseActivity extends AppCompatActivity {

    public static final String LOG_TAG = CruiseActivity.class.getSimpleName();

    /**
     * Taken from the static list in onCreate; getCruise hands it to LoadCruiseTask so the response
     * can be cached under its cruiseId.
     */
    public Cruise cruise;
    /**
     * This is the same list object as cruise.days, so setCruiseDays changes cruise.days in place.
     */
    public List<CruiseDay> cruiseDays;
    /**
     * Assigned in onCreate before any LoadCruiseTask starts; the task reaches it through
     * getPreferences when the response arrives.
     */
    public SharedPreferences preferences;
    public CruiseDetailsAdapter adapter;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_cruise );

        // The default is -1 when the caller passes no position.
        int position = getIntent().getIntExtra( "position", -1 );

        // check static field
        if ( CruiseListAdapter.cruises == null || CruiseListAdapter.cruises.isEmpty()) {
            // With no cruise list there is nothing to index, so the app goes back to the main
            // activity and the rest of setup is skipped.
            AppUtils.restartToMainActivity( this );
            return;
        }

        cruise      = CruiseListAdapter.cruises.get( position );
        cruiseDays  = cruise.days;


        Toolbar toolbar = ( Toolbar ) findViewById( R.id.toolbar );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        setTitle( R.string.cruise );


        RecyclerView rv = ( RecyclerView ) findViewById( R.id.cruise_recyclerView );

        rv.setHasFixedSize( true );

        RecyclerView.LayoutManager manager = new LinearLayoutManager( this, RecyclerView.VERTICAL, false );
        rv.setLayoutManager( manager );

        // The adapter must exist before setCruiseDays runs, because that method calls
        // notifyDataSetChanged on it.
        adapter = new CruiseDetailsAdapter( this, cruise );
        rv.setAdapter( adapter );

        // shared preferences
        preferences = getSharedPreferences( getString( R.string.preference_jsonStrings ), Context.MODE_PRIVATE );
        // An empty string means this cruise has no cache entry.
        String prefJson = preferences.getString( cruise.cruiseId, "" );

        if ( AppUtils.isNetworkAvailable( this )) {

            // check cached content
            if ( prefJson.isEmpty()) {
                new LoadCruiseTask( this ).execute( cruise.cruiseId );
            } else {
                // A JSONException, for example a missing "time" key, is only printed, and the days
                // stay as they came with the cruise.
                try {

                    JSONObject jsonObject = new JSONObject( prefJson );
                    // Age in seconds, since the task stores currentTimeMillis()/1000. For example,
                    // with stored time 5000 and now 95000, the age is 90000, which is at least
                    // 86400 (24 hours), so the cache is refreshed.
                    long time = ( System.currentTimeMillis() / 1000 ) - jsonObject.getLong( "time" );

                    if ( time >= 86400 ) {
                        new LoadCruiseTask( this ).execute( cruise.cruiseId );
                    } else {
                        JSONObject cDetails = jsonObject.getJSONObject( "cruiseDetails" );
                        JSONArray array = cDetails.getJSONArray( "cruiseDays" );
                        setCruiseDays( array );
                    }

                } catch ( JSONException e ) { e.printStackTrace(); }
            }

        } else {
            // Offline, any cached entry is used whatever its age; with no entry, the days stay as
            // they came with the cruise.
            if ( !prefJson.isEmpty()) {
                try {
                    JSONObject jsonObject = new JSONObject( prefJson );
                    JSONObject cDetails = jsonObject.getJSONObject( "cruiseDetails" );
                    JSONArray array = cDetails.getJSONArray( "cruiseDays" );
                    setCruiseDays( array );
                } catch ( JSONException e ) { e.printStackTrace(); }
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        // The menu holding action_map is inflated only when KML is present, so the map action can
        // only be chosen then.
        if ( cruise.kml != null && ! cruise.kml.isEmpty()) {
            getMenuInflater().inflate( R.menu.menu_cruise, menu );
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        switch ( item.getItemId()) {
            case R.id.action_map:
                Intent intent = new Intent( this, MapsActivity.class );
                // MapsActivity receives the KML content itself, plus a "type" of "kml".
                intent.putExtra( "kml", cruise.kml );
                intent.putExtra( "type", "kml" );
                startActivity( intent );
                return true;
        }
        return super.onOptionsItemSelected( item );
    }

    /**
     * Replaces the shown days with one CruiseDay per array element, taken with optJSONObject, then
     * redraws the list. It is called from onCreate and onPostExecute, both on the main thread.
     */
    public void setCruiseDays( JSONArray array ) {
        cruiseDays.clear();

        for ( int i = 0; i < array.length(); i++ ) {
            JSONObject json = array.optJSONObject( i );
            CruiseDay cruiseDay = new CruiseDay( json );
            cruiseDays.add( cruiseDay );
        }

        adapter.notifyDataSetChanged();
    }



    /**
     * Holds the activity only through a WeakReference, so a pending request does not keep a
     * finished activity reachable.
     */
    private static class LoadCruiseTask extends AsyncTask< String, Void, JSONObject > {

        public final WeakReference< CruiseActivity > activityRef;
        public ProgressDialog progressDialog;

        public LoadCruiseTask( CruiseActivity activity ) {
            activityRef = new WeakReference<>( activity );
        }

        @Override
        public void onPreExecute() {
            CruiseActivity activity = activityRef.get();

            if ( activity == null ) {
                // If the activity is already gone, the task is cancelled before any dialog is
                // shown.
                cancel( true );
                return;
            }

            progressDialog = ProgressDialog.show(
                    activity,
                    activity.getString( R.string.loading_cruise_details ),
                    activity.getString( R.string.please_wait )
            );
        }

        @Override
        public JSONObject doInBackground( String... strings ) {

            // params comes from the execute() call: params[0] is the cruise-id
            final StringBuilder JSON_URL = AppUtils.newBuilder( "/" );

            final ApiClient.GetPath path = ApiClient.GetPath.ListCruise;

            // make the API-request and return the JSONObject
            return AppUtils.parseJson( JSON_URL, strings[0], path );
        }

        @Override
        public void onPostExecute( JSONObject jsonObject ) {

            CruiseActivity activity = activityRef.get();

            if ( activity == null ) return;

            // The cached value is the whole response plus "time", which is the shape onCreate
            // reads back from "cruiseDetails"/"cruiseDays".
            if ( jsonObject != null ) {
                try {
                    Log.d( LOG_TAG, "JSONResponse: " + jsonObject.toString());

                    // check error node
                    boolean error = jsonObject.getBoolean( "error" );

                    // check success node
                    if ( !error ) {
                        // set the time when we got the data
                        jsonObject.put( "time", System.currentTimeMillis() / 1000 );

                        // write JSONResponse in shared-preferences
                        getPreferences( activity ).edit().putString( getCruise( activity ).cruiseId, jsonObject.toString() ).apply();

                        JSONObject cDetails = jsonObject.getJSONObject( "cruiseDetails" );
                        JSONArray array = cDetails.getJSONArray( "cruiseDays" );
                        activity.setCruiseDays( array );

                    } else {
                        // When the server flags an error, its "message" is shown and nothing is
                        // cached.
                        String message = jsonObject.optString( "message" );
                        Toast.makeText( activity.getApplicationContext(), message, Toast.LENGTH_LONG ).show();
                    }
                } catch ( JSONException e ) {
                    e.printStackTrace();
                }
            } else {
                AppUtils.showToast( activity, R.string.error_no_internet, Toast.LENGTH_LONG );
            }

            // The dialog is dismissed after a success, a server error, a null response or a caught
            // JSON error.
            progressDialog.dismiss();
        }
    }

    /**
     * These static accessors let the nested task read the activity's fields.
     */
    public static Cruise getCruise( CruiseActivity activity ) { return activity.cruise; }

    public static SharedPreferences getPreferences( CruiseActivity activity ) { return activity.preferences; }
}
