/*
 * Shows one charter contract, chosen by the contract_number intent extra, as a hub of sections,
 * and keeps its stored data fresh. onCreate reads the contract from the default Realm and the
 * boat, base, check-in, area and port records from the list Realm. It then greys out sections and
 * starts AsyncTasks for any part that is missing or at least 24 hours old. Each task adds to
 * startedTasks before it runs and to finishedTasks when it ends, and finishLoading re-enables the
 * sections and hides the progress bar once the two counts match. ContractTask starts the list
 * fetches after it writes the contract details, and the refresh menu item forces every download
 * regardless of age.
 */
package de.lordenor.masteryachting.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ApiClient;
import app.listeners.BoatDetailsClickListener;
import app.listeners.ContractDetailsClickListener;
import app.listeners.EmergencyNumbersClickListener;
import app.listeners.InfosClickListener;
import app.listeners.LicensesClickListener;
import app.listeners.TorrarexClickListener;
import app.listeners.SaveAdditionalDetailsTransaction;
import app.listeners.SaveBaseDetailsTransaction;
import app.listeners.SaveCheckinDetailsTransaction;
import app.listeners.SaveInfoTransaction;
import app.listeners.SaveOverviewTransaction;
import app.listeners.ShareContractClickListener;
import app.booking.model.AddressCallback;
import app.booking.model.AgentCallback;
import app.booking.model.Contract;
import app.booking.model.ContractDetailsCallback;
import app.booking.model.Customer;
import app.model.BookingDetails;
import app.model.Invoice;
import app.model.Reservation;
import app.model.Waypoint;
import app.model.realm.support.AppUtils;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.cyterel.CyteRelActivity;
import de.lordenor.masteryachting.model.lists.ListRealmConfiguration;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;

import org.json.JSONObject;

/**
 * The nested tasks are static and reach this activity only through a WeakReference, yet they read
 * and write its private fields directly. They do so only in onPreExecute and onPostExecute, which
 * run on the main thread because every execute() call here is made from a main-thread callback.
 */
public class NavigationActivity extends AppCompatActivity {
    private static final String TAG = NavigationActivity.class.getSimpleName();

    /**
     * Default Realm that holds the Contract. It is closed in onDestroy, and the contract-level
     * tasks check isClosed on it before they write anything or touch views.
     */
    private Realm realm;
    /**
     * Separate Realm for the list records (boat, base, check-in, area, port). The list tasks save
     * into it and check isClosed on it first.
     */
    private Realm listRealm;
    /**
     * Managed object looked up by contract number in onCreate. onCreate finishes the activity
     * before any other use if it cannot be found, so every task and accessor can read it without a
     * null check.
     */
    private Contract contract;
    /**
     * Cached list records, queried once in onCreate and never reassigned afterwards. Each stays
     * null when the contract has no id for it or no record was stored, and fetchStaleData treats
     * null as stale.
     */
    private BookingDetails boat;
    private Invoice base;
    private app.model.Contract checkin;
    private Reservation area;
    private Waypoint port;
    /**
     * Sections are greyed (alpha 0.5 and disabled) while their data is missing or loading.
     * finishLoading restores contract details, boat and torrarex, but not infos, which is greyed
     * only offline.
     */
    private ProgressBar progressBar;
    private LinearLayout contractDetailsLayout, boatLayout, infosLayout, emergencyNumbersLayout, licensesLayout, kittyLayout, torrarexLayout;

    /**
     * These counters track started and finished tasks. Both only grow, so equal values mean no
     * task is in flight. Example: a refresh starts four tasks (started 4). When ContractTask ends,
     * it first starts five list tasks (started 9) and only then counts itself (finished 1), so
     * loading continues.
     */
    private int startedTasks = 0, finishedTasks = 0;
    /**
     * Set by the refresh menu item and cleared by the next successful ContractTask. That
     * ContractTask then refetches every list record instead of only the stale ones.
     */
    private boolean refreshing;

