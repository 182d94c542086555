/*
 * Android hub screen that checks the stored login and customer, shows the contract list inside a
 * navigation drawer, and on launch asks for a rating, offers to upload stored insider infos,
 * forwards waypoint links and runs a shutdown check. onCreate opens backgroundRealm and builds
 * contractsFragment; the static drawer handler, logout and onDestroy then rely on both. The nested
 * upload task receives JSON objects, posts each one from a background thread, and handles each
 * response on the UI thread. It deletes the stored preference entry only when an upload succeeds.
 */
package de.lordenor.masteryachting.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.drawerlayout.widget.DrawerLayout;


import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import app.ApiClient;
import app.ShutdownCheckTask;
import app.model.realm.support.AppUtils;
import app.ui.ConfirmListener;
import app.ui.ContractListFragment;
import app.ui.DontShowAgainListener;
import app.ui.InstanceIdListener;
import app.ui.MainDrawerToggle;
import app.ui.NavigationItemListener;
import app.ui.PendingUploadListener;
import app.core.common.main.RateNowListener;
import app.ui.ResetLaunchCountListener;
import app.booking.model.Customer;
import app.torrarex.map.TorrarexApi;
import app.logbook.model.LogEntry;
import app.logbook.model.Voyage;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.AboutActivity;
import de.lordenor.masteryachting.activities.CatalogOrderActivity;
import de.lordenor.masteryachting.activities.LoginActivity;
import de.lordenor.masteryachting.activities.MasterMilesRewardsActivity;
import de.lordenor.masteryachting.activities.SettingsActivity;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Menu that holds all the contracts and works as a kind of hub to specific contract
 * activities
 * Holds a NavigationDrawer with some general information.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Tag for the log output of this activity and of the nested upload task.
     */
    public static final String logTag = MainActivity.class.getSimpleName();

    public DrawerLayout mDrawerLayout;
    public NavigationView mNavigationView;
    public ActionBarDrawerToggle mDrawerToggle;
    public TextView mHeaderName;

    /**
     * Opened in onCreate only after an address id is found, so it stays null when the activity
     * finishes early; onDestroy checks for that.
     */
    public Realm backgroundRealm;
    /**
     * Created once in onCreate and reused by the drawer's home item, so going home shows the same
     * fragment instance again.
     */
    public ContractListFragment contractsFragment;
    public Toolbar toolbar;

    /**
     * @param item MenuItem that was clicked upon
     * @return indicates whether the selected MenuItem should be kept selected
     */
    public static boolean handleNavigationItem(final MainActivity activity, MenuItem item) {
        activity.mDrawerLayout.closeDrawers();  // close drawer when item is tapped
        // Stays false for items that start another activity or show a dialog, so only the home
        // item remains highlighted in the drawer.
        boolean result = false;

        switch (item.getItemId()) {
            case R.id.navigation_drawer_home:
                activity.setTitle(R.string.my_masteryachting);
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_main, activity.contractsFragment, "CONTRACTS").commit();
                result = true;

                break;
            case R.id.navigation_drawer_settings:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case R.id.navigation_drawer_catalogs:
                activity.startActivity(new Intent(activity, CatalogOrderActivity.class));
                break;
            case R.id.navigation_drawer_rewards:
                activity.startActivity(new Intent(activity, MasterMilesRewardsActivity.class));
                break;
            case R.id.navigation_drawer_info:
                activity.startActivity(new Intent(activity, AboutActivity.class));
                break;
            case R.id.navigation_drawer_logout:
                // Logout is refused while the torrarex preferences contain the key at all; its
                // stored value is not checked.
                if (activity.getSharedPreferences(activity.getString(R.string.preference_torrarex), MODE_PRIVATE)
                        .contains("activeTrackingCruise")) {
                    Toast.makeText(activity, R.string.torrarex_tracking_active, Toast.LENGTH_LONG).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(R.string.logout);
                    builder.setMessage(R.string.are_you_sure);
                    builder.setPositiveButton(android.R.string.yes, new ConfirmListener(activity));
                    builder.setNegativeButton(android.R.string.no, null);
                    builder.show();
                }
                break;
            default:
                // Any id not handled above shows a generic error toast and leaves the item
                // unselected.
                AppUtils.showToast(activity, R.string.error, Toast.LENGTH_SHORT);
                break;
        }
        return result;
    }

    /**
     * Has no null checks, so it needs onCreate to have opened the Realm and created the fragment
     * with its realm.
     */
    public void closeDatabases() {
        backgroundRealm.close();
        contractsFragment.realm.close();
    }

    public void logout() {
        // clear all cached information
        getSharedPreferences(getString(R.string.preference_login_data), MODE_PRIVATE)
                .edit().clear().putBoolean("didShowLoginInfo", true).apply();
        getSharedPreferences(getString(R.string.preference_jsonStrings), MODE_PRIVATE).edit().clear().apply();
        getSharedPreferences(getString(R.string.preference_jsonArray_cyteRel), MODE_PRIVATE).edit().clear().apply();

        // The token is read before it is cleared so that it can still be passed to
        // InstanceIdListener below.
        String authToken = TorrarexApi.apiInstance.getUserAuth();
        ApiClient.userAuth = null;
        TorrarexApi.apiInstance.setUserAuth(null);
        // The instance-id listener is only registered when a user token existed before logout.
        if (authToken != null) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new InstanceIdListener(this, authToken));
        }
        // Clears the analytics user id so later events are not tied to the logged-out user.
        AppUtils.initAnalytics((Context) this).setUserId(null);
        finish();
        // The activity finishes and the login screen is started in its place.
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
    }

    @Override
    public void onBackPressed() {
        // back only leaves the app while the drawer is open; otherwise it opens the drawer first
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            super.onBackPressed();
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
            Toast.makeText(this, R.string.tap_again_to_exit, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the change to the drawer toggle so its indicator matches the new configuration.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView ( R.layout.activity_main );

        SharedPreferences loginData = getSharedPreferences ( getString(R.string.preference_login_data), MODE_PRIVATE);
        // Without a stored address_id the activity finishes before any Realm is opened.
        String addressId = loginData.getString( "address_id", null );
        if (addressId == null) {
            finish();
            return;
        }

        backgroundRealm = Realm.getDefaultInstance();

        // Looks up the customer whose id equals the stored address id; if none is found, logout()
        // finishes this screen and opens the login screen instead.
        Customer customer = AppUtils.queryFirst(backgroundRealm, backgroundRealm, Customer.class, "id", addressId);
        if (customer == null) {
            logout();
            return;
        }

        // With false, the defaults from R.xml.settings are only applied if they have not been
        // applied before.
        PreferenceManager.setDefaultValues(this, R.xml.settings, false);

        final SharedPreferences rater = getSharedPreferences("apprater", 0);
        // Wait at least 5 Tries before asking
        if (!rater.getBoolean("dontshowagain", false)) {
            final SharedPreferences.Editor editor = rater.edit();

            // The counter grows by one on each create until dontshowagain is set; a stored 4
            // becomes 5, and that reaches the threshold, so the rating dialog is shown.
            long launch_count = rater.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            if (launch_count >= 5) {
                // All three button listeners get the same editor, so each one can change
                // launch_count or dontshowagain after this method has returned.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.rate_title)
                        .setMessage(R.string.rate_txt)
                        .setPositiveButton(R.string.rate,new RateNowListener(editor,this))
                        .setNeutralButton(R.string.remind_me_later, new ResetLaunchCountListener ( editor ) )
                        .setNegativeButton(R.string.no_thanks, new DontShowAgainListener(editor))
                        .show();
            }

            // The increased count is saved whether or not the dialog is shown; a button tap
            // happens later and goes through its listener.
            editor.apply();
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.my_masteryachting);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        mNavigationView = (NavigationView) findViewById(R.id.nvView);
        View header = mNavigationView.getHeaderView(0);

        // Gives the drawer header a 16:9 shape using the drawer's layout width and integer
        // division, e.g. width 320 gives 20 * 9 = 180, and width 300 gives 18 * 9 = 162.
        header.getLayoutParams().height = (mNavigationView.getLayoutParams().width/16) * 9;
        mHeaderName = (TextView) header.findViewById(R.id.textView_header_name);
        mDrawerToggle = new MainDrawerToggle(this, this, mDrawerLayout, toolbar, R.string
                .drawer_open, R.string.drawer_close);
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        mNavigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

        // Pending insider infos are only offered for upload when a network is available.
        if (AppUtils.isNetworkAvailable(this)) {
            SharedPreferences jsonStrings = MainActivity.this.getSharedPreferences
                    (MainActivity.this.getString(R.string.preference_insiderinfos), MODE_PRIVATE);
            List<JSONObject> insiderInfos = new ArrayList<>();
            // Each value in the insider info preferences is parsed as JSON; a value that fails to
            // parse is logged and skipped but stays in the preferences.
            for (Map.Entry<String, ?> entry : jsonStrings.getAll().entrySet()) {
                try {
                    insiderInfos.add(new JSONObject(entry.getValue().toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Objects that lack any of the eight required keys are dropped from the upload list.
            // They are not removed from the preferences.
            for (Iterator<JSONObject> iter = insiderInfos.iterator(); iter.hasNext(); ) {
                JSONObject info = iter.next();
                boolean valid = info.has("insiderInfoText")
                        && info.has("lat") && info.has("lon") && info.has("userId")
                        && info.has("contractNumber") && info.has("revierId") && info.has("source")
                        && info.has("type");
                if (!valid) {
                    iter.remove();
                }
            }
            if (!insiderInfos.isEmpty()) {
                // The number of valid objects chooses the plural form and fills the dialog title.
                final int count = insiderInfos.size();
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle(this.getResources()
                        .getQuantityString(R.plurals.numberOfInsiderInfosToUpload, count, count));
                builder.setMessage(R.string.connected_to_internet_upload);
                // The listener gets the preferences and the filtered list, so only valid objects
                // are offered for upload.
                builder.setPositiveButton(android.R.string.yes, new PendingUploadListener(this, jsonStrings,
                        insiderInfos));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
            }
        }

        // With first name A and last name B the header shows "A B".
        String name = String.format("%s %s", customer.getFirstName(), customer.getLastName());
        mHeaderName.setText(name);

        contractsFragment = new ContractListFragment();
        // The fragment receives the same address id that was used to find the customer.
        Bundle args = AppUtils.bundleOf("address_id", addressId);

        // set the fragment's arguments
        contractsFragment.setArguments(args);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_main, contractsFragment, "CONTRACTS").commit();

        // A wp-uuid extra leads to the log entry with that uuid and then to its first voyage,
        // whose details screen opens with CLEAR_TOP. A missing entry or voyage returns early, and
        // that also skips the shutdown check below.
        String wayPointUuid = getIntent().getStringExtra("wp-uuid");
        if (wayPointUuid != null) {
            LogEntry logEntry = AppUtils.queryFirst(backgroundRealm, backgroundRealm, LogEntry.class,
                    "uuid", wayPointUuid);
            if (logEntry == null) {
                return;
            }
            Voyage voyage = logEntry.getVoyage().isEmpty() ? null : logEntry.getVoyage().first();
            if (voyage == null) {
                return;
            }
            Intent intent = new Intent(this, TorrarexDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("id", voyage.getId());
            intent.putExtra("wp-uuid", wayPointUuid);
            startActivity(intent);
        }
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // If the shutdown flag is already stored, the update dialog is shown at once; otherwise
        // ShutdownCheckTask runs to check again.
        if (defaultPreferences.getBoolean("shutdown", false)) {
            ShutdownCheckTask.showUpdateDialog(this);
        } else {
            new ShutdownCheckTask(this).execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // backgroundRealm is null when onCreate finished before opening it.
        if (backgroundRealm != null) {
            backgroundRealm.close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button opens the drawer instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            mDrawerLayout.openDrawer(Gravity.START);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle after the state is restored so the drawer indicator matches whether the
        // drawer is open.
        mDrawerToggle.syncState();
    }

    /**
     * Takes JSON objects as input; each progress value pairs the server response (first) with the
     * object that was sent (second).
     */
    public static class InsiderInfoUploadTask extends AsyncTask<JSONObject, Pair<JSONObject, JSONObject>, Void> {
        public SimpleDateFormat dateFormat;
        public FirebaseAnalytics analytics;
        /**
         * A weak reference lets the activity be collected while the task runs; each callback
         * checks it and cancels the task if the activity is gone.
         */
        public final WeakReference<MainActivity> activityRef;
        public ProgressDialog progressDialog;
        /**
         * The preferences that hold pending infos; an entry is removed from them only after its
         * upload succeeds.
         */
        public SharedPreferences preferences;

        public InsiderInfoUploadTask(MainActivity activity, SharedPreferences preferences) {
            activityRef = new WeakReference<>(activity);
            this.preferences = preferences;
        }

        @Override
        public Void doInBackground(JSONObject... jsons) {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                // Cancels without posting anything if the activity is gone; a cancelled AsyncTask
                // does not call onPostExecute.
                this.cancel(true);
            } else {
                for (JSONObject json : jsons) {
                    try {
                        // Stamps each object with the current time in the format set in
                        // onPreExecute, so this relies on onPreExecute having run with a live
                        // activity.
                        json.put("publishedDateTime", dateFormat.format(new Date()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d(logTag, json.toString());
                    // A synchronous post on the worker thread; a null result is later treated as
                    // having no internet.
                    JSONObject result = ApiClient.post(ApiClient.PostPath.UserUploadInsiderInfos,
                            null, json);
                    // One progress update per object, so each response is handled on the UI thread
                    // as soon as it arrives.
                    publishProgress(new Pair<>(result, json));
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Only reached when the task was not cancelled, so the dialog created in onPreExecute
            // exists here.
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                this.cancel(true);
            } else {
                progressDialog = ProgressDialog.show(activity, activity.getString(R.string
                        .uploading_insider_info), activity.getString(R.string.please_wait));
                // dateFormat and analytics are set only here and are used later by doInBackground
                // and onProgressUpdate.
                dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                analytics = AppUtils.initAnalytics((Context) activity);
            }
        }

        @Override
        public void onProgressUpdate(Pair<JSONObject, JSONObject>... pairs) {
            MainActivity activity = activityRef.get();
            if (activity == null) {
                this.cancel(true);
            } else {
            JSONObject jsonResponse = pairs[0].first;
            JSONObject json = pairs[0].second;
            if (jsonResponse != null) {
                try {
                    Log.d(logTag, "JSONResponse: " + jsonResponse.toString());

                    // A false "error" counts as success: it logs an analytics event with the
                    // contract and area ids and removes the entry, e.g. contract number 123
                    // removes "insiderInfo/123". If "error" is missing, getBoolean throws, the
                    // exception is logged, and the entry is kept.
                    if (!jsonResponse.getBoolean("error")) {
                        String contractNumber = json.optString("contractNumber");
                            Bundle insiderInfo = new Bundle();
                            insiderInfo.putString("contract_id", contractNumber);
                            insiderInfo.putString("area_id", json.optString("revierId"));
                            analytics.logEvent("insider_info_uploaded", insiderInfo);
                            preferences.edit().remove("insiderInfo/" + contractNumber).apply();
                        } else {
                            // The server's message is only logged; the entry stays in the
                            // preferences for a later upload.
                            String message = jsonResponse.optString("message");
                            Log.d(logTag, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null response means the post got no reply; the user sees a no-internet
                    // toast and the entry is kept.
                    Toast.makeText(activity, R.string.error_no_internet, Toast
                            .LENGTH_LONG).show();
                }
            }
        }
    }

}
