/*
 * Shows the details of one contract as three tabs: the boat, the area and the port. The activity
 * reads a contract from the default Realm using the number in its launch intent and fills a
 * summary line. It then gives the contract's boat, area, port and check-in ids to a pager adapter,
 * which builds one fragment per tab. Each fragment opens its own Realm on the list configuration
 * in onCreateView and closes it in onDestroyView, so the live Realm objects it shows stay usable
 * while its view exists. The area and port fragments keep the URLs, coordinates, names and phone
 * numbers they read in public fields, and the click listeners read these back through static
 * accessors.
 */
package de.lordenor.masteryachting.baseboatdetails;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.CustomTabsHelper;
import app.booking.model.Contract;
import app.model.BookingDetails;
import app.model.Contact;
import app.model.Reservation;
import app.model.Waypoint;
import app.gallery.BoatAreaMapClickListener;
import app.gallery.BoatInfoClickListener;
import app.gallery.BoatPhoneOneClickListener;
import app.gallery.BoatPhoneThreeClickListener;
import app.gallery.BoatPhoneTwoClickListener;
import app.gallery.BoatPortMapClickListener;
import app.gallery.BoatWeatherClickListener;
import app.gallery.BoatWikipediaClickListener;
import app.gallery.BoatYouTubeClickListener;
import app.gallery.ImageAdapter;
import app.ui.misc.RightSpacingDecoration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.model.lists.ListRealmConfiguration;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.model.realm.support.AppUtils;

/**
 * Owns the default Realm for its whole lifetime; the tab fragments do not use it and open their
 * own instances on a separate configuration.
 */
public class BoatDetailsActivity extends AppCompatActivity {

    /**
     * Opened in onCreate before the contract check and closed in onDestroy; the Contract read from
     * it is only usable while it is open.
     */
    public Realm realm;
    /**
     * The contract being shown; the pager adapter reads its ids through getContract each time it
     * builds a tab fragment, so it must be set before the adapter is attached.
     */
    public Contract contract;
    /**
     * Created only after the contract check, bound in onStart and unbound in onStop, so each bind
     * has a matching unbind across start and stop cycles.
     */
    public CustomTabsHelper customTabsHelper;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    static {
        BoatDetailsActivity.class.getSimpleName();
    }

    /**
     * Static accessor through which the inner TabPagerAdapter reaches the outer activity's
     * contract.
     */
    public static Contract getContract(BoatDetailsActivity activity) {
        return activity.contract;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_tablayout_viewpager);

        // Opened before the lookup, so onDestroy has an instance to close even when the activity
        // finishes early below.
        this.realm = Realm.getDefaultInstance();

        String contractNumber = getIntent().getStringExtra("contract_number");
        // Queries Contract on its contractNumber field with the number from the intent extra; an
        // unknown number gives null, which is handled next.
        this.contract = (Contract) AppUtils.queryFirst(this.realm, this.realm, Contract.class, "contractNumber", contractNumber);

        // Nothing can be shown without a contract. Finishing from onCreate makes Android go
        // straight to onDestroy, so onStart and onStop, which use customTabsHelper, do not run
        // while it is still null.
        if (this.contract == null) {
            this.finish();
            return;
        }

        this.customTabsHelper = new CustomTabsHelper();