    /**
     * Starts a list task for each record that is null or whose own timestamp is 86,400,000 ms (24
     * h) old or more. For example, a boat updated 25 hours ago is refetched and one updated 23
     * hours ago is not. Each record type is aged by a different getter. It runs only once contract
     * details are fresh: from onCreate when they already are, otherwise from ContractTask after it
     * stores them.
     */
    private void fetchStaleData() {
        // Check if boat details are out of date
        if (boat == null || System.currentTimeMillis() - boat.getUpdatedAt().getTime() >= 86400000L)
            new BoatTask(this).execute(contract.getBoatId());

        // Check if base details are out of date
        if (base == null || System.currentTimeMillis() - base.getIssuedAt().getTime() >= 86400000L)
            new BaseTask(this).execute(contract.getBaseId());

        // Check if check-in details are out of date
        if (checkin == null || System.currentTimeMillis() - checkin.getPublishedAt().getTime() >= 86400000L)
            new CheckinTask(this).execute(contract.getCheckinId());

        // Check if area details are out of date
        if (area == null || System.currentTimeMillis() - area.getCreatedAt().getTime() >= 86400000L)
            new AreaTask(this).execute(contract.getAreaId());

        // Check if port details are out of date
        if (port == null || System.currentTimeMillis() - port.getDate().getTime() >= 86400000L)
            new PortTask(this).execute(contract.getPortId());
    }

