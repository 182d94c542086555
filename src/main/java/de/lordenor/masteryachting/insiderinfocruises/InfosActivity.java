package de.lordenor.masteryachting.insiderinfocruises;

import android.app.Activity;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.tabs.TabLayout;

import app.ApiClient;
import app.cruise.CruiseListAdapter;
import app.cruise.CruiseScrollListener;
import app.cruise.InsiderInfoAdapter;
import app.cruise.InsiderInfoScrollListener;
import app.booking.model.Contract;
import app.booking.model.Cruise;
import app.booking.model.InsiderInfo;
import app.model.realm.support.AppUtils;

import de.lordenor.masteryachting.R;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tabbed screen for one contract: insider infos and trip reports (cruises) for the contract's
 * area. realm is obtained here and closed in onDestroy.
 */
public class InfosActivity extends AppCompatActivity {

    public static final String LOG_TAG = InfosActivity.class.getSimpleName();

    public Contract contract;
    public Realm realm;
    public TabLayout tabLayout;
    public ViewPager viewPager;


    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.activity_tablayout_viewpager );

        realm = Realm.getDefaultInstance();

        String contractNumber = getIntent().getStringExtra( "contract_number" );
        // Looks up the contract by the "contract_number" extra.
        contract = ( Contract ) AppUtils.queryFirst( realm, realm, Contract.class, "contractNumber", contractNumber );

        // With no matching contract, the screen closes before any view is bound.
        if ( contract == null ) {
            finish();
            return;
        }

        Toolbar toolbar         = ( Toolbar ) findViewById( R.id.toolbar_tablayout_viewpager );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );

        tabLayout               = ( TabLayout ) findViewById( R.id.tabLayout_tablayout_viewpager );
        viewPager               = ( ViewPager ) findViewById( R.id.viewPager_tablayout_viewpager );
        TextView text           = ( TextView ) findViewById( R.id.textView_contract_details );

        setTitle( getString( R.string.contract_number, contract.getContractNumber() ));

        // Dates use the device's date format, and the header reads "start - end".
        java.text.DateFormat df = android.text.format.DateFormat.getDateFormat( this );
        String date             = df.format( contract.getCheckInDate());
        date                    += " - " + df.format( contract.getCheckOutDate());

        text.setText( getString(
                R.string.contract_details,
                date,
                contract.getBoatType(),
                contract.getBaseName()
        ));

        // Titles are given in tab order: index 0 insider infos, index 1 trip reports. The number
        // of titles sets the tab count, so titles and the switch in getItem() must stay in step.
        InfosPagerAdapter adapter = new InfosPagerAdapter(
                getSupportFragmentManager(),
                contract.getArea(),
                getString( R.string.insider_infos ), getString( R.string.trip_reports )
        );

        viewPager.setAdapter( adapter );
        tabLayout.setupWithViewPager( viewPager );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // realm is closed here even when onCreate finished early for a missing contract.
        realm.close();
    }

    /**
     * Pager for the two tabs. The title list drives both the count and the labels.
     */
    public class InfosPagerAdapter extends FragmentPagerAdapter {

        public final String areaId;
        public final List< String > titleList = new ArrayList<>();

        public InfosPagerAdapter( FragmentManager fm, String areaId, String... titel ) {
            super( fm );

            this.areaId = areaId;
            Collections.addAll( titleList, titel );
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @Override
        public Fragment getItem( int position ) {
            switch ( position ) {
                case 0: return InsiderInfosFragment.newInstance( getContract( InfosActivity.this ).getContractNumber(), areaId );
                case 1: return CruisesFragment.newInstance( areaId );
                // Positions beyond 1 return null, so any extra title needs a matching case.
                default: return null;
            }
        }

        @Override
        public CharSequence getPageTitle( int position ) {
            return titleList.get( position );
        }
    }

    /**
     * Paged list of cruises for one area. page starts at 1 and each page's cruises are appended to
     * one list.
     */
    public static class CruisesFragment extends Fragment {

        public boolean canLoadMore = true;
        public int totals;
        public int page;
        public int totalItemCount;
        public int visibleItemCount;
        public int pastVisibleItems;
        public String areaId;
        public List< Cruise > cruises;
        public LinearLayoutManager layoutManager;
        public RecyclerView recyclerView;
        public CruiseListAdapter adapter;
        public ProgressBar progressBar;

        public static CruisesFragment newInstance( String areaId ) {
            CruisesFragment cruisesFragment = new CruisesFragment();
            Bundle bundle = AppUtils.bundleOf( "areaId", areaId );
            // The same bundle is read back as the arguments when the view is built, so the "areaId"
            // key must match.
            cruisesFragment.setArguments( bundle );
            return cruisesFragment;
        }

        @Override
        public View onCreateView( LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState ) {
            View view = inflater.inflate( R.layout.fragment_recyclerview, container, false );

            // Each new view restarts paging at page 1 with an empty list, so a recreated view
            // reloads from the first page.
            page                    = 1;
            cruises                 = new ArrayList<>();
            areaId                  = getArguments().getString( "areaId" );
            progressBar             = ( ProgressBar ) view.findViewById( R.id.progressBar );
            recyclerView            = ( RecyclerView ) view.findViewById( R.id.recyclerView );

            recyclerView.setHasFixedSize( true );

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration( getActivity(), 1 );
            recyclerView.addItemDecoration( dividerItemDecoration );

            layoutManager = new LinearLayoutManager( getActivity() );
            recyclerView.setLayoutManager( layoutManager );

            adapter = new CruiseListAdapter( getActivity(), cruises );
            recyclerView.setAdapter( adapter );

            // The first page is requested before the scroll listener is attached.
            loadCruises();

            // The listener receives the fragment itself. The static accessors below expose the
            // paging counters and canLoadMore.
            recyclerView.addOnScrollListener( new CruiseScrollListener( this ));

            return view;
        }

        public final void loadCruises() {

            if ( AppUtils.isNetworkAvailable( getActivity())) {
                // Parameter order is page first, area id second, matching doInBackground.
                new CruisesTask( this ).execute( String.valueOf( page ), areaId );
            } else Toast.makeText( getActivity(), R.string.no_connection, Toast.LENGTH_LONG ).show();
        }

        public final void parseCruises( JSONObject jsonObject ) {
            try {
                // "totals" is the server's total count, parsed from its string form.
                totals = Integer.parseInt( jsonObject.optString( "totals" ));
                JSONArray array = jsonObject.getJSONArray( "cruises" );

                for ( int i = 0; i < array.length(); i++ ) {

                    JSONObject json = array.getJSONObject( i );
                    Cruise cruise = new Cruise( json );
                    // Entries are appended to the same list the adapter was built with.
                    cruises.add( cruise );

                }

                adapter.notifyDataSetChanged();

            } catch ( JSONException e ) { e.printStackTrace(); }
        }

        /**
         * Loads one page of cruises. The fragment is held weakly so a removed fragment can be
         * collected mid-request.
         */
        private static class CruisesTask extends AsyncTask< String, Void, JSONObject > {

            public final WeakReference< CruisesFragment > fragmentRef;

            public CruisesTask( CruisesFragment fragment ) {
                fragmentRef = new WeakReference<>( fragment );
            }

            @Override
            public void onPreExecute() {
                CruisesFragment fragment = fragmentRef.get();

                if ( fragment == null ) {
                    cancel( true );
                    return;
                }

                getProgressBar( fragment ).setVisibility( View.VISIBLE );
            }

            @Override
            public JSONObject doInBackground( String... strings ) {

                // params comes from the execute() call: params[0] is the page, params[1] the area-id
                final StringBuilder JSON_URL = AppUtils.newBuilder( "/" )
                        .append( strings[0] ).append( "/" );

                // The URL part is "/<page>/", and the area id goes to parseJson separately.
                final ApiClient.GetPath path = ApiClient.GetPath.ListCruises;

                // make the API-Request and return the JSONObject
                return AppUtils.parseJson( JSON_URL, strings[1], path );
            }

            @Override
            public void onPostExecute( JSONObject jsonObject ) {

                CruisesFragment fragment = fragmentRef.get();

                if ( fragment != null ) {
                    if ( jsonObject != null ) {
                        try {
                            Log.d( getLogTag(), "JSONResponse: " + jsonObject.toString());
                            boolean error = jsonObject.getBoolean( "error" );

                            if ( !error ) {
                                // page advances before parsing, so after page N succeeds the next
                                // load asks for N + 1. An error or null response leaves page
                                // unchanged, so the same page is asked for again.
                                nextPage( fragment );
                                parseCruises( fragment, jsonObject );
                                // canLoadMore is set back to true only after a successful page.
                                setCanLoadMore( fragment, true );
                            } else {
                                String message = jsonObject.optString( "message" );
                                Toast.makeText( fragment.getActivity(), message, Toast.LENGTH_LONG ).show();
                            }

                        } catch ( JSONException e ) { e.printStackTrace(); }
                    } else Toast.makeText( fragment.getActivity(), R.string.error_no_internet, Toast.LENGTH_LONG ).show();

                    // The progress bar is hidden on every outcome while the fragment still exists.
                    getProgressBar( fragment ).setVisibility( View.GONE );
                }
            }
        }

        public static boolean canLoadMore( CruisesFragment fragment ) { return fragment.canLoadMore; }
        public static int getTotals( CruisesFragment fragment ) { return fragment.totals; }
        public static List getCruises( CruisesFragment fragment ) { return fragment.cruises; }
        public static LinearLayoutManager getLayoutManager( CruisesFragment fragment ) { return fragment.layoutManager; }
        public static ProgressBar getProgressBar( CruisesFragment fragment ) { return fragment.progressBar; }
        public static int getVisibleItemCount( CruisesFragment fragment ) { return fragment.visibleItemCount; }
        public static int getPastVisibleItems( CruisesFragment fragment ) { return fragment.pastVisibleItems; }
        public static int getTotalItemCount( CruisesFragment fragment ) { return fragment.totalItemCount; }
        public static int setTotalItemCount( CruisesFragment fragment, int totalItemCount ) { return fragment.totalItemCount = totalItemCount; }
        public static int setPastVisibleItems( CruisesFragment fragment, int pastVisibleItems ) { return fragment.pastVisibleItems = pastVisibleItems; }
        public static int setVisibleItemCount( CruisesFragment fragment, int visibleItemCount ) { return fragment.visibleItemCount = visibleItemCount; }
        public static boolean setCanLoadMore( CruisesFragment fragment, boolean canLoadMore ) { return fragment.canLoadMore = canLoadMore; }
        /**
         * Post-increment: returns the old page number, then moves to the next one.
         */
        public static int nextPage( CruisesFragment fragment ) { return fragment.page++; }
        public static void loadCruises( CruisesFragment fragment ) { fragment.loadCruises(); }
        public static void parseCruises( CruisesFragment fragment, JSONObject jsonObject ) { fragment.parseCruises( jsonObject ); }
    }

    /**
     * Same paging scheme as CruisesFragment, plus a menu entry to add an insider info for the
     * contract.
     */
    public static class InsiderInfosFragment extends Fragment {

        public boolean canLoadMore = true;
        public int totals;
        public int page;
        public int totalItemCount;
        public int visibleItemCount;
        public int pastVisibleItems;
        public String contractNumber;
        public String areaId;
        public List< InsiderInfo > insiderInfos;
        public LinearLayoutManager layoutManager;
        public RecyclerView recyclerView;
        public InsiderInfoAdapter adapter;
        public ProgressBar progressBar;

        public static InsiderInfosFragment newInstance( String contractNumber, String areaId ) {
            Bundle bundle = new Bundle();
            bundle.putString( "contract_number", contractNumber );
            bundle.putString( "areaId", areaId );
            InsiderInfosFragment fragment = new InsiderInfosFragment();
            // The same bundle is read back as the arguments, so the "contract_number" and "areaId"
            // keys must match.
            fragment.setArguments( bundle );
            return fragment;
        }

        @Override
        public void onCreate( Bundle savedInstanceState ) {
            super.onCreate( savedInstanceState );
            setHasOptionsMenu( true );
        }

        @Override
        public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
            inflater.inflate( R.menu.menu_add_insiderinfo, menu );
        }

        @Override
        public boolean onOptionsItemSelected( MenuItem item ) {

            switch ( item.getItemId()) {
                case R.id.action_add_insiderinfo:
                    Intent intent = new Intent( getActivity(), AddInsiderInfoActivity.class );
                    intent.putExtra( "contract_number", contractNumber );
                    // Request code 1 ties this launch to the result handling in
                    // onActivityResult(int, int, Intent).
                    startActivityForResult( intent, 1, null );
                    return true;
            }

            return false;
        }

        @Override
        public View onCreateView( LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState ) {
            View view = inflater.inflate( R.layout.fragment_recyclerview, container, false );

            page                    = 1;
            insiderInfos            = new ArrayList<>();
            areaId                  = getArguments().getString( "areaId" );
            // contractNumber is passed on when adding an info, so the new entry belongs to this
            // contract.
            contractNumber          = getArguments().getString( "contract_number" );
            progressBar             = ( ProgressBar ) view.findViewById( R.id.progressBar );
            recyclerView            = ( RecyclerView ) view.findViewById( R.id.recyclerView );

            recyclerView.setHasFixedSize( true );

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration( getActivity(), 1 );
            recyclerView.addItemDecoration( dividerItemDecoration );

            layoutManager = new LinearLayoutManager( getActivity() );
            recyclerView.setLayoutManager( layoutManager );

            adapter = new InsiderInfoAdapter( getActivity(), insiderInfos );
            recyclerView.setAdapter( adapter );

            loadInsiderInfos();

            recyclerView.addOnScrollListener( new InsiderInfoScrollListener( this ));

            return view;
        }

        @Override
        public void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
            // After a successful add, the list is emptied and reloaded from page 1 so the new
            // entry appears in server order.
            if ( requestCode == 1 ) {
                if ( resultCode == Activity.RESULT_OK ) {
                    page = 1;
                    insiderInfos.clear();
                    adapter.notifyDataSetChanged();
                    loadInsiderInfos();
                }
            }
        }

        public void loadInsiderInfos() {

            if ( AppUtils.isNetworkAvailable( getActivity())) {
                // Parameter order is page first, area id second, matching doInBackground.
                new InsiderInfosTask( this ).execute( String.valueOf( page ), areaId );
            } else Toast.makeText( getActivity(), R.string.no_connection, Toast.LENGTH_LONG ).show();
        }

        public final void parseInsiderInfos( JSONObject jsonObject ) {
            try {
                totals = Integer.parseInt( jsonObject.optString( "totals" ));
                JSONArray array = jsonObject.getJSONArray( "insiderInfos" );

                for ( int i = 0; i < array.length(); i++ ) {

                    JSONObject json = array.getJSONObject( i );
                    InsiderInfo insiderInfo = new InsiderInfo( json );

                    insiderInfos.add( insiderInfo );
                }

                adapter.notifyDataSetChanged();

            } catch ( JSONException e ) { e.printStackTrace(); }
        }

        /**
         * Loads one page of insider infos, holding the fragment weakly.
         */
        static class InsiderInfosTask extends AsyncTask< String, Void, JSONObject > {

            public final WeakReference< InsiderInfosFragment > fragmentRef;

            public InsiderInfosTask( InsiderInfosFragment fragment ) {
                fragmentRef = new WeakReference<>( fragment );
            }

            @Override
            public void onPreExecute() {
                InsiderInfosFragment fragment = fragmentRef.get();

                if ( fragment == null ) {
                    cancel( true );
                    return;
                }

                getProgressBar( fragment ).setVisibility( View.VISIBLE );
            }

            @Override
            public JSONObject doInBackground( String... strings ) {

                // params comes from the execute() call: params[0] is the page, params[1] the area-id
                final StringBuilder JSON_URL = AppUtils.newBuilder( "/" )
                        .append( strings[0] ).append( "/" );

                final ApiClient.GetPath path = ApiClient.GetPath.ListInsiderInfos;

                // make the API-Request and return the JSONObject
                return AppUtils.parseJson( JSON_URL, strings[1], path );
            }

            @Override
            public void onPostExecute( JSONObject jsonObject ) {

                InsiderInfosFragment fragment = fragmentRef.get();

                if ( fragment != null ) {
                    if ( jsonObject != null ) {
                        try {
                            Log.d( getLogTag(), "JSONResponse: " + jsonObject.toString());
                            boolean error = jsonObject.getBoolean( "error" );

                            if ( !error ) {
                                // Same order as for cruises: page advances first, and a failed
                                // response asks for the same page again.
                                nextPage( fragment );
                                parseInsiderInfos( fragment, jsonObject );
                                setCanLoadMore( fragment, true );
                            } else {
                                String message = jsonObject.optString( "message" );
                                Toast.makeText( fragment.getActivity(), message, Toast.LENGTH_LONG ).show();
                            }

                        } catch ( JSONException e ) { e.printStackTrace(); }
                    } else Toast.makeText( fragment.getActivity(), R.string.error_no_internet, Toast.LENGTH_LONG ).show();

                    getProgressBar( fragment ).setVisibility( View.GONE );
                }
            }
        }

        public static ProgressBar getProgressBar( InsiderInfosFragment fragment ) { return fragment.progressBar; }
        public static void loadInsiderInfos( InsiderInfosFragment fragment ) { fragment.loadInsiderInfos(); }
        public static List getInsiderInfos( InsiderInfosFragment fragment ) { return fragment.insiderInfos; }
        public static void parseInsiderInfos( InsiderInfosFragment fragment, JSONObject jsonObject ) { fragment.parseInsiderInfos( jsonObject ); }
        public static int getTotals( InsiderInfosFragment fragment ) { return fragment.totals; }
        public static int nextPage( InsiderInfosFragment fragment ) { return fragment.page++; }
        public static boolean setCanLoadMore( InsiderInfosFragment fragment, boolean canLoadMore ) { return fragment.canLoadMore = canLoadMore; }
        public static boolean canLoadMore( InsiderInfosFragment fragment ) { return fragment.canLoadMore; }
        public static LinearLayoutManager getLayoutManager( InsiderInfosFragment fragment ) { return fragment.layoutManager; }
        public static int setPastVisibleItems( InsiderInfosFragment fragment, int pastVisibleItems ) { return fragment.pastVisibleItems = pastVisibleItems; }
        public static int getPastVisibleItems( InsiderInfosFragment fragment ) { return fragment.pastVisibleItems; }
        public static int setTotalItemCount( InsiderInfosFragment fragment, int totalItemCount ) { return fragment.totalItemCount = totalItemCount; }
        public static int getTotalItemCount( InsiderInfosFragment fragment ) { return fragment.totalItemCount; }
        public static int setVisibleItemCount( InsiderInfosFragment fragment, int visibleItemCount ) { return fragment.visibleItemCount = visibleItemCount; }
        public static int getVisibleItemCount( InsiderInfosFragment fragment ) { return fragment.visibleItemCount; }
    }

    /**
     * Shared log tag for the nested static tasks, which have no activity instance.
     */
    public static String getLogTag() { return LOG_TAG; }

    /**
     * Lets the pager reach the contract from the enclosing activity.
     */
    public static Contract getContract( InfosActivity activity ) { return activity.contract; }
}