        this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar_tablayout_viewpager));
        // Must come after setSupportActionBar so the up arrow is placed on this toolbar.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.tabLayout = this.findViewById(R.id.tabLayout_tablayout_viewpager);
        this.viewPager = this.findViewById(R.id.viewPager_tablayout_viewpager);

        TextView textView = this.findViewById(R.id.textView_contract_details);
        // The title is the contract_number string resource formatted with the contract's number.
        this.setTitle(this.getString(R.string.contract_number, this.contract.getContractNumber()));

        // Date format taken from the device's locale and settings, used for both ends of the
        // period.
        final DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(this);

        // The period text is the start date and the end date joined by " - ", each formatted with
        // the device format.
        String date = String.format("%s - %s", dateFormat.format(this.contract.getStartDate()), dateFormat.format(this.contract.getEndDate()));
        String boatName = this.contract.getBoatName();
        String baseName = this.contract.getBaseName();

        // The summary fills the contract_details resource with the period, the boat name and the
        // base name, in that argument order.
        textView.setText(this.getString(R.string.contract_details, date, boatName, baseName));

        // Title order fixes tab order. Boat, area and port must match the cases in getItem,
        // because getCount is the number of titles.
        TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager(),
                this.getString(R.string.boat),
                this.getString(R.string.area),
                this.getString(R.string.port));

        this.viewPager.setAdapter(adapter);
        // Links the tabs to the pager so tab labels come from getPageTitle and tab taps and swipes
        // stay in step.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; this also runs after an early finish, because the
        // Realm was opened before the contract check.
        this.realm.close();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.customTabsHelper.bindService(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.customTabsHelper.unbindService(this);
    }

    /**
     * Reads the "ll" query parameter of a map URL as two comma-separated numbers and returns them
     * as a two-element array, or null when the parameter is absent. For example,
     * "...?ll=43.5,16.4" gives {43.5, 16.4}. Anything after a second comma is ignored, and a
     * non-numeric part makes Double.parseDouble throw NumberFormatException.
     */
    public static double[] parseLatLng(String url) {
        double[] latLng = null;
        Uri uri = Uri.parse(url);
        String ll = uri.getQueryParameter("ll");

        if (ll != null) {
            String[] s = ll.split(",");
            latLng = new double[] {
                    Double.parseDouble(s[0]), Double.parseDouble(s[1])
            };
        }

        return latLng;
    }

    /**
     * Builds the tab fragments on demand; as an inner class it reads the outer activity's contract
     * at the moment each page is created.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Page titles in tab order; its size is the page count.
         */
        public final List<String> titleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm, String... titles) {
            super(fm);
            Collections.addAll(this.titleList, titles);
        }

        @Override
        public int getCount() {
            return this.titleList.size();
        }

        /**
         * Maps a position to a fragment: 0 is the boat, 1 the area, and 2 the port together with
         * the check-in id. Any other position gives null, and getCount (three titles here) keeps
         * such a position from being requested.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return BoatFragment.newInstance(BoatDetailsActivity.getContract(BoatDetailsActivity.this).getBoatId());
                case 1:
                    return AreaFragment.newInstance(BoatDetailsActivity.getContract(BoatDetailsActivity.this).getAreaId());
                case 2:
                    // The port tab takes two ids because it fills both a port section and a
                    // check-in section.
                    return PortFragment.newInstance(BoatDetailsActivity.getContract(BoatDetailsActivity.this).getPortId(),
                            BoatDetailsActivity.getContract(BoatDetailsActivity.this).getCheckInId());
            }

            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titleList.get(position);
        }
    }

    /**
     * Boat tab: shows the details, pictures and extras of the BookingDetails record whose id is
     * the boat id, or a no-information notice when no record is found.
     */
    public static class BoatFragment extends Fragment {

        /**
         * Opened in onCreateView and closed in onDestroyView; the extras adapter holds a live
         * Realm collection, which needs this instance open while the view exists.
         */
        public Realm realm;

        /**
         * The id goes into the arguments so it survives when the fragment manager recreates the
         * fragment.
         */
        public static BoatFragment newInstance(String boatId) {
            Bundle args = AppUtils.bundleOf("boat_id", boatId);
            BoatFragment instance = new BoatFragment();
            instance.setArguments(args);

            return instance;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            this.realm.close();
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A new instance is opened for each view; together with the close in onDestroyView,
            // every view creation opens one instance and every view destruction closes one.
            this.realm = Realm.getInstance(ListRealmConfiguration.INSTANCE.getConfiguration());

            View rootView = inflater.inflate(R.layout.fragment_boat, container, false);

            String boatId = this.getArguments().getString("boat_id");

            // Queries BookingDetails by id with the boat id; null means there are no stored
            // details for this boat.
            BookingDetails bd = (BookingDetails) AppUtils.queryFirst(this.realm, this.realm, BookingDetails.class, "id", boatId);

            // Swaps the main layout for the no-information text and returns before any detail view
            // is touched.
            if (bd == null) {
                rootView.findViewById(R.id.layout_main).setVisibility(View.GONE);
                rootView.findViewById(R.id.textView_no_information).setVisibility(View.VISIBLE);

                return rootView;
            }

            TextView textView = rootView.findViewById(R.id.equipment_of_boat_title);
            // The heading is the equipment_of_boat_title resource formatted with the boat's name.
            textView.setText(this.getString(R.string.equipment_of_boat_title, bd.getName()));

            textView = rootView.findViewById(R.id.equipment_of_boat_text);
            textView.setText(bd.getEquipment());

            textView = rootView.findViewById(R.id.manufacturer);
            textView.setText(bd.getManufacturer());

            textView = rootView.findViewById(R.id.built);
            textView.setText(bd.getBuilt());

            textView = rootView.findViewById(R.id.cabins);
            textView.setText(bd.getCabins());

            textView = rootView.findViewById(R.id.berths);
            textView.setText(bd.getBerths());

            textView = rootView.findViewById(R.id.bathroom_unit);
            textView.setText(bd.getBathroomUnit());

            textView = rootView.findViewById(R.id.water_tank);
            textView.setText(bd.getWaterTank());

            textView = rootView.findViewById(R.id.length);
            textView.setText(bd.getLength());

            textView = rootView.findViewById(R.id.waterline);
            textView.setText(bd.getWaterline());

            textView = rootView.findViewById(R.id.width);
            textView.setText(bd.getWidth());

            textView = rootView.findViewById(R.id.draft);
            textView.setText(bd.getDraft());

            textView = rootView.findViewById(R.id.sail_area);
            textView.setText(bd.getSailArea());

            textView = rootView.findViewById(R.id.motor);
            textView.setText(bd.getMotor());

            textView = rootView.findViewById(R.id.diesel_tank);
            textView.setText(bd.getDieselTank());

            // Horizontal strip of the boat's pictures, with RightSpacingDecoration adding space
            // between items.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView_images);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new RightSpacingDecoration());
            ImageAdapter visibleImageAdapter = new ImageAdapter(this.getContext(), bd.getImages(), bd.getName());
            recyclerView.setAdapter(visibleImageAdapter);

            // The adapter is still attached when the image list is empty; only the strip is
            // hidden.
            if (bd.getImages().isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            }

            recyclerView = rootView.findViewById(R.id.recyclerView_extras);
            LinearLayoutManager extrasLayoutManager = new LinearLayoutManager(this.getContext());
            recyclerView.setLayoutManager(extrasLayoutManager);
            // With autoUpdate set to true, the adapter follows Realm changes to the extras
            // collection while this fragment's Realm is open.
            ExtrasAdapter extrasAdapter = new ExtrasAdapter(bd.getExtras(), true);
            recyclerView.setAdapter(extrasAdapter);
            // Turns off the list's own nested scrolling so it moves with its scrolling parent
            // instead of separately.
            recyclerView.setNestedScrollingEnabled(false);

            // Hides the whole layout_extras container, not only the list, when there are no
            // extras.
            if (bd.getExtras().isEmpty()) {
                rootView.findViewById(R.id.layout_extras).setVisibility(View.GONE);
            }

            return rootView;
        }

        /**
         * Lists the boat's extras as rows showing a name, an HTML description and a euro price,
         * backed by a live Realm collection of Contact objects.
         */
        class ExtrasAdapter extends RealmRecyclerViewAdapter {

            public ExtrasAdapter(OrderedRealmCollection<Contact> data, boolean autoUpdate) {
                super(data, autoUpdate);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is inflated from item_boat_extra for the given parent.
                return new ExtraViewHolder(AppUtils.inflateLayout(parent, R.layout.item_boat_extra, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ExtraViewHolder extraViewHolder = (ExtraViewHolder) holder;
                // The cast is needed because the adapter is declared raw. A null item leaves the
                // recycled row's previous text in place.
                Contact contact = (Contact) this.getItem(position);

                if (contact != null) {
                    extraViewHolder.nameView.setText(contact.getName());
                    // The description is stored as HTML, so it is rendered with Html.fromHtml
                    // rather than shown raw.
                    extraViewHolder.descriptionView.setText(Html.fromHtml(contact.getDescription()));
                    // The price gets a euro prefix; for example, a price of 120 shows as "€ 120".
                    extraViewHolder.priceView.setText(String.format("€ %s", contact.getPrice()));
                }
            }

            /**
             * Holds the three text views of one row, so binding does not search the view tree
             * again.
             */
            class ExtraViewHolder extends RecyclerView.ViewHolder {

                public TextView nameView;
                public TextView descriptionView;
                public TextView priceView;

                public ExtraViewHolder(View itemView) {
                    super(itemView);

                    this.nameView = itemView.findViewById(R.id.textView_extra);
                    this.descriptionView = itemView.findViewById(R.id.textView_extra_description);
                    this.priceView = itemView.findViewById(R.id.textView_price);
                }
            }
        }
    }

    /**
     * Area tab: shows the Reservation record found by the area id, with its HTML texts, its
     * pictures, and map and weather buttons. It keeps the map URL, coordinates and name in fields
     * for the click listeners.
     */
    public static class AreaFragment extends Fragment {

        public Realm realm;
        public Button googleMapsButton;
        public Button weatherButton;

        /**
         * Latitude and longitude taken from the map URL's "ll" parameter, or null when that
         * parameter is absent.
         */
        public double[] coordinates;
        public String areaName;
        /**
         * Map URL after "&q=UTF8" has been replaced by the area name; the coordinates are read
         * before that replacement.
         */
        public String mapsUrl;
        public String weatherUrl;

        public static AreaFragment newInstance(String areaId) {
            Bundle args = AppUtils.bundleOf("area_id", areaId);
            AreaFragment instance = new AreaFragment();
            instance.setArguments(args);

            return instance;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            this.realm.close();
        }

        /**
         * These static getters read fields filled in onCreateView; before that, or when no
         * reservation was found, they return null.
         */
        public static double[] getCoordinates(AreaFragment instance) {
            return instance.coordinates;
        }

        public static String getAreaName(AreaFragment instance) {
            return instance.areaName;
        }

        public static String getMapsUrl(AreaFragment instance) {
            return instance.mapsUrl;
        }

        public static String getWeatherUrl(AreaFragment instance) {
            return instance.weatherUrl;
        }

        // The map listener reaches the position, name and map address under these names.
        public static double[] getLatLng(AreaFragment instance) {
            return getCoordinates(instance);
        }

        public static String getName(AreaFragment instance) {
            return getAreaName(instance);
        }

        public static String getWebsite(AreaFragment instance) {
            return getMapsUrl(instance);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            this.realm = Realm.getInstance(ListRealmConfiguration.INSTANCE.getConfiguration());
            View rootView = inflater.inflate(R.layout.fragment_area, container, false);

            String areaId = this.getArguments().getString("area_id");

            // Queries Reservation by id with the area id; null means there is no information about
            // the area.
            Reservation reservation = (Reservation) AppUtils.queryFirst(this.realm, this.realm, Reservation.class, "id", areaId);

            if (reservation == null) {
                rootView.findViewById(R.id.layout_main).setVisibility(View.GONE);
                rootView.findViewById(R.id.textView_no_information).setVisibility(View.VISIBLE);

                return rootView;
            }

            this.googleMapsButton = rootView.findViewById(R.id.button_google_maps);
            this.weatherButton = rootView.findViewById(R.id.button_weather);

            // Kept in a field because the heading, the maps URL and the map listener all use it.
            this.areaName = reservation.getName();

            TextView textView = rootView.findViewById(R.id.area);
            textView.setText(this.getString(R.string.selected_area, this.areaName));

            textView = rootView.findViewById(R.id.area_description);
            // The description, information, time zone, currency, entry and address texts are HTML
            // and go through Html.fromHtml; temperatureUrl below is set as plain text.
            textView.setText(Html.fromHtml(reservation.getDescriptionHtml()));

            textView = rootView.findViewById(R.id.area_information);
            textView.setText(Html.fromHtml(reservation.getInformationHtml()));

            textView = rootView.findViewById(R.id.time_zones);
            textView.setText(Html.fromHtml(reservation.getTimeZonesHtml()));

            textView = rootView.findViewById(R.id.currency);
            textView.setText(Html.fromHtml(reservation.getCurrencyHtml()));

            textView = rootView.findViewById(R.id.entry_requirements);
            textView.setText(Html.fromHtml(reservation.getEntryRequirementsHtml()));

            textView = rootView.findViewById(R.id.addresses);
            textView.setText(Html.fromHtml(reservation.getAddressesHtml()));

            textView = rootView.findViewById(R.id.temperatureUrl);
            textView.setText(reservation.getTemperatureUrl());

            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView_images);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new RightSpacingDecoration());
            // Picture strip for the area, built the same way as on the boat tab and hidden when
            // there are no images.
            ImageAdapter visibleImageAdapter = new ImageAdapter(this.getContext(), reservation.getImages(), reservation.getName());
            recyclerView.setAdapter(visibleImageAdapter);

            if (reservation.getImages().isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            }

            this.mapsUrl = reservation.getMapUrl();
            // Coordinates come from the URL as stored, before the query is rewritten on the next
            // line.
            this.coordinates = parseLatLng(this.mapsUrl);
            // Every "&q=UTF8" becomes "&q=" followed by the area name. For example, the name Split
            // turns "...&q=UTF8" into "...&q=Split". The name is inserted as it is.
            this.mapsUrl = this.mapsUrl.replace("&q=UTF8", "&q=" + this.areaName);

            this.weatherUrl = reservation.getWeatherUrl();

            // Each button is enabled and given its listener only when its URL is non-empty;
            // otherwise it keeps the state set by the layout.
            if (this.mapsUrl != null && !this.mapsUrl.isEmpty()) {
                this.googleMapsButton.setEnabled(true);
                this.googleMapsButton.setOnClickListener(new BoatAreaMapClickListener(this));
            }

            if (this.weatherUrl != null && !this.weatherUrl.isEmpty()) {
                this.weatherButton.setEnabled(true);
                this.weatherButton.setOnClickListener(new BoatWeatherClickListener(this));
            }

            return rootView;
        }
    }

    /**
     * Port tab: fills a port section from a Waypoint and a check-in section from an
     * app.model.Contract, each independently of the other. It keeps links, coordinates, the name
     * and phone numbers in fields for the click listeners.
     */
    public static class PortFragment extends Fragment {

        public Realm realm;
        public Button googleMapsButton;
        public Button wikipediaButton;
        public Button youtubeButton;
        public Button informationButton;

        public double[] coordinates;
        /**
         * onCreateView keeps the port id argument in a local variable; this field is written only
         * through setPortId and setYouTubeCode.
         */
        public String portId;
        public String portName;
        public String youtubeUrl;
        public String wikipediaUrl;
        public String informationUrl;
        public String mapsUrl;
        /**
         * Check-in phone numbers; a call button is shown for each one that is non-empty.
         */
        public String phone1;
        public String phone2;
        public String phone3;

        /**
         * Unlike the other tabs, it builds its Bundle directly so it can carry both the port id
         * and the check-in id.
         */
        public static PortFragment newInstance(String portId, String checkinId) {
            Bundle args = new Bundle();
            args.putString("port_id", portId);
            args.putString("checkin_id", checkinId);
            PortFragment fragment = new PortFragment();
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            this.realm.close();
        }

        /**
         * These static getters and setters read and write fields filled in onCreateView; the
         * fields of a section whose record was not found stay null.
         */
        public static double[] getCoordinates(PortFragment instance) {
            return instance.coordinates;
        }

        public static String getPortId(PortFragment instance) {
            return instance.portId;
        }

        public static String getPortName(PortFragment instance) {
            return instance.portName;
        }

        public static String getYoutubeUrl(PortFragment instance) {
            return instance.youtubeUrl;
        }

        public static String getWikipediaUrl(PortFragment instance) {
            return instance.wikipediaUrl;
        }

        public static String getInformationUrl(PortFragment instance) {
            return instance.informationUrl;
        }

        public static String getMapsUrl(PortFragment instance) {
            return instance.mapsUrl;
        }

        public static String getPhone1(PortFragment instance) {
            return instance.phone1;
        }

        public static String getPhone2(PortFragment instance) {
            return instance.phone2;
        }

        /**
         * Stores the value and returns it unchanged.
         */
        public static String setPortId(PortFragment instance, String portId) {
            instance.portId = portId;
            return portId;
        }

        // The map and phone listeners reach the position, name, map address and numbers under these names.
        public static double[] getLatLng(PortFragment instance) {
            return getCoordinates(instance);
        }

        public static String getName(PortFragment instance) {
            return getPortName(instance);
        }

        public static String getWebsite(PortFragment instance) {
            return getMapsUrl(instance);
        }

        public static String getPhoneOne(PortFragment instance) {
            return getPhone1(instance);
        }

        public static String getPhoneTwo(PortFragment instance) {
            return getPhone2(instance);
        }

        public static String getPhoneThree(PortFragment instance) {
            return getPhone3(instance);
        }

        // The YouTube listener reaches the video address and code under these names.
        public static String getYouTube(PortFragment instance) {
            return getYoutubeUrl(instance);
        }

        /**
         * The YouTube code shares the portId field, so getYouTubeCode and getPortId return the
         * same value.
         */
        public static String getYouTubeCode(PortFragment instance) {
            return getPortId(instance);
        }

        /**
         * Writing the code overwrites portId.
         */
        public static String setYouTubeCode(PortFragment instance, String code) {
            return setPortId(instance, code);
        }

        public static String getPhone3(PortFragment instance) {
            return instance.phone3;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            this.realm = Realm.getInstance(ListRealmConfiguration.INSTANCE.getConfiguration());
            View rootView = inflater.inflate(R.layout.fragment_port, container, false);

            String portId = this.getArguments().getString("port_id");
            // This argument is used as the id of an app.model.Contract, which is a different type
            // from the Contract the activity shows.
            String contractId = this.getArguments().getString("checkin_id");

            Waypoint waypoint = (Waypoint) AppUtils.queryFirst(this.realm, this.realm, Waypoint.class, "id", portId);
            app.model.Contract checkin = (app.model.Contract) AppUtils.queryFirst(this.realm, this.realm, app.model.Contract.class, "id", contractId);

            // The notice appears only when both lookups fail. When one record is found, its
            // section is filled and the other section keeps its layout defaults.
            if (waypoint == null && checkin == null) {
                rootView.findViewById(R.id.layout_main).setVisibility(View.GONE);
                rootView.findViewById(R.id.textView_no_information).setVisibility(View.VISIBLE);

                return rootView;
            }

            if (waypoint != null) {
                this.portName = waypoint.getName();

                TextView textView = rootView.findViewById(R.id.area_port);
                // The heading is the area_port resource formatted with the waypoint's street and
                // then the port name.
                textView.setText(this.getString(R.string.area_port, waypoint.getStreet(), this.portName));

                this.googleMapsButton = rootView.findViewById(R.id.button_google_maps);
                this.wikipediaButton = rootView.findViewById(R.id.button_wikipedia);
                this.youtubeButton = rootView.findViewById(R.id.button_youtube);
                this.informationButton = rootView.findViewById(R.id.button_information);

                this.wikipediaUrl = waypoint.getWikipediaLink();
                this.youtubeUrl = waypoint.getYoutubeLink();
                this.informationUrl = waypoint.getInformationLink();
                this.mapsUrl = waypoint.getMapLink();
                // Null when the map link has no "ll" parameter.
                this.coordinates = parseLatLng(this.mapsUrl);

                textView = rootView.findViewById(R.id.port_coordinates);
                textView.setText(Html.fromHtml(waypoint.getCoordinatesHtml()));

                // Each HTML section's text is set first, and its container is hidden when the
                // source string is empty; the sections below repeat this pattern.
                if (waypoint.getCoordinatesHtml().isEmpty()) {
                    rootView.findViewById(R.id.layout_port_coordinates).setVisibility(View.GONE);
                }

                textView = rootView.findViewById(R.id.airport);
                textView.setText(Html.fromHtml(waypoint.getAirportHtml()));

                if (waypoint.getAirportHtml().isEmpty()) {
                    rootView.findViewById(R.id.layout_airport).setVisibility(View.GONE);
                }

                textView = rootView.findViewById(R.id.getting_there);
                textView.setText(Html.fromHtml(waypoint.getGettingThereHtml()));

                if (waypoint.getGettingThereHtml().isEmpty()) {
                    rootView.findViewById(R.id.layout_getting_there).setVisibility(View.GONE);
                }

                textView = rootView.findViewById(R.id.description);
                textView.setText(Html.fromHtml(waypoint.getDescription()));

                if (waypoint.getDescription().isEmpty()) {
                    rootView.findViewById(R.id.layout_description).setVisibility(View.GONE);
                }

                textView = rootView.findViewById(R.id.about_location_txt);
                // The headings for location, shopping and cultural offerings are resources
                // formatted with the port name.
                textView.setText(this.getString(R.string.about_location, this.portName));

                textView = rootView.findViewById(R.id.about_location);
                textView.setText(Html.fromHtml(waypoint.getAboutLocationHtml()));

                if (waypoint.getAboutLocationHtml().isEmpty()) {
                    rootView.findViewById(R.id.layout_about_location).setVisibility(View.GONE);
                }

                textView = rootView.findViewById(R.id.shopping_txt);
                textView.setText(this.getString(R.string.shopping, this.portName));

                textView = rootView.findViewById(R.id.shopping);
                textView.setText(Html.fromHtml(waypoint.getShoppingHtml()));

                if (waypoint.getShoppingHtml().isEmpty()) {
                    rootView.findViewById(R.id.layout_shopping).setVisibility(View.GONE);
                }

                textView = rootView.findViewById(R.id.money);
                textView.setText(Html.fromHtml(waypoint.getMoneyHtml()));

                if (waypoint.getMoneyHtml().isEmpty()) {
                    rootView.findViewById(R.id.layout_money).setVisibility(View.GONE);
                }

                textView = rootView.findViewById(R.id.water);
                textView.setText(Html.fromHtml(waypoint.getWaterHtml()));

                if (waypoint.getWaterHtml().isEmpty()) {
                    rootView.findViewById(R.id.layout_water).setVisibility(View.GONE);
                }

                textView = rootView.findViewById(R.id.cultural_offerings_txt);
                textView.setText(this.getString(R.string.cultural_offerings, this.portName));

                textView = rootView.findViewById(R.id.cultural_offerings);
                textView.setText(Html.fromHtml(waypoint.getCulturalOfferingsHtml()));

                if (waypoint.getCulturalOfferingsHtml().isEmpty()) {
                    rootView.findViewById(R.id.layout_cultural_offerings).setVisibility(View.GONE);
                }

                textView = rootView.findViewById(R.id.one_week_trip);
                textView.setText(Html.fromHtml(waypoint.getOneWeekTripHtml()));

                if (waypoint.getOneWeekTripHtml().isEmpty()) {
                    rootView.findViewById(R.id.layout_one_week_trip).setVisibility(View.GONE);
                }

                textView = rootView.findViewById(R.id.two_week_trip);
                textView.setText(Html.fromHtml(waypoint.getTwoWeekTripHtml()));

                if (waypoint.getTwoWeekTripHtml().isEmpty()) {
                    rootView.findViewById(R.id.layout_two_week_trip).setVisibility(View.GONE);
                }

                RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView_images);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.addItemDecoration(new RightSpacingDecoration());
                // Picture strip for the port, hidden when the waypoint has no images.
                ImageAdapter visibleImageAdapter = new ImageAdapter(this.getContext(), waypoint.getImages(), waypoint.getName());
                recyclerView.setAdapter(visibleImageAdapter);

                if (waypoint.getImages().isEmpty()) {
                    recyclerView.setVisibility(View.GONE);
                }

                if (this.mapsUrl != null && !this.mapsUrl.isEmpty()) {
                    this.googleMapsButton.setEnabled(true);
                    this.googleMapsButton.setOnClickListener(new BoatPortMapClickListener(this));
                }

                if (this.wikipediaUrl != null && !this.wikipediaUrl.isEmpty()) {
                    this.wikipediaButton.setEnabled(true);
                    this.wikipediaButton.setOnClickListener(new BoatWikipediaClickListener(this));
                }

                // Unlike the other buttons, this one needs a YouTube address in the URL. Both
                // "youtu.be" and "youtube" are checked, because a youtu.be short link does not
                // contain "youtube". An empty string fails both checks.
                if (this.youtubeUrl != null && (this.youtubeUrl.contains("youtu.be") || this.youtubeUrl.contains("youtube"))) {
                    this.youtubeButton.setEnabled(true);
                    this.youtubeButton.setOnClickListener(new BoatYouTubeClickListener(this));
                }

                if (this.informationUrl != null && !this.informationUrl.isEmpty()) {
                    this.informationButton.setEnabled(true);
                    this.informationButton.setOnClickListener(new BoatInfoClickListener(this));
                }
            }

            if (checkin != null) {
                // Check-in name, contact and address fields are shown as plain text, without HTML
                // rendering.
                TextView textView = rootView.findViewById(R.id.checkin_name);
                textView.setText(checkin.getName());

                textView = rootView.findViewById(R.id.checkin_contact);
                textView.setText(checkin.getContactName());

                textView = rootView.findViewById(R.id.checkin_street);
                textView.setText(checkin.getStreet());

                textView = rootView.findViewById(R.id.checkin_city);
                textView.setText(checkin.getCity());

                textView = rootView.findViewById(R.id.checkin_zipCode);
                textView.setText(checkin.getZipCode());

                textView = rootView.findViewById(R.id.checkin_countryCode);
                textView.setText(checkin.getCountryCode());

                Button button1 = rootView.findViewById(R.id.checkin_call1);
                Button button2 = rootView.findViewById(R.id.checkin_call2);
                Button button3 = rootView.findViewById(R.id.checkin_call3);

                // For each of the three numbers, the value is first stored in a field so its
                // listener can read it back. The button is made visible, labelled with the number
                // and given the matching listener only when the number is non-empty.
                this.phone1 = checkin.getPhone1();

                if (!this.phone1.isEmpty()) {
                    button1.setVisibility(View.VISIBLE);
                    button1.setText(this.phone1);
                    button1.setOnClickListener(new BoatPhoneOneClickListener(this));
                }

                this.phone2 = checkin.getPhone2();

                if (!this.phone2.isEmpty()) {
                    button2.setVisibility(View.VISIBLE);
                    button2.setText(this.phone2);
                    button2.setOnClickListener(new BoatPhoneTwoClickListener(this));
                }

                this.phone3 = checkin.getPhone3();

                if (!this.phone3.isEmpty()) {
                    button3.setVisibility(View.VISIBLE);
                    button3.setText(this.phone3);
                    button3.setOnClickListener(new BoatPhoneThreeClickListener(this));
                }
            }

            // The same root view is returned whether one section or both were filled.
            return rootView;
        }
    }
}