    /**
     * Order matters here. The contract must be resolved before the shortcut, title and header use
     * it. The progress bar and layouts must be found before any task starts, because each
     * onPreExecute runs synchronously inside execute() and touches them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        // Receive Realm instance
        realm = Realm.getDefaultInstance();
        // Both Realm instances are opened here and closed in onDestroy, so any task that finishes
        // after that must not use them.
        listRealm = Realm.getInstance(ListRealmConfiguration.getConfiguration());

        // Set Toolbar
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Not null here, because a toolbar was just installed as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both ordinary launches and the dynamic shortcut pass this extra. Without it, the
        // activity closes at once.
        String contractNumber = getIntent().getStringExtra("contract_number");

        if (contractNumber == null) {
            finish();
            return;
        }

        // findFirst returns null when no stored Contract has this number, and the activity then
        // closes as well.
        contract = realm.where(Contract.class).equalTo("contractNumber", contractNumber).findFirst();

        if (contract == null) {
            finish();
            return;
        }

        // App shortcuts exist from API 25 (N_MR1). Only one dynamic shortcut is kept, for the
        // contract opened most recently. It launches its intents as a back stack: LoginActivity
        // with the task cleared, then this activity on top with the same contract_number, so Back
        // leads to the login screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

            // Remove old shortcuts
            shortcutManager.removeAllDynamicShortcuts();

            // Add new shortcut
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(this, "contract_shortcut")
                    .setShortLabel(contract.getBoatName() + " " + contract.getBoatModel())
                    .setLongLabel(contract.getContractNumber())
                    .setIcon(Icon.createWithResource(this, R.drawable.icon_app_shortcut))
                    .setIntents(new Intent[] {
                            new Intent(Intent.ACTION_MAIN, Uri.EMPTY, this, LoginActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK),
                            new Intent("de.lordenor.masteryachting.OPEN_DYNAMIC_SHORTCUT", Uri.EMPTY, this, NavigationActivity.class)
                                    .putExtra("contract_number", contract.getContractNumber())
                    })
                    .build();
            shortcutManager.setDynamicShortcuts(Collections.singletonList(shortcutInfo));
        }

        // The title and header use only stored contract fields, so they appear even offline.
        setTitle(getString(R.string.contract_number, contract.getContractNumber()));

        // Needs only its own TextView, so it can run before the other views are looked up.
        showContractDetails();

        // Find ProgressBar
        progressBar = findViewById(R.id.progressBar_download);

        // Find LinearLayouts
        contractDetailsLayout = findViewById(R.id.layout_contract_details);
        boatLayout = findViewById(R.id.layout_boat);
        infosLayout = findViewById(R.id.layout_infos);
        emergencyNumbersLayout = findViewById(R.id.layout_emergency_numbers);
        licensesLayout = findViewById(R.id.layout_licenses);
        kittyLayout = findViewById(R.id.layout_kitty);
        torrarexLayout = findViewById(R.id.layout_torrarex);

        // Fetch boat details from list database
        if (contract.getBoatId() != null)
            boat = listRealm.where(BookingDetails.class).equalTo("id", contract.getBoatId()).findFirst();

        // Fetch base details from list database
        if (contract.getBaseId() != null)
            base = listRealm.where(Invoice.class).equalTo("id", contract.getBaseId()).findFirst();

        // Fetch check-in details from list database
        if (contract.getCheckinId() != null)
            checkin = listRealm.where(app.model.Contract.class).equalTo("id", contract.getCheckinId()).findFirst();

        // Fetch area details from list database
        if (contract.getAreaId() != null)
            area = listRealm.where(Reservation.class).equalTo("id", contract.getAreaId()).findFirst();

        // Fetch port details from list database
        if (contract.getPortId() != null)
            port = listRealm.where(Waypoint.class).equalTo("id", contract.getPortId()).findFirst();

        // Offline, nothing is downloaded. Sections are only shown or greyed according to what is
        // already stored, no task starts, and finishLoading never runs to undo the greying.
        if (!AppUtils.isNetworkAvailable(this)) {
            // Show emergency numbers from 3 days before contract start on
            if (System.currentTimeMillis() >= contract.getStartDate().getTime() - (1000L * 60L * 60L * 24L * 3L)) {
                // Reached once now is at or after start minus 259,200,000 ms (3 × 24 h). For
                // example, a start 2 days away shows the section, a start 4 days away hides it,
                // and the section stays shown after the start.
                emergencyNumbersLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.divider_below_emergency_numbers).setVisibility(View.VISIBLE);
            }

            // Offline, contract details and torrarex are greyed out only when none of the three
            // contract downloads has ever been stored. One stored part is enough to keep them
            // usable.
            if (contract.getDetailsUpdatedAt() == null && contract.getCrewlistUpdatedAt() == null && contract.getHistoryUpdatedAt() == null) {
                contractDetailsLayout.setAlpha(.5f);
                contractDetailsLayout.setEnabled(false);

                torrarexLayout.setAlpha(.5f);
                torrarexLayout.setEnabled(false);
            }

            // If all contract related information havn't been loaded
            if (boat == null && checkin == null && area == null && port == null) {
                // Base is not part of this test, so a stored base alone does not keep the boat
                // section usable.
                boatLayout.setAlpha(.5f);
                boatLayout.setEnabled(false);
            }

            // Infos is greyed offline in every case, and nothing re-enables it while this activity
            // lives.
            infosLayout.setAlpha(.5f);
            infosLayout.setEnabled(false);
        } else {
            // If contract related information havn't been loaded
            if (contract.getDetailsUpdatedAt() == null || System.currentTimeMillis() - contract.getDetailsUpdatedAt().getTime() >= 86400000L) {
                // When details are missing or at least 24 h old, the boat section waits for
                // ContractTask. That task writes the details, shows the emergency numbers if due,
                // and then calls fetchStaleData itself.
                boatLayout.setAlpha(.5f);
                boatLayout.setEnabled(false);

                new ContractTask(this).execute(contract.getContractNumber());
            } else {
                // Then show emergency numbers from 3 days before contract start on
                if (System.currentTimeMillis() >= contract.getStartDate().getTime() - (1000L * 60L * 60L * 24L * 3L)) {
                    // Same 3-day rule as offline, applied here only while the details are fresh.
                    emergencyNumbersLayout.setVisibility(View.VISIBLE);
                    findViewById(R.id.divider_below_emergency_numbers).setVisibility(View.VISIBLE);
                }

                fetchStaleData();
            }

            // Crew list, history and transfer each have their own timestamp. They refresh
            // independently of the details and of each other, on the same 24 h rule.
            if (contract.getCrewlistUpdatedAt() == null || System.currentTimeMillis() - contract.getCrewlistUpdatedAt().getTime() >= 86400000L)
                new CrewlistTask(this).execute(contract.getContractNumber());

            if (contract.getHistoryUpdatedAt() == null || System.currentTimeMillis() - contract.getHistoryUpdatedAt().getTime() >= 86400000L)
                new HistoryTask(this).execute(contract.getContractNumber());

            if (contract.getTransferUpdatedAt() == null || System.currentTimeMillis() - contract.getTransferUpdatedAt().getTime() >= 86400000L)
                new TransferTask(this).execute(contract.getContractNumber());
        }

        // Listeners are attached in every case that reaches this point. A disabled layout does not
        // deliver clicks, so greyed sections stay inert until finishLoading re-enables them.
        contractDetailsLayout.setOnClickListener(new ContractDetailsClickListener(this));

        boatLayout.setOnClickListener(new BoatDetailsClickListener(this));

        infosLayout.setOnClickListener(new InfosClickListener(this));

        emergencyNumbersLayout.setOnClickListener(new EmergencyNumbersClickListener(this));

        licensesLayout.setOnClickListener(new LicensesClickListener(this));

        kittyLayout.setOnClickListener(new ShareContractClickListener(this));

        torrarexLayout.setOnClickListener(new TorrarexClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        // This item carries an intent to CyteRelActivity with the contract number. Its id is not
        // action_refresh, so onOptionsItemSelected passes it to super, and the menu then starts
        // that intent.
        menu.add(R.string.stick_and_click).setIntent(new Intent(this, CyteRelActivity.class).putExtra("contract_number", contract.getContractNumber()));

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Once these are closed, the isClosed checks in the tasks take effect. A contract-level
        // task finishing later returns without doing anything. A list task shows the no-internet
        // toast and still updates the counters.
        realm.close();
        listRealm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_refresh: {
                if (AppUtils.isNetworkAvailable(this)) {
                    // Tells the next successful ContractTask to refetch every list record,
                    // whatever their ages.
                    refreshing = true;

                    // All four contract-level downloads start together, ignoring their timestamps.
                    // The list records follow only if ContractTask gets a reply without an error.
                    new ContractTask(this).execute(contract.getContractNumber());
                    new CrewlistTask(this).execute(contract.getContractNumber());
                    new HistoryTask(this).execute(contract.getContractNumber());
                    new TransferTask(this).execute(contract.getContractNumber());
                } else {
                    // Without a network no task starts, so no section is greyed.
                    Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();
                }

                return true;
            }
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The enabled state reflects connectivity at the moment the menu is prepared, not later
        // changes.
        MenuItem menuItem = menu.findItem(R.id.action_refresh);

        if (AppUtils.isNetworkAvailable(this)) {
            menuItem.setEnabled(true);
        } else {
            menuItem.setEnabled(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Static accessors that let code outside this class, given the activity, read these private
     * fields.
     */
    public static Contract getContract(NavigationActivity activity) {
        return activity.contract;
    }

