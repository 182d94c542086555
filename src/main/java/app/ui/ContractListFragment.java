/*
 * Shows the contracts of one customer in a list read from the local Realm database, and refreshes
 * them from the server in the background. The customer is found from the "address_id" argument
 * when the view is created. Its contract collection feeds an auto-updating adapter, so rows change
 * when the refresh task writes new data into Realm. A refresh starts on its own when a network is
 * available and the last contract update is missing or at least a day old. It can also be started
 * from the refresh menu item. Tapping a row opens NavigationActivity for that contract.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;

import app.booking.model.Contract;
import app.booking.model.Customer;
import app.booking.model.CustomerContractsCallback;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.NavigationActivity;

import app.model.realm.support.AppUtils;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.text.DateFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContractListFragment extends Fragment {
    public static final String TAG = "d";
    /**
     * Opened in onCreateView and closed in onDestroyView, so it lives as long as the view; even
     * the early returns in onCreateView leave it open for onDestroyView to close.
     */
    public Realm realm;
    /**
     * Customer whose contracts are listed and into which the refresh task writes; it stays null
     * when the arguments or the lookup yield nothing, and no task is started in that case.
     */
    public Customer address;

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Called before the menu is shown, so connectivity is rechecked each time rather than
        // fixed when the menu was inflated.
        MenuItem mi = menu.findItem(R.id.action_refresh);
        //Set menu item state on mobile data availability.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            mi.setEnabled(true);
        } else {
            mi.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected would not be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        Bundle args = getArguments();
        // Without arguments there is no customer id, so the bare layout is returned with no
        // adapter and no refresh.
        if (args == null) return view;

        String addressId = args.getString("address_id");
        address = (Customer) AppUtils.queryFirst(realm, realm, Customer.class, "id", addressId);
        // An unknown id also leaves the list without an adapter, and the automatic refresh below
        // is skipped.
        if (address == null) return view;

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The list's own size does not depend on its contents, so data changes need not re-measure
        // the RecyclerView.
        recyclerView.setHasFixedSize(true);

        // divider between the rows
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the customer's live contract collection, so rows follow later writes
        // made by the refresh task.
        recyclerView.setAdapter(new ContractAdapter(getActivity(), address.getContracts()));

        //If there is mobile data available and last poll greater than 24h, get data from server
        if (AppUtils.isNetworkAvailable(getActivity()) && (address.getLastContractsUpdate() == null || System.currentTimeMillis() - address.getLastContractsUpdate().getTime() >= 86400000L)) {
            // 86400000 ms is 24 × 60 × 60 × 1000, one day. A last update 25 hours ago gives
            // 90000000 ≥ 86400000 and starts this task, one 23 hours ago does not, and a missing
            // date always does.
            new ContractListFragment.RefreshContractsTask(this).execute();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the instance taken in onCreateView; the managed contracts held by the adapter
        // cannot be read after this.
        realm.close();
    }

    //region ActionBar actions

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Refresh Contracts
        int id = item.getItemId();
        // Other items return false so that other handlers, such as the hosting activity, can
        // process them.
        if (id != R.id.action_refresh) return false;

        if (AppUtils.isNetworkAvailable(getActivity())) {
            new ContractListFragment.RefreshContractsTask(this).execute();
        } else {
            // Offline taps only inform the user; onPrepareOptionsMenu normally has the item
            // disabled already in that case.
            Toast.makeText(getActivity(), R.string.no_connection, Toast.LENGTH_LONG).show();
        }

        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_refresh, menu);
    }

    //endregion

    class ContractAdapter extends RealmRecyclerViewAdapter {
        /**
         * Text colours for contracts whose end date is still ahead (active) or already past
         * (inactive), resolved once per adapter rather than per row.
         */
        public final int inactiveColor;
        public final int activeColor;
        public Context context;

        public ContractAdapter(Context context, OrderedRealmCollection<Contract> data) {
            // true turns on auto-update, so the adapter refreshes itself when the Realm collection
            // changes.
            super(data, true);
            this.context = context;
            activeColor = ContextCompat.getColor(context, R.color.colorPrimaryDarkText);
            inactiveColor = ContextCompat.getColor(context, R.color.colorDisabledDarkText);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = AppUtils.inflateLayout(parent, R.layout.item_contract, parent, false);
            return new ContractViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ContractViewHolder vh = (ContractViewHolder) holder;
            Contract contract = (Contract) getItem(position);
            vh.numberView.setText(contract.getNumber());
            vh.boatTypeView.setText(contract.getBoatType());
            vh.locationView.setText(contract.getLocation());
            // The date format follows the device's locale settings and is fetched from the context
            // on each bind.
            DateFormat df = android.text.format.DateFormat.getDateFormat(context);
            vh.dateView.setText(String.format("%s - %s", df.format(contract.getStartDate()), df.format(contract.getEndDate())));

            // Contracts ending now or later count as active, and one that ended yesterday gets the
            // inactive colour. Both branches set all four colours because recycled holders keep
            // the previous row's colours.
            if (contract.getEndDate().getTime() >= System.currentTimeMillis()) {
                vh.numberView.setTextColor(activeColor);
                vh.boatTypeView.setTextColor(activeColor);
                vh.locationView.setTextColor(activeColor);
                vh.dateView.setTextColor(activeColor);
            } else {
                vh.numberView.setTextColor(inactiveColor);
                vh.boatTypeView.setTextColor(inactiveColor);
                vh.locationView.setTextColor(inactiveColor);
                vh.dateView.setTextColor(inactiveColor);
            }
        }

        /**
         * Holds the four text views of a row and opens the contract when tapped; the holder
         * registers itself as the row's click listener once, when created.
         */
        class ContractViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final TextView numberView;
            public final TextView boatTypeView;
            public final TextView locationView;
            public final TextView dateView;

            public ContractViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                numberView = view.findViewById(R.id.textView_number);
                boatTypeView = view.findViewById(R.id.textView_boat_type);
                locationView = view.findViewById(R.id.textView_location);
                dateView = view.findViewById(R.id.textView_date);
            }

            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, so it matches the
                // row's current place after the list has changed.
                int pos = getAdapterPosition();
                Contract contract = (Contract) ContractAdapter.this.getItem(pos);

                Bundle bundle = new Bundle();
                bundle.putString("contract_number", contract.getNumber());
                // Logs a "view_item" event carrying the contract number before navigating.
                AppUtils.initAnalytics(ContractAdapter.this.context).logEvent("view_item", bundle);

                Intent intent = new Intent(ContractAdapter.this.context, NavigationActivity.class);
                // Only the number is passed, under the same "contract_number" key used in the
                // analytics event.
                intent.putExtra("contract_number", contract.getNumber());
                ContractListFragment.this.startActivity(intent, null);
            }
        }
    }

    /**
     * Fetches the user's contracts from the server off the main thread and shows a progress dialog
     * meanwhile, then stores the result into the fragment's customer. It is static and reaches the
     * fragment only through a WeakReference, so it does not stop a destroyed fragment from being
     * garbage-collected.
     */
    static class RefreshContractsTask extends AsyncTask<Void, Void, JSONObject> {
        public final WeakReference<ContractListFragment> fragmentRef;
        public ProgressDialog progressDialog;

        public RefreshContractsTask(ContractListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPreExecute() {
            ContractListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                // If the fragment is already gone, the task is cancelled before any dialog is
                // shown.
                cancel(true);
                return;
            }
            progressDialog = ProgressDialog.show(fragment.getContext(), fragment.getString(R.string.loading_contracts), fragment.getString(R.string.please_wait));
        }

        @Override
        public JSONObject doInBackground(Void... params) {
            // Runs on a background thread; onPostExecute treats a null return as no connection.
            return ApiClient.get(ApiClient.GetPath.UserContracts, null);
        }

        @Override
        public void onPostExecute(JSONObject result) {
            ContractListFragment fragment = fragmentRef.get();

            // A fragment that was collected or detached while the request ran gets no UI updates
            // and no database writes.
            if (fragment == null || !fragment.isAdded())
                return;

            if (result != null) {
                Log.d(TAG, AppUtils.newBuilder("JSONResponse: ").append(result.toString()).toString());
                // optBoolean gives false when the "error" key is absent, so a response without
                // that key counts as success.
                boolean error = result.optBoolean("error");
                // Check for error node in json
                if (!error) {
                    Customer customer = fragment.address;
                    JSONArray contractsArray = result.optJSONArray("contracts");
                    // The contracts array, which is null if the key is missing, is applied inside
                    // a transaction on the customer's own Realm, and the adapter then redraws
                    // through auto-update.
                    customer.getRealm().executeTransaction(new CustomerContractsCallback(customer, contractsArray));
                } else {
                    // Error in response
                    String errorMsg = result.optString("message");
                    Toast.makeText(fragment.getContext(), errorMsg, Toast.LENGTH_LONG).show();
                }
            } else {
                // A null response is reported to the user as missing internet.
                Toast.makeText(fragment.getContext(), R.string.error_no_internet, Toast.LENGTH_LONG).show();
            }
            // Reached on every path that passes the fragment check, whether the request succeeded
            // or failed.
            progressDialog.dismiss();
        }
    }
}
