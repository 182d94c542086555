/*
 * Signs a user in by email and password and, on success, loads every address linked to that email,
 * stores them in Realm and opens the main screen. onCreate skips the form and forwards to
 * MainActivity when the login preferences already hold both an email and an address id; otherwise
 * it wires the form's listeners, which end up in attemptLogin. attemptLogin checks the lockout
 * counter, empty fields and connectivity before starting LoginTask, whose success chains
 * LoadUserDataTask; that task either selects the single address or shows a picker. The failure
 * count lives both in errorCount and in the preferences ("errorCount", plus "errorTime" in
 * seconds), so the three-failures-then-300-seconds lockout survives restarts.
 */
package de.lordenor.masteryachting.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ApiClient;
import app.model.realm.support.AppUtils;
import app.CustomTabsHelper;
import app.ShutdownCheckTask;
import app.listeners.AddressPickerClickListener;
import app.listeners.ForgotPasswordListener;
import app.listeners.JsonResultCallback;
import app.listeners.LoginClickListener;
import app.listeners.LoginEditorActionListener;
import app.listeners.LoginEditorActionListener2;
import app.listeners.RegisterListener;
import app.booking.model.Contract;
import app.booking.model.Customer;
import app.booking.model.Offer;

import de.lordenor.masteryachting.MyApplication;
import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.main.MainActivity;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import io.realm.Realm;
import io.realm.RealmList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    public static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Created only on the login-form path, so it stays null when onCreate forwards straight to
     * MainActivity; onStart and onStop check for that.
     */
    public CustomTabsHelper connectionMonitor;
    /**
     * The named login-data preferences file (mode 0, private to the app), holding email,
     * address_id, errorCount, errorTime and didShowLoginInfo.
     */
    public SharedPreferences preferences;
    public EditText emailField;
    public EditText passwordField;
    public Button loginButton;
    public Button forgotPasswordButton;
    public Button registerButton;
    /**
     * Consecutive failed logins, mirrored to the "errorCount" preference; a value of 3 or more
     * blocks login until 300 seconds after the stored "errorTime".
     */
    public int errorCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the theme applies to this activity's window and layout.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        this.preferences = this.getSharedPreferences(this.getString(R.string.preference_login_data), 0);
        String email = this.preferences.getString("email", null);
        String addressId = this.preferences.getString("address_id", null);
        // Both values are needed to skip the form; an email alone, written after a successful
        // login whose address was never chosen, still shows the login screen.
        if (email != null && addressId != null) {
            this.startMainActivity();
        } else {
            this.setContentView(R.layout.activity_login);
            this.connectionMonitor = new CustomTabsHelper();
            this.errorCount = this.preferences.getInt("errorCount", 0);
            Log.d(TAG, "errorCount: " + String.valueOf(this.errorCount));
            // Expired lockout is cleared on start: with errorTime 1000 and now 1300 the difference
            // is 300, so the counter resets; at 1299 it stays. A count below 3 is left unchanged.
            if (this.errorCount >= 3 && System.currentTimeMillis() / 1000L - this.preferences.getLong("errorTime", 0L) >= 300L) {
                this.errorCount = 0;
                this.preferences.edit().putInt("errorCount", 0).putLong("errorTime", 0L).apply();
            }

            this.emailField = (EditText)this.findViewById(R.id.email);
            this.passwordField = (EditText)this.findViewById(R.id.password);
            this.loginButton = (Button)this.findViewById(R.id.button_login);
            this.forgotPasswordButton = (Button)this.findViewById(R.id.button_forgot_password);
            this.registerButton = (Button)this.findViewById(R.id.button_register);
            Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
            this.setSupportActionBar(toolbar);
            this.setTitle(R.string.my_masteryachting);
            this.loginButton.setOnClickListener(new LoginClickListener(this));
            this.forgotPasswordButton.setOnClickListener(new ForgotPasswordListener(this));
            this.registerButton.setOnClickListener(new RegisterListener(this));
            this.emailField.setOnEditorActionListener(new LoginEditorActionListener(this));
            this.passwordField.setOnEditorActionListener(new LoginEditorActionListener2(this));
            // The flag is written as soon as the dialog is shown, not when OK is pressed, so the
            // welcome text appears once.
            if (!this.preferences.getBoolean("didShowLoginInfo", false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.welcome);
                builder.setMessage(R.string.login_info);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
                this.preferences.edit().putBoolean("didShowLoginInfo", true).apply();
            }

            // The shutdown flag is read from the default preferences, not the login-data file;
            // once set, the update dialog is shown directly instead of running the check task
            // again.
            SharedPreferences dPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            if (dPreferences.getBoolean("shutdown", false)) {
                ShutdownCheckTask.showUpdateDialog(this);
            } else {
                (new ShutdownCheckTask(this)).execute(new Void[0]);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unbind in onStop; skipped when onCreate forwarded to MainActivity and no
        // monitor was created.
        if (this.connectionMonitor != null) {
            this.connectionMonitor.bindService(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.connectionMonitor != null) {
            this.connectionMonitor.unbindService(this);
        }
    }

    /**
     * Passes on the "wp-uuid" extra when the launching intent carries one, then finishes so Back
     * does not return to the login screen.
     */
    public final void startMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        Intent appLinkIntent = this.getIntent();
        String appLinkData = appLinkIntent.getStringExtra("wp-uuid");
        if (appLinkData != null) {
            mainIntent.putExtra("wp-uuid", appLinkData);
        }

        this.startActivity(mainIntent);
        this.finish();
    }

    public final void attemptLogin() {
        // After 3 failed attempts, login is blocked for 300 seconds
        if (this.errorCount >= 3) {
            // When the lockout has run out, the counter is reset and the method calls itself once;
            // that call sees errorCount 0, so it goes on to the field and network checks.
            if (System.currentTimeMillis() / 1000L - this.preferences.getLong("errorTime", 0L) >= 300L) {
                this.errorCount = 0;
                this.preferences.edit().putInt("errorCount", 0).putLong("errorTime", 0L).apply();
                this.attemptLogin();
            } else {
                // Duration 1 is Toast.LENGTH_LONG, 0 further down is LENGTH_SHORT.
                Toast.makeText(this.getApplicationContext(), this.getString(R.string.too_many_login_attempts), 1).show();
            }
        } else if (this.emailField.getText().toString().isEmpty() || this.passwordField.getText().toString().isEmpty()) {
            // The raw field text is sent as typed; only completely empty fields are rejected.
            Toast.makeText(this.getApplicationContext(), this.getString(R.string.please_fill_in_all_fields), 1).show();
        } else if (!AppUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.no_connection, 1).show();
        } else {
            (new LoginActivity.LoginTask(this, this.emailField.getText().toString(), this.passwordField.getText().toString())).execute(new Void[0]);
        }

    }

    /**
     * Static accessors through which the inner tasks and the listener classes reach the activity's
     * members.
     */
    public static void access$navigateToMain(LoginActivity activity) {
        activity.startMainActivity();
    }

    public static int access$getErrorCount(LoginActivity activity) {
        return activity.errorCount;
    }

    public static int access$setErrorCount(LoginActivity activity, int errorCount) {
        return activity.errorCount = errorCount;
    }

    public static int access$incrementErrorCount(LoginActivity activity) {
        // Post-increment, so the returned value is the count before the step, e.g. 2 while the
        // field becomes 3; LoginTask reads the new value through access$getErrorCount.
        return activity.errorCount++;
    }

    public static SharedPreferences access$getPreferences(LoginActivity activity) {
        return activity.preferences;
    }

    public static void access$retryLogin(LoginActivity activity) {
        activity.attemptLogin();
    }

    // The listeners call the three accessors above without the access$ prefix.
    public static void retryLogin(LoginActivity activity) {
        access$retryLogin(activity);
    }

    public static void navigateToMain(LoginActivity activity) {
        access$navigateToMain(activity);
    }

    public static SharedPreferences getPreferences(LoginActivity activity) {
        return access$getPreferences(activity);
    }

    //region inner classes
    public static class LoadUserDataTask extends AsyncTask<Void, Void, JSONObject> {
        /**
         * The activity is held weakly so a pending request does not keep a finished activity
         * alive; each callback checks the reference before using it.
         */
        public final WeakReference<LoginActivity> activityRef;
        public String email;
        public ProgressDialog progressDialog;

        /**
         * Started by LoginTask after a successful login, with the same email.
         */
        public LoadUserDataTask(LoginActivity activity, String email) {
            this.activityRef = new WeakReference<>(activity);
            this.email = email;
        }

        @Override
        public void onPreExecute() {
            final LoginActivity activity = this.activityRef.get();
            if (activity == null) {
                // Cancelling here means onPostExecute is not called, so the null progressDialog is
                // never touched.
                this.cancel(true);
            } else {
                this.progressDialog = ProgressDialog.show(activity, activity.getString(R.string.loading_user_data), activity.getString(R.string.please_wait));
            }
        }

        @Override
        public JSONObject doInBackground(Void[] params) {
            JSONObject postData = new JSONObject();

            try {
                // putOpt skips the key when email is null, and a JSONException is only logged, so
                // the request is still sent.
                postData.putOpt("email", this.email);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A null result is reported in onPostExecute as a missing internet connection.
            return ApiClient.post(ApiClient.PostPath.UserGetUsersForEmail, null, postData);
        }

        @Override
        public void onPostExecute(JSONObject result) {
            // Dismissed only while the activity is alive, as in LoginTask, because a dialog of a
            // destroyed window cannot be dismissed.
            LoginActivity activity = this.activityRef.get();
            if (activity != null && !activity.isDestroyed()) {
                this.progressDialog.dismiss();
                if (result == null) {
                    Toast.makeText(activity, R.string.error_no_internet, 1).show();
                } else if (!result.optBoolean("error")) {
                    Toast.makeText(activity, R.string.login_successful, 0).show();
                    // initRealm runs before Realm.getDefaultInstance below, which then serves the
                    // default instance for the customers written in this loop.
                    MyApplication.initRealm(this.email, activity);
                    List addresses = new ArrayList();
                    Realm realm = Realm.getDefaultInstance();

                    // Each entry holds an "address" object with the customer fields plus optional
                    // "offers" and "contracts" arrays.
                    for (int i = 0; i < result.optJSONArray("addresses").length(); ++i) {
                        JSONObject offer = result.optJSONArray("addresses").optJSONObject(i);
                        Customer customer = new Customer();

                        JSONObject contract = offer.optJSONObject("address");
                        customer.setId(contract.optString("id"));
                        customer.setUserAuth(contract.optString("userAuth"));
                        customer.setCustomerNumber(contract.optString("customerNumber"));
                        customer.setTitle(contract.optString("title"));
                        customer.setSalutation(contract.optString("salutation"));
                        customer.setFirstName(contract.optString("firstName"));
                        customer.setLastName(contract.optString("lastName"));
                        customer.setCompany(contract.optString("company"));
                        customer.setStreet(contract.optString("street"));
                        customer.setCountry(contract.optString("country"));
                        customer.setPostCode(contract.optString("postCode"));
                        customer.setCity(contract.optString("city"));
                        customer.setMlUsername(contract.optString("ml_username"));
                        customer.setPassword(contract.optString("ml_password"));
                        customer.setMlUserauth(contract.optString("ml_userauth"));
                        JSONArray jsonOffers = offer.optJSONArray("offers");
                        int e;
                        if (jsonOffers != null) {
                            e = jsonOffers.length();

                            for (int j = 0; j < e; ++j) {
                                // Offers and contracts are appended to the freshly built,
                                // unmanaged Customer; a missing array leaves its list empty, yet
                                // the update date is still set.
                                RealmList realmsOffers = customer.getOffers();
                                JSONObject jsonOffer = jsonOffers.optJSONObject(j);
                                realmsOffers.add(new Offer(jsonOffer));
                            }
                        }

                        customer.setLastOffersUpdate(new Date());
                        JSONArray jsonContracts = offer.optJSONArray("contracts");
                        if (jsonContracts != null) {
                            e = jsonContracts.length();

                            for (int j = 0; j < e; ++j) {
                                RealmList realmsContracts = customer.getContracts();
                                JSONObject jsonContract = jsonContracts.optJSONObject(j);
                                realmsContracts.add(new Contract(jsonContract));
                            }
                        }

                        customer.setLastContractsUpdate(new Date());
                        // Finds a stored customer with the same id (null from findFirst when
                        // none); the transaction callback gets that stored object, the raw JSON
                        // entry and the parsed customer.
                        Customer newCustomer = realm.where(Customer.class).equalTo("id", customer.getId()).findFirst();
                        realm.executeTransaction(new JsonResultCallback(this, newCustomer, offer, customer));
                        // The parsed customer, not the stored one, is collected for the choice
                        // below.
                        addresses.add(customer);
                    }

                    realm.close();
                    Resources res = activity.getResources();
                    // No address shows a generic error and stays on the login screen; exactly one
                    // is saved as address_id and opened directly; two or more show a picker.
                    if (addresses.isEmpty()) {
                        Toast.makeText(activity, R.string.error, 0).show();
                    } else if (addresses.size() == 1) {
                        String addressId = ((Customer) addresses.get(0)).getId();
                        LoginActivity.access$getPreferences(activity).edit().putString("address_id", addressId).apply();
                        MyApplication.loadUserData(addressId);
                        Customer customer = (Customer) addresses.get(0);
                        (new TorrarexDetailsActivity.LoginTask(activity, customer, null)).execute(new Void[0]);
                        LoginActivity.access$navigateToMain(activity);
                    } else {
                        String[] addressesString = new String[addresses.size()];
                        int j = 0;

                        for (int sizeAddresses = addresses.size(); j < sizeAddresses; ++j) {
                            Customer jsonObject = (Customer) addresses.get(j);
                            // Each row reads id, display name, info and detail, then on a second
                            // line the offer and contract counts formatted by the plural
                            // resources.
                            addressesString[j] = jsonObject.getId() + " " + jsonObject.getDisplayName() + " " + jsonObject.getDisplayInfo() + " " + jsonObject.getDisplayDetail() + "\n" + res.getQuantityString(R.plurals.offers, jsonObject.getOffers().size(), jsonObject.getOffers().size()) + ", " + res.getQuantityString(R.plurals.contracts, jsonObject.getContracts().size(), jsonObject.getContracts().size());
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(R.string.choose_account);
                        // Row index i in the picker corresponds to addresses.get(i), since both
                        // arrays were filled in the same order.
                        builder.setItems(addressesString, new AddressPickerClickListener(this, addresses, activity));
                        builder.setNegativeButton(android.R.string.cancel, null);
                        builder.show();
                    }
                } else {
                    // The server's "message" is shown as is; unlike LoginTask, this failure does
                    // not count toward the lockout.
                    Toast.makeText(activity, result.optString("message"), 1).show();
                }
            }
        }
    }

    /**
     * Sends email and password; success resets the failure count, stores the email and starts
     * LoadUserDataTask, while a server error raises the count toward the lockout.
     */
    private static class LoginTask extends AsyncTask<Void, Void, JSONObject> {
        public final WeakReference<LoginActivity> activityRef;
        public String email;
        public String password;
        public ProgressDialog progressDialog;

        public LoginTask(LoginActivity activity, String email, String password) {
            this.activityRef = new WeakReference<>(activity);
            this.email = email;
            this.password = password;
        }

        @Override
        public void onPreExecute() {
            final LoginActivity activity = this.activityRef.get();
            if (activity == null) {
                // Cancelling here means onPostExecute is not called, so the null progressDialog is
                // never touched.
                this.cancel(true);
            } else {
                this.progressDialog = ProgressDialog.show(activity, activity.getString(R.string.login), activity.getString(R.string.please_wait));
            }
        }

        @Override
        public JSONObject doInBackground(Void[] params) {
            JSONObject postData = new JSONObject();

            try {
                // A JSONException is only logged; the request is sent with whatever fields were
                // added.
                postData.put("email", this.email);
                postData.put("password", this.password);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return ApiClient.post(ApiClient.PostPath.UserLogin, null, postData);
        }

        @Override
        public void onPostExecute(JSONObject result) {
            final LoginActivity activity = this.activityRef.get();
            // A dialog of a destroyed window cannot be dismissed, so all result handling is
            // skipped once the activity is gone.
            if (activity != null && !activity.isDestroyed()) {
                this.progressDialog.dismiss();
                // A null result (no connection) does not count as a failed attempt.
                if (result == null) {
                    Toast.makeText(activity, R.string.error_no_internet, 1).show();
                } else {
                    // The same file as the activity's preferences field, fetched again by name.
                    SharedPreferences preferences = activity.getSharedPreferences(activity.getString(R.string.preference_login_data), 0);
                    if (!result.optBoolean("error")) {
                        // Only the email is saved here; address_id follows once an address is
                        // chosen, so a restart before that shows the form again.
                        preferences.edit().putInt("errorCount", 0).putString("email", this.email).apply();
                        LoginActivity.access$setErrorCount(activity, 0);
                        (new LoadUserDataTask(activity, this.email)).execute(new Void[0]);
                    } else {
                        // Example: failures one and two show the server message; the third brings
                        // the count to 3, stores errorTime in seconds and shows the lockout text
                        // instead.
                        LoginActivity.access$incrementErrorCount(activity);
                        preferences.edit().putInt("errorCount", LoginActivity.access$getErrorCount(activity)).apply();
                        if (LoginActivity.access$getErrorCount(activity) >= 3) {
                            preferences.edit().putLong("errorTime", System.currentTimeMillis() / 1000L).apply();
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.too_many_login_attempts), 1).show();
                        } else {
                            Toast.makeText(activity, result.optString("message"), 1).show();
                        }
                    }

                }
            }
        }
    }
    //endregion
}