    public static LinearLayout getTorrarexLayout(NavigationActivity activity) {
        return activity.torrarexLayout;
    }

    /**
     * Builds initials from the first character of each non-empty name. A first name starting with
     * J and a last name starting with K give "J. K.". Only a first name gives "J.", only a last
     * name gives "K.", and two empty names give an empty string.
     */
    @SuppressWarnings("WeakerAccess")
    public static String formatInitials(Customer customer) {
        String firstName = customer.getFirstName();
        String lastName = customer.getLastName();

        if (!firstName.isEmpty() && !lastName.isEmpty())
            return String.format("%s. %s.", firstName.substring(0, 1), lastName.substring(0, 1));

        else if (!firstName.isEmpty())
            return String.format("%s.", firstName.substring(0, 1));

        else if (!lastName.isEmpty())
            return String.format("%s.", lastName.substring(0, 1));

        return "";
    }

    @NonNull
    public static String buildDefaultCruiseTitle(Context context, Contract contract) {
        // Full month name of the start date in the device locale, e.g. "June" in English.
        String month = new SimpleDateFormat("MMMM", Locale.getDefault()).format(contract.getStartDate());

        // The array needs at least four patterns, since the index can reach 3. The placeholders in
        // each pattern must match the arguments chosen for its index below.
        String[] defaultCruiseTitle = context.getResources().getStringArray(R.array.default_cruise_title);

        // nextInt(4) yields 0 to 3, and a new Random is used on each call, so repeated calls can
        // return different titles for the same contract.
        int index = (new Random()).nextInt(4);
        String result = defaultCruiseTitle[index];

        // Patterns 0 and 1 take the skipper and the month, pattern 2 the region and the month, and
        // pattern 3 the skipper and the boat name. For example, index 2 fills in the region name
        // and "June".
        switch (index) {
            case 0:
            case 1:
                result = String.format(result, contract.getSkipperName(), month);
                break;

            case 2:
                result = String.format(result, contract.getRegionName(), month);
                break;

            case 3:
                result = String.format(result, contract.getSkipperName(), contract.getBoatName());
                break;
        }

        return result;
    }

