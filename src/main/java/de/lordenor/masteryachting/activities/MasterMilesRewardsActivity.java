/*
 * Shows a user's master miles balance and a reward catalogue as two tabs, built from two JSON
 * documents kept in static fields and cached as strings in a private SharedPreferences file.
 * onCreate uses a cached document when it is less than a day old or when the device is offline.
 * Otherwise it starts MasterMilesLoadTask or RewardsLoadTask, which fetch through ApiClient, stamp
 * the result with a "time" in seconds, cache it and publish it to the static field. Each document
 * that becomes available calls setupPagerWhenReady, which builds the two-tab pager on the second
 * call. The refresh menu item restarts both loads.
 */
package de.lordenor.masteryachting.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import com.google.android.material.tabs.TabLayout;

import app.model.realm.support.AppUtils;
import app.ApiClient;
import app.CustomTabsHelper;
import app.booking.model.Offer2;
import app.listeners.RewardItemClickListener;

import de.lordenor.masteryachting.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MasterMilesRewardsActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Both documents are static, so every instance shares them, and RewardsPagerAdapter.getItem
     * reads them when it builds a page; a value left by an earlier instance stays until onCreate
     * or a load task replaces it.
     */
    public static JSONObject masterMilesJson;
    public static JSONObject rewardsJson;
    private CustomTabsHelper lifecycleHelper;
    private static final String TAG = MasterMilesRewardsActivity.class.getSimpleName();
    private SharedPreferences preferences;
    /**
     * Counts the documents reported ready since the last pager setup; it belongs to this instance,
     * while the documents themselves are static.
     */
    private int loadCount = 0;

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tablayout_viewpager);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar_tablayout_viewpager));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView contract_details = (TextView) findViewById(R.id.textView_contract_details);
        contract_details.setVisibility(View.GONE);
        tabLayout = (TabLayout)findViewById(R.id.tabLayout_tablayout_viewpager);
        viewPager = (ViewPager)findViewById(R.id.viewPager_tablayout_viewpager);

        setTitle(getString(R.string.masterMiles_rewards));

        lifecycleHelper = new CustomTabsHelper();

        String preferences_jsonStrings = getString(R.string.preference_jsonStrings);
        String jsonString_masterMiles = getString(R.string.jsonString_masterMiles);
        String jsonString_rewards = getString(R.string.jsonString_rewards);

        // One file holds both cached documents; the load tasks write to it through this field.
        preferences = getSharedPreferences(preferences_jsonStrings, MODE_PRIVATE);

        String masterMilesJsonString = preferences.getString(jsonString_masterMiles, "");
        String rewardsJsonString = preferences.getString(jsonString_rewards, "");

        // Online, a document is taken from cache only when it is fresh; offline, any cached copy
        // is used whatever its age, and nothing is fetched.
        if( AppUtils.isNetworkAvailable(this) ){
            // Seconds, to match the "time" value the load tasks store. Example: saved 1000 and now
            // 87400 give a delta of 86400, exactly one day, so the >= check reloads.
            long currentTime = System.currentTimeMillis()/1000;
            long savedTime = 0;

            // Cached data older than one day is loaded again
            if (masterMilesJsonString.isEmpty()){
                new MasterMilesLoadTask(this).execute();
            }
            else {
                try {
                    // The cached document is parsed before its age is known, so the static field
                    // holds the stale copy while a reload runs.
                    masterMilesJson = new JSONObject(masterMilesJsonString);
                    // A cache without the stamp throws here, and the catch then skips both the
                    // reload and the setup call for this document.
                    savedTime = masterMilesJson.getLong("time");
                    long delta = currentTime - savedTime;
                    if (delta >= 86400) new MasterMilesLoadTask(this).execute();
                    else {
                        Log.d(TAG, masterMilesJson.toString());
                        setupPagerWhenReady();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Handled independently of the first document, so both tasks may run at once, each
            // with its own progress dialog.
            if (rewardsJsonString.isEmpty()){
                new RewardsLoadTask(this).execute();
            }
            else {
                try {
                    rewardsJson = new JSONObject(rewardsJsonString);
                    savedTime = rewardsJson.getLong("time");

                    long delta = currentTime - savedTime;
                    if (delta >= 86400) new RewardsLoadTask(this).execute();
                    else {
                        Log.d(TAG, rewardsJson.toString());
                        setupPagerWhenReady();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            // Only cached copies are used here; each parsed one calls setupPagerWhenReady once,
            // and the pager is built only when both are present.
            if (!masterMilesJsonString.isEmpty()) {
                try {
                    masterMilesJson = new JSONObject(masterMilesJsonString);
                    Log.d(TAG, masterMilesJson.toString());
                    setupPagerWhenReady();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!rewardsJsonString.isEmpty()){
                try {
                    rewardsJson = new JSONObject(rewardsJsonString);
                    Log.d(TAG, rewardsJson.toString());
                    setupPagerWhenReady();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu contains action_refresh, which onPrepareOptionsMenu enables only while
        // a network is available.
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            // Refresh reloads both documents whatever their age; because loadCount went back to 0
            // after the last setup, the second successful result builds the pager again with a new
            // adapter.
            case R.id.action_refresh:
                if (AppUtils.isNetworkAvailable(this)) {
                    new MasterMilesLoadTask(this).execute();
                    new RewardsLoadTask(this).execute();
                } else Toast.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem refresh = menu.findItem(R.id.action_refresh);
        // Checked each time the menu is prepared, so the enabled state follows the connection
        // whenever the menu is shown again.
        if (AppUtils.isNetworkAvailable(this)) refresh.setEnabled(true);
        else refresh.setEnabled(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bound here and released in onStop, so the binding lasts only while the activity is
        // started.
        lifecycleHelper.bindService(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        lifecycleHelper.unbindService(this);
    }

    // The pager is set up once both the master miles and the rewards data are available
    private void setupPagerWhenReady() {
        // Example: a fresh cached miles document makes this 1; the rewards task then succeeds and
        // makes it 2 with both fields set, so the pager is built and the count starts over at 0
        // for the next refresh.
        loadCount++;
        // A set whose load failed is still null; the count is held below 2 until it arrives.
        if (loadCount >= 2 && (masterMilesJson == null || rewardsJson == null)) loadCount = 1;
        if (loadCount == 2){
            loadCount = 0;
            // The titles are passed as varargs, so the adapter reports two pages, miles then
            // rewards, matching getItem positions 0 and 1.
            final RewardsPagerAdapter adapter = new RewardsPagerAdapter(getSupportFragmentManager(),
                    getString(R.string.masterMiles), getString(R.string.rewards));
            viewPager.setAdapter(adapter);
            // Links the tabs to the pager, so the tab labels come from getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
        }
    }



    public static class MasterMilesFragment extends Fragment {

        /**
         * The JSON is passed as an argument string, so a fragment that the FragmentManager
         * recreates rebuilds from its Bundle and not from the static field.
         */
        public static MasterMilesFragment newInstance(String jsonString){
            MasterMilesFragment fragment = new MasterMilesFragment();
            Bundle arguments = new Bundle();
            arguments.putString("jsonStringMasterMiles", jsonString);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_mastermiles, container, false);

            try {
                // Expects an object "masterMiles" with string fields firstName, lastName, miles
                // and history; a missing field throws, the catch logs it, and the inflated view is
                // returned with its texts unset.
                JSONObject jsonObj = new JSONObject(getArguments().getString("jsonStringMasterMiles"));
                JSONObject masterMiles = jsonObj.getJSONObject("masterMiles");

                String firstName = masterMiles.getString("firstName");
                String lastName = masterMiles.getString("lastName");
                String miles = masterMiles.getString("miles");

                String history = masterMiles.getString("history");
                // The history arrives as HTML; fromHtml parses it, and toString keeps only the
                // plain text and drops any styling.
                history = Html.fromHtml(history).toString();

                StringBuilder userName_balance = new StringBuilder();
                // Two lines: the full name, then the localized balance label followed by the miles
                // value.
                userName_balance.append(firstName).append(" ").append(lastName).append("\n");
                userName_balance.append(getContext().getString(R.string.your_master_miles)).append(" ").append(miles);

                TextView tv = (TextView) view.findViewById(R.id.mastermiles_name_balance);
                tv.setText(userName_balance.toString());

                TextView tv2 = (TextView) view.findViewById(R.id.mastermiles_history);
                tv2.setText(history);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    public static class RewardsFragment extends Fragment{
        /**
         * The list is shared by reference with rewardsAdapter, so filling it and calling
         * notifyDataSetChanged updates the grid.
         */
        private List<Offer2> rewards;
        private RewardsAdapter rewardsAdapter;

        /**
         * Static accessor that gives code outside the fragment the private list.
         */
        public static List<Offer2> getRewards(RewardsFragment fragment) {
            return fragment.rewards;
        }

        public static RewardsFragment newInstance(String jsonString){
            RewardsFragment fragment = new RewardsFragment();
            Bundle arguments = new Bundle();
            arguments.putString("jsonStringRewards", jsonString);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_rewards, container, false);

            GridView gridView = (GridView) view.findViewById(R.id.gridView);

            // A new list and a new adapter are made on every view creation, so a recreated view
            // never shows items from an earlier one.
            rewards = new ArrayList<>();
            rewardsAdapter  = new RewardsAdapter(rewards);
            gridView.setAdapter(rewardsAdapter);
            // The click listener receives the fragment itself.
            gridView.setOnItemClickListener(new RewardItemClickListener(this));

            try {
                JSONObject jsonObject = new JSONObject(getArguments().getString("jsonStringRewards"));
                JSONArray rewardsJsonArray;
                try {
                    // Each element of the "praemien" array becomes one Offer2, in array order.
                    rewardsJsonArray = jsonObject.getJSONArray("praemien");

                    rewards.clear();
                    for (int i = 0; i < rewardsJsonArray.length(); i++) {
                        JSONObject rewardJson = rewardsJsonArray.getJSONObject(i);
                        Offer2 reward = new Offer2(rewardJson);
                        rewards.add(reward);
                    }
                    rewardsAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return view;
        }

        /**
         * Grid adapter over the fragment's rewards list; only getCount and getView are backed by
         * data.
         */
        private class RewardsAdapter extends BaseAdapter {
            private List<Offer2> items;


            public RewardsAdapter(List<Offer2> items) {
                super();
                this.items = items;
            }

            @Override
            public int getCount() {
                return this.items.size();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as it is, so every view in it is set again below for
                // the new position.
                if(null == convertView) {
                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = layoutInflater.inflate(R.layout.item_reward, parent, false);
                }


                Offer2 item = items.get(position);

                ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView_reward);

                FragmentActivity activity = getActivity();
                // Glide is tied to the hosting activity, and a new load into a recycled ImageView
                // replaces any earlier request for it.
                Glide.with(activity).load(item.largeImage).into(imageView);

                TextView title = (TextView) convertView.findViewById(R.id.textView_reward_title);
                TextView mm = (TextView) convertView.findViewById(R.id.textView_reward_masterMiles);

                title.setText(item.name);

                String masterMiles = item.masterMiles;
                String aktion = item.masterMilesOffer;
                // "0" means there is no offer, so only the formatted regular amount is shown.
                if (aktion.equals("0")) mm.setText(getString(R.string.masterMilesAmount, masterMiles));
                else {
                    // Regular price struck through, offer price in red
                    SpannableString mmAktion = new SpannableString(masterMiles + " " + aktion + " " + "masterMiles");

                    // Example: masterMiles "500" and aktion "400" give "500 400 masterMiles"; the
                    // strikethrough covers 0 to 3, the regular price, and the red span covers 4 to
                    // 7, the offer price, skipping the space between them.
                    mmAktion.setSpan(new StrikethroughSpan(), 0, masterMiles.length(), 0);
                    mmAktion.setSpan(new ForegroundColorSpan(Color.RED),(masterMiles.length() + 1),(masterMiles.length() + 1) + aktion.length(),0);

                    mm.setText(mmAktion);
                }
                return convertView;
            }
        }
    }



    public static class RewardsPagerAdapter extends FragmentPagerAdapter {

        /**
         * One title per page; its size is the page count.
         */
        private final List<String> titles = new ArrayList<>();
        /**
         * Kept for destroyItem, which removes pages in its own transaction.
         */
        private final FragmentManager fragmentManager;

        public RewardsPagerAdapter(FragmentManager fm, String... titles) {
            super(fm);
            fragmentManager = fm;
            Collections.addAll(this.titles, titles);
        }

        /**
         * Runs when a refresh replaces the adapter: the page is removed, not detached, so the new
         * adapter builds it from the new data instead of reattaching the old fragment.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // commitNowAllowingStateLoss applies the removal synchronously and does not throw if
            // state has already been saved.
            fragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                // Each page is built from the static document as it is at that moment, passed as a
                // string argument; getItem is not called again for a page that the FragmentManager
                // still holds.
                case 0 : return MasterMilesFragment.newInstance(masterMilesJson.toString());
                case 1 : return RewardsFragment.newInstance(rewardsJson.toString());
                // Only positions 0 and 1 map to fragments; the two titles passed by
                // setupPagerWhenReady keep getCount at 2.
                default: return null;
            }
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    private static class MasterMilesLoadTask extends AsyncTask<Void,Void,JSONObject>
    {
        /**
         * A weak reference, so a pending request does not keep a finished activity in memory; each
         * callback reads it again and skips its work if the activity is gone.
         */
        private final WeakReference<MasterMilesRewardsActivity> activityRef;
        private ProgressDialog progressDialog;


        public MasterMilesLoadTask(MasterMilesRewardsActivity context) {
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute()
        {
            MasterMilesRewardsActivity activity = activityRef.get();
            // Cancelling this early means AsyncTask calls onCancelled instead of onPostExecute, so
            // the dialog that was never created is never dismissed.
            if (activity == null) {
                cancel(true);
                return;
            }
            String progress_message = activity.getString(R.string.loading_masterMiles);
            String please_wait = activity.getString(R.string.please_wait);
            progressDialog = ProgressDialog.show(activity, progress_message,please_wait);
        }

        @Override
        protected JSONObject doInBackground(Void... args) {

            // Runs on a worker thread; onPostExecute treats a null result as a connection failure.
            return ApiClient.get(ApiClient.GetPath.UserMasterMiles, null);
        }

        @Override
        protected void onPostExecute(JSONObject result)
        {
            JSONObject JSONResponse = result;
            MasterMilesRewardsActivity activity = activityRef.get();

            if (activity != null) {
                if (JSONResponse != null) {
                    try {
                        Log.d(TAG, "JSONResponse: " + JSONResponse.toString());
                        // A response without an "error" boolean throws here and is only logged.
                        boolean error = JSONResponse.getBoolean("error");

                        if (!error) {

                            long currentTime = System.currentTimeMillis()/1000;
                            // onCreate compares this stamp, in seconds, against one day the next
                            // time the activity opens.
                            JSONResponse.put("time", currentTime);

                            String jsonString = JSONResponse.toString();
                            String jsonString_masterMiles = activity.getString(R.string.jsonString_masterMiles);

                            // apply writes in the background; the in-memory static copy set next
                            // is what the pager uses right away.
                            activity.preferences.edit().putString(jsonString_masterMiles, jsonString).apply();
                            masterMilesJson = JSONResponse;
                            // Counts this document toward the two that setupPagerWhenReady needs;
                            // an error response or a failure never calls it.
                            activity.setupPagerWhenReady();

                        }
                        else {
                            // Get the error message
                            String errorMsg = JSONResponse.optString("message");

                            Toast.makeText(activity.getApplicationContext(),
                                    errorMsg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        // JSON error
                        e.printStackTrace();
                    }
                } else Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                // Reached after every outcome while the activity exists, including a caught
                // JSONException.
                progressDialog.dismiss();
            }
        }
    }
    /**
     * Same flow as MasterMilesLoadTask, for the reward list: it fetches ListPraemien, caches the
     * result under jsonString_rewards and sets rewardsJson.
     */
    private static class RewardsLoadTask extends AsyncTask<Void,Void,JSONObject>
    {
        private final WeakReference<MasterMilesRewardsActivity> activityRef;
        private ProgressDialog progressDialog;


        public RewardsLoadTask(MasterMilesRewardsActivity context) {
            this.activityRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute()
        {
            MasterMilesRewardsActivity activity = activityRef.get();
            if (activity == null) {
                cancel(true);
                return;
            }
            String progress_message = activity.getString(R.string.loading_rewards);
            String please_wait = activity.getString(R.string.please_wait);
            progressDialog = ProgressDialog.show(activity, progress_message,please_wait);
        }

        @Override
        protected JSONObject doInBackground(Void... args) {

            return ApiClient.get(ApiClient.GetPath.ListPraemien, null);
        }

        @Override
        protected void onPostExecute(JSONObject result)
        {
            JSONObject JSONResponse = result;
            MasterMilesRewardsActivity activity = activityRef.get();

            if (activity != null) {
                if (JSONResponse != null) {
                    try {
                        Log.d(TAG, "JSONResponse: " + JSONResponse.toString());
                        boolean error = JSONResponse.getBoolean("error");

                        if (!error) {

                            long currentTime = System.currentTimeMillis()/1000;
                            JSONResponse.put("time", currentTime);

                            String jsonString = JSONResponse.toString();
                            String jsonString_rewards = activity.getString(R.string.jsonString_rewards);

                            activity.preferences.edit().putString(jsonString_rewards, jsonString).apply();
                            rewardsJson = JSONResponse;
                            // Either task may finish first, because the count in
                            // setupPagerWhenReady does not depend on order.
                            activity.setupPagerWhenReady();
                        }
                        else {
                            // Get the error message
                            String errorMsg = JSONResponse.optString("message");

                            Toast.makeText(activity.getApplicationContext(),
                                    errorMsg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        // JSON error
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, R.string.error_no_internet, Toast.LENGTH_LONG).show();
                }
                progressDialog.dismiss();
            }
        }
    }
}