    // The header: dates, boat name and model. The boat name comes with the contract details, so
    // ContractTask shows it again once they are stored.
    private void showContractDetails() {
        TextView textView = findViewById(R.id.textView_contract_details);
        // getDateFormat returns the user's short date format, so the range reads "start - end" in
        // that format.
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);
        textView.setText(getString(R.string.contract_details, String.format("%s - %s", dateFormat.format(contract.getStartDate()), dateFormat.format(contract.getEndDate())), contract.getBoatName(), contract.getBoatModel()));
    }

    @SuppressWarnings("deprecation")
    private static class ContractTask extends AsyncTask<String, Void, JSONObject> {
        /**
         * Weak, so a task still running after the activity is gone does not keep it in memory.
         * get() then returns null and the task skips its work.
         */
        public final WeakReference<NavigationActivity> activityRef;

        public ContractTask(NavigationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            NavigationActivity activity = activityRef.get();

            if (activity == null) {
                // Cancelling here, before startedTasks is counted, keeps the counters balanced. A
                // cancelled AsyncTask gets onCancelled instead of onPostExecute.
                this.cancel(true);
            } else {
                // Counted on the main thread before doInBackground runs, so finishLoading cannot
                // see equal counts while this task is pending.
                activity.startedTasks++;

                activity.progressBar.setVisibility(View.VISIBLE);

                // Contract-level tasks grey out contract details and torrarex. Boat, check-in, area
                // and port tasks grey out the boat section. BaseTask only shows the progress bar.
                activity.contractDetailsLayout.setAlpha(.5f);
                activity.contractDetailsLayout.setEnabled(false);

                activity.torrarexLayout.setAlpha(.5f);
                activity.torrarexLayout.setEnabled(false);
            }
        }

        @Override
        public JSONObject doInBackground(String... params) {
            // Runs on a worker thread and appends the contract number as a path segment. A null
            // result leads to the no-internet toast in onPostExecute.
            return ApiClient.get("/" + params[0], ApiClient.GetPath.UserContract);
        }

        @Override
        public void onPostExecute(final JSONObject response) {
            NavigationActivity activity = activityRef.get();
            // After onDestroy the contract's realm is closed, and nothing is written or shown.
            if (activity != null && activity.realm.isClosed()) return;

            if (activity != null) {
                if (response == null) {
                    Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                } else if (!response.optBoolean("error", true)) {
                    Contract contract = activity.contract;
                    JSONObject jsonObject = response.optJSONObject("contractDetails");

                    // Written in a synchronous transaction on the contract's own Realm, before the
                    // header, the emergency check and the list fetches read the updated fields.
                    contract.getRealm().executeTransaction(new ContractDetailsCallback(contract, jsonObject));
                    activity.showContractDetails();

                    // Same 3-day window as in onCreate, applied now that the details are stored.
                    if (System.currentTimeMillis() >= activity.contract.getStartDate().getTime() - (1000L * 60L * 60L * 24L * 3L)) {
                        activity.emergencyNumbersLayout.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.divider_below_emergency_numbers).setVisibility(View.VISIBLE);
                    }

                    // A refresh refetches all five list records using the contract's current ids,
                    // then clears the flag so later ContractTasks return to the age check.
                    if (activity.refreshing) {
                        activity.refreshing = false;

                        new BoatTask(activity).execute(activity.contract.getBoatId());
                        new BaseTask(activity).execute(activity.contract.getBaseId());
                        new CheckinTask(activity).execute(activity.contract.getCheckinId());
                        new AreaTask(activity).execute(activity.contract.getAreaId());
                        new PortTask(activity).execute(activity.contract.getPortId());
                    } else {
                        activity.fetchStaleData();
                    }
                } else {
                    String message = response.optString("message");

                    Log.d(TAG, message);
                }

                // Counted on every path, error or not, so the progress bar can still clear. Any
                // list tasks started above were already counted in their own onPreExecute.
                activity.finishedTasks++;
                finishLoading(activity);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private static class CrewlistTask extends AsyncTask<String, Void, JSONObject> {
        public final WeakReference<NavigationActivity> activityRef;

        public CrewlistTask(NavigationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            NavigationActivity activity = activityRef.get();

            if (activity == null) {
                this.cancel(true);
            } else {
                activity.startedTasks++;

                activity.progressBar.setVisibility(View.VISIBLE);

                activity.contractDetailsLayout.setAlpha(.5f);
                activity.contractDetailsLayout.setEnabled(false);

                activity.torrarexLayout.setAlpha(.5f);
                activity.torrarexLayout.setEnabled(false);
            }
        }

        @Override
        public JSONObject doInBackground(String... params) {
            return ApiClient.get("/" + params[0], ApiClient.GetPath.UserContractCrewlist);
        }

        @Override
        public void onPostExecute(final JSONObject response) {
            NavigationActivity activity = activityRef.get();
            // Same guard as in ContractTask: once onDestroy has closed the Realm, nothing is
            // touched, not even the counters.
            if (activity != null && activity.realm.isClosed()) return;

            if (activity != null) {
                if (response == null) {
                    Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                } else if (!response.optBoolean("error", true)) {
                    // The crew array goes to loadMembers on the contract. Unlike the other
                    // contract-level tasks, this one opens no transaction of its own.
                    activity.contract.loadMembers(response.optJSONArray("contractCrewlist"));
                } else {
                    String message = response.optString("message");

                    Log.d(TAG, message);
                }

                activity.finishedTasks++;
                finishLoading(activity);
            }
        }
    }

    /**
     * HistoryTask and TransferTask follow ContractTask's pattern, each with its own endpoint,
     * reply key and Realm callback. Neither starts further tasks.
     */
    private static class HistoryTask extends AsyncTask<String, Void, JSONObject> {
        public final WeakReference<NavigationActivity> activityRef;

        public HistoryTask(NavigationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            NavigationActivity activity = activityRef.get();

            if (activity == null) {
                this.cancel(true);
            } else {
                activity.startedTasks++;

                activity.progressBar.setVisibility(View.VISIBLE);

                activity.contractDetailsLayout.setAlpha(.5f);
                activity.contractDetailsLayout.setEnabled(false);

                activity.torrarexLayout.setAlpha(.5f);
                activity.torrarexLayout.setEnabled(false);
            }
        }

        @Override
        public JSONObject doInBackground(String... params) {
            return ApiClient.get("/" + params[0], ApiClient.GetPath.UserContractHistory);
        }

        @Override
        public void onPostExecute(final JSONObject response) {
            NavigationActivity activity = activityRef.get();
            if (activity != null && activity.realm.isClosed()) return;

            if (activity != null) {
                if (response == null) {
                    Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                } else if (!response.optBoolean("error", true)) {
                    Contract contract = activity.contract;
                    JSONObject jsonObject = response.optJSONObject("contractHistory");

                    // The contractHistory object is written through AgentCallback, in a
                    // transaction on the contract's Realm.
                    contract.getRealm().executeTransaction(new AgentCallback(contract, jsonObject));
                } else {
                    String message = response.optString("message");

                    Log.d(TAG, message);
                }

                activity.finishedTasks++;
                finishLoading(activity);
            }
        }
    }

    private static class TransferTask extends AsyncTask<String, Void, JSONObject> {
        public final WeakReference<NavigationActivity> activityRef;

        public TransferTask(NavigationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            NavigationActivity activity = activityRef.get();

            if (activity == null) {
                this.cancel(true);
            } else {
                activity.startedTasks++;

                activity.progressBar.setVisibility(View.VISIBLE);

                activity.contractDetailsLayout.setAlpha(.5f);
                activity.contractDetailsLayout.setEnabled(false);

                activity.torrarexLayout.setAlpha(.5f);
                activity.torrarexLayout.setEnabled(false);
            }
        }

        @Override
        public JSONObject doInBackground(String... params) {
            return ApiClient.get("/" + params[0], ApiClient.GetPath.UserContractTransfer);
        }

        @Override
        public void onPostExecute(final JSONObject response) {
            NavigationActivity activity = activityRef.get();
            if (activity != null && activity.realm.isClosed()) return;

            if (activity != null) {
                if (response == null) {
                    Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                } else if (!response.optBoolean("error", true)) {
                    Contract contract = activity.contract;
                    JSONObject jsonObject = response.optJSONObject("contractTransfer");

                    // The contractTransfer object is written through AddressCallback, in a
                    // transaction on the contract's Realm.
                    contract.getRealm().executeTransaction(new AddressCallback(contract, jsonObject));
                } else {
                    String message = response.optString("message");

                    Log.d(TAG, message);
                }

                activity.finishedTasks++;
                finishLoading(activity);
            }
        }
    }

    /**
     * The list tasks download one record by id and save it to the list Realm. All of them except
     * BaseTask grey the boat section while they run.
     */
    @SuppressWarnings("deprecation")
    public static class BoatTask extends AsyncTask<String, Void, JSONObject> {
        public final WeakReference<NavigationActivity> activityRef;

        public BoatTask(NavigationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            NavigationActivity activity = activityRef.get();

            if (activity == null) {
                this.cancel(true);
            } else {
                activity.startedTasks++;

                activity.progressBar.setVisibility(View.VISIBLE);

                activity.boatLayout.setAlpha(.5f);
                activity.boatLayout.setEnabled(false);
            }
        }

        @Override
        public JSONObject doInBackground(String... params) {
            return ApiClient.get("/" + params[0], ApiClient.GetPath.ListBoat);
        }

        @Override
        public void onPostExecute(final JSONObject response) {
            NavigationActivity activity = activityRef.get();

            if (activity != null) {
                // A closed list Realm, after onDestroy, is handled like a missing reply: the
                // no-internet toast shows and the task is still counted.
                if (response == null || activity.listRealm.isClosed()) {
                    Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                } else {
                    JSONObject details = response.optJSONObject("boatTypeDetails");

                    // The record is saved only when the error flag is explicitly false and the
                    // nested boatTypeDetails object has an id. Otherwise the message field is
                    // logged.
                    if (!response.optBoolean("error", true) && details.has("id")) {
                        activity.listRealm.executeTransaction(new SaveAdditionalDetailsTransaction(this, details));
                    } else {
                        String message = response.optString("message");

                        Log.d(TAG, message);
                    }
                }

                activity.finishedTasks++;
                finishLoading(activity);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static class BaseTask extends AsyncTask<String, Void, JSONObject> {
        public final WeakReference<NavigationActivity> activityRef;

        public BaseTask(NavigationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            NavigationActivity activity = activityRef.get();

            if (activity == null) {
                this.cancel(true);
            } else {
                // BaseTask leaves the sections as they are and only shows the progress bar.
                activity.startedTasks++;

                activity.progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public JSONObject doInBackground(String... params) {
            return ApiClient.get("/" + params[0], ApiClient.GetPath.ListBase);
        }

        @Override
        public void onPostExecute(final JSONObject response) {
            NavigationActivity activity = activityRef.get();

            if (activity != null) {
                if (response == null || activity.listRealm.isClosed()) {
                    Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                } else {
                    if (!response.optBoolean("error", true)) {
                        // Unlike the boat, area and port tasks, base and check-in pass the whole
                        // reply to their transaction, with no id check.
                        activity.listRealm.executeTransaction(new SaveBaseDetailsTransaction(this, response));
                    } else {
                        String message = response.optString("message");

                        Log.d(TAG, message);
                    }
                }

                activity.finishedTasks++;
                finishLoading(activity);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static class CheckinTask extends AsyncTask<String, Void, JSONObject> {
        public final WeakReference<NavigationActivity> activityRef;

        public CheckinTask(NavigationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            NavigationActivity activity = activityRef.get();

            if (activity == null) {
                this.cancel(true);
            } else {
                activity.startedTasks++;

                activity.progressBar.setVisibility(View.VISIBLE);

                activity.boatLayout.setAlpha(.5f);
                activity.boatLayout.setEnabled(false);
            }
        }

        @Override
        public JSONObject doInBackground(String... params) {
            return ApiClient.get("/" + params[0], ApiClient.GetPath.ListCheckin);
        }

        @Override
        public void onPostExecute(final JSONObject response) {
            NavigationActivity activity = activityRef.get();

            if (activity != null) {
                if (response == null || activity.listRealm.isClosed()) {
                    Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                } else {
                    if (!response.optBoolean("error", true)) {
                        activity.listRealm.executeTransaction(new SaveCheckinDetailsTransaction(this, response));
                    } else {
                        String message = response.optString("message");

                        Log.d(TAG, message);
                    }
                }

                activity.finishedTasks++;
                finishLoading(activity);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static class AreaTask extends AsyncTask<String, Void, JSONObject> {
        public final WeakReference<NavigationActivity> activityRef;

        public AreaTask(NavigationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            NavigationActivity activity = activityRef.get();

            if (activity == null) {
                this.cancel(true);
            } else {
                activity.startedTasks++;

                activity.progressBar.setVisibility(View.VISIBLE);

                activity.boatLayout.setAlpha(.5f);
                activity.boatLayout.setEnabled(false);
            }
        }

        @Override
        public JSONObject doInBackground(String... params) {
            return ApiClient.get("/" + params[0], ApiClient.GetPath.ListArea);
        }

        @Override
        public void onPostExecute(final JSONObject response) {
            NavigationActivity activity = activityRef.get();

            if (activity != null) {
                if (response == null || activity.listRealm.isClosed()) {
                    Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                } else {
                    // Area data sits under the area key and, as with the boat, needs an id before
                    // it is saved.
                    JSONObject details = response.optJSONObject("area");

                    if (!response.optBoolean("error", true) && details.has("id")) {
                        activity.listRealm.executeTransaction(new SaveOverviewTransaction(this, details));
                    } else {
                        String message = response.optString("message");

                        Log.d(TAG, message);
                    }
                }

                activity.finishedTasks++;
                finishLoading(activity);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static class PortTask extends AsyncTask<String, Void, JSONObject> {
        public final WeakReference<NavigationActivity> activityRef;

        public PortTask(NavigationActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            NavigationActivity activity = activityRef.get();

            if (activity == null) {
                this.cancel(true);
            } else {
                activity.startedTasks++;

                activity.progressBar.setVisibility(View.VISIBLE);

                activity.boatLayout.setAlpha(.5f);
                activity.boatLayout.setEnabled(false);
            }
        }

        @Override
        public JSONObject doInBackground(String... params) {
            return ApiClient.get("/" + params[0], ApiClient.GetPath.ListPort);
        }

        @Override
        public void onPostExecute(final JSONObject response) {
            NavigationActivity activity = activityRef.get();

            if (activity != null) {
                if (response == null || activity.listRealm.isClosed()) {
                    Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                } else {
                    // Port data sits under the port key and is saved through SaveInfoTransaction
                    // once it has an id.
                    JSONObject info = response.optJSONObject("port");

                    if (!response.optBoolean("error", true) && info.has("id")) {
                        activity.listRealm.executeTransaction(new SaveInfoTransaction(this, info));
                    } else {
                        String message = response.optString("message");

                        Log.d(TAG, message);
                    }
                }

                activity.finishedTasks++;
                finishLoading(activity);
            }
        }
    }

    /**
     * Called after each counted task finishes. It acts only when every started task has finished,
     * then hides the progress bar and re-enables the three sections that tasks can grey. Example:
     * with 9 started and 8 finished nothing changes, and the ninth finish makes the counts equal
     * and restores the views.
     */
    private static void finishLoading(NavigationActivity activity) {
        if (activity.finishedTasks == activity.startedTasks) {
            activity.progressBar.setVisibility(View.GONE);

            activity.contractDetailsLayout.setAlpha(1f);
            activity.contractDetailsLayout.setEnabled(true);

            activity.boatLayout.setAlpha(1f);
            activity.boatLayout.setEnabled(true);

            activity.torrarexLayout.setAlpha(1f);
            activity.torrarexLayout.setEnabled(true);
        }
    }
}
