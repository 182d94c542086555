/*
 * Shows current weather and an hourly forecast for the host activity's last known location. A
 * WeatherLoadTask fetches JSON in the background from onCreate or setUserVisibleHint and stores a
 * successful result in weatherJson. updateWeather then fills the header views and two horizontal
 * lists, one for conditions and one for wind, both backed by the same filtered list of hourly
 * entries. The JSON is kept across recreation through the saved state, and onResume draws it
 * again. Touch listeners added on the first bind copy scroll movement from one list to the other
 * so their columns stay aligned.
 */
package app.torrarex.map;

import android.content.Context;
import android.location.Address;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pwittchen.weathericonview.WeatherIconView;

import app.model.realm.support.AppUtils;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.torrarex.TorrarexDetailsActivity;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Weather Fragment
 */

public class WeatherFragment extends Fragment {
    public static final String TAG = "Ga";
    public LinearLayout errorLayout;
    public TextView infoText;
    public ProgressBar progressBar;
    public SimpleDateFormat dateTimeFormat;
    public SimpleDateFormat dateFormat;
    public SimpleDateFormat dayFormat;
    public View contentView;
    public TextView placeText;
    public TextView dateTimeText;
    public TextView dayNightTempText;
    public TextView tempText;
    public TextView iconDescription;
    public WeatherIconView weatherIcon;
    public RecyclerView hourlyRecycler;
    public RecyclerView windRecycler;
    public TextView windSpeedText;
    public TextView windSpeedDescription;
    public ImageView windArrow;
    public TextView windDirectionDescription;
    /**
     * Set in onPreExecute and cleared in onPostExecute; every load trigger checks it, so a second
     * request is not started while one is running.
     */
    public boolean loading = false;
    /**
     * Holds the last response whose data has no error key. It is null until the first success and
     * can be restored from the saved state.
     */
    public JSONObject weatherJson;
    /**
     * Shared by both touch listeners: the touched list's scrollY is saved on touch down and
     * compared on touch up to tell a tap from a scroll.
     */
    public int scrollOffset;
    /**
     * Set in onAttach and cleared in onDetach; code that can run while detached checks it for null
     * first.
     */
    public TorrarexDetailsActivity activity;

    public WeatherFragment() {
    }

    /**
     * These static accessors let the listener classes in this package read and write the
     * fragment's lists, activity and offset.
     */
    public static TorrarexDetailsActivity getTorrarexActivity(WeatherFragment fragment) {
        return fragment.activity;
    }

    public static RecyclerView getWindRecycler(WeatherFragment fragment) {
        return fragment.windRecycler;
    }

    public static RecyclerView getHourlyRecycler(WeatherFragment fragment) {
        return fragment.hourlyRecycler;
    }

    public static int getScrollOffset(WeatherFragment fragment) {
        return fragment.scrollOffset;
    }

    /**
     * Returns the value it stores, so a caller can set and use it in one expression.
     */
    public static int setScrollOffset(WeatherFragment fragment, int scrollOffset) {
        fragment.scrollOffset = scrollOffset;
        return scrollOffset;
    }

    /**
     * The arguments bundle is empty, so every instance starts the same and takes its location from
     * the host activity.
     */
    public static WeatherFragment newInstance() {
        Bundle args = new Bundle();
        WeatherFragment fragment = new WeatherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must be a TorrarexDetailsActivity; any other host throws ClassCastException
        // here.
        activity = (TorrarexDetailsActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_torrarex_weather, container, false);

        errorLayout = (LinearLayout) v.findViewById(R.id.layout_error);
        infoText = (TextView) v.findViewById(R.id.textView_info);

        progressBar = (ProgressBar) v.findViewById(R.id.progressBar_weather);
        contentView = v.findViewById(R.id.view_main);
        placeText = (TextView) v.findViewById(R.id.textView_weather_place);
        dateTimeText = (TextView) v.findViewById(R.id.textView_weather_datetime);
        dayNightTempText = (TextView) v.findViewById(R.id.textView_weather_temperature_day_night);
        tempText = (TextView) v.findViewById(R.id.textView_weather_temperature);
        weatherIcon = (WeatherIconView) v.findViewById(R.id.weatherIconView);
        iconDescription = (TextView) v.findViewById(R.id.textView_weather_icon_description);

        hourlyRecycler = (RecyclerView) v.findViewById(R.id.recyclerView_weather);

        windSpeedText = (TextView) v.findViewById(R.id.textView_weather_wind_speed);
        windArrow = (ImageView) v.findViewById(R.id.imageView_weather_wind_direction);
        windSpeedDescription = (TextView) v.findViewById(R.id.textView_weather_wind_speed_description);
        windDirectionDescription = (TextView) v.findViewById(R.id.textView_weather_wind_direction_description);

        windRecycler = (RecyclerView) v.findViewById(R.id.recyclerView_wind);

        return v;
    }

    /**
     * Starts a load when the page's visibility hint changes and there is still no data. This can
     * run before attach, which is why activity is checked for null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (weatherJson == null && activity != null && activity.lastLocation != null && !loading) {
            WeatherLoadTask task = new WeatherLoadTask(this);
            task.execute(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dateTimeFormat = new SimpleDateFormat("dd. MMMM, HH:mm", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        dayFormat = new SimpleDateFormat("E d. MMM", Locale.getDefault());

        // On recreation the saved JSON is restored without a network call, and onResume draws it
        // once the views exist.
        if (savedInstanceState != null) {
            String jsonStr = savedInstanceState.getString("jsonObjectWeather");
            if (jsonStr != null)
                try {
                    weatherJson = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        } else {
            // No saved state means this is a fresh start. onAttach has already run, so activity is
            // set; without a known location nothing loads until setUserVisibleHint tries again.
            if (activity.lastLocation != null && !loading) {
                WeatherLoadTask task = new WeatherLoadTask(this);
                task.execute(activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The views are inflated again in each onCreateView, so cached data is rebound here. An
        // error response or an unknown location leaves the views untouched.
        if (weatherJson != null) {
            JSONObject dataObject = weatherJson.optJSONObject("data");
            if (!dataObject.has("error")) {
                if (activity.lastLocation != null) {
                    updateWeather(weatherJson);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same key that onCreate reads back.
        if (weatherJson != null) {
            outState.putString("jsonObjectWeather", weatherJson.toString());
        }
    }

    /**
     * Expects data to hold a current_condition array and a weather array of days, each day with an
     * hourly array; only the first current_condition entry is used, and weather[0] is treated as
     * today.
     */
    public final void updateWeather(JSONObject weatherJsonObject) {
        JSONObject dataObject = weatherJsonObject.optJSONObject("data");
        JSONArray currentConditionArray = dataObject.optJSONArray("current_condition");
        JSONObject currentConditionObject = currentConditionArray.optJSONObject(0);
        JSONArray weatherArray = dataObject.optJSONArray("weather");
        JSONObject day1 = weatherArray.optJSONObject(0); // day1

        // A successful bind hides any earlier error view and shows the content.
        errorLayout.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);

        // Place
        if (activity != null) {
            // If reverse geocoding finds no address, the place text keeps its previous value.
            Address address = AppUtils.reverseGeocode(TorrarexDetailsActivity.geocoder, activity.lastLocation.getLatitude(), activity.lastLocation.getLongitude());
            if (address != null) {
                placeText.setText(getString(R.string.postal_code_locality, address.getPostalCode(), address.getLocality()));
            }
        }

        dateTimeText.setText(dateTimeFormat.format(new Date()));
        // Fills the day-and-night line from today's maxtempC and mintempC.
        dayNightTempText.setText(String.format(getString(R.string.weather_temperature_day_night), day1.optString("maxtempC"), day1.optString("mintempC")));
        tempText.setText(currentConditionObject.optString("temp_C"));

        // The day icon is used from hour 8 up to 19, so 19:59 counts as day and 20:00 as night.
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        weatherIcon.setIconResource(AppUtils.getWeatherDescription(getContext(), currentConditionObject.optString("weatherCode"), h >= 8 && h < 20));
        JSONArray langArray = currentConditionObject.optJSONArray("lang_de");
        JSONObject subObject = langArray.optJSONObject(0);
        iconDescription.setText(subObject.optString("value"));
        String windSpeedKmph = currentConditionObject.optString("windspeedKmph");
        // Expects windspeedKmph to be an integer string. A null scale result shows "-" in both
        // wind fields.
        Pair<Integer, String> beaufortScale = AppUtils.getBeaufortScale(getContext(), Integer.parseInt(windSpeedKmph));
        if (beaufortScale != null) {
            windSpeedText.setText(String.valueOf(beaufortScale.first));
            windSpeedDescription.setText(beaufortScale.second);
        } else {
            windSpeedText.setText("-");
            windSpeedDescription.setText("-");
        }
        // The arrow is turned half a turn from the reported degree, e.g. 90 gives a rotation of
        // 270.
        windArrow.setRotation(Float.parseFloat(currentConditionObject.optString("winddirDegree")) + 180f);
        windDirectionDescription.setText(String.format(getString(R.string.weather_direction), AppUtils.getDirectionName(getContext(), currentConditionObject.optString("winddir16Point"))));

        List<JSONObject> weatherList = new ArrayList<>();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm", Locale.getDefault());
        // Times are compared as HHmm integers. At 14:25 the limit is 1425 - 300 = 1125, so today's
        // 900 entry is dropped and 1200 is kept. At 01:10 the limit is 110 - 300 = -190, so all of
        // today's entries are kept.
        int nowInt = Integer.parseInt(timeFormat.format(new Date())) - 300; // today's entries from up to three hours ago are still shown
        for (int i = 0; i < weatherArray.length(); i++) {
            JSONObject dayObject = weatherArray.optJSONObject(i);
            JSONArray hourlyArray = dayObject.optJSONArray("hourly");
            for (int j = 0; j < hourlyArray.length(); j++) {
                JSONObject hourlyObject = hourlyArray.optJSONObject(j);
                try {
                    // Each hourly entry gets its day's date so the adapters can put a day label on
                    // it.
                    hourlyObject.put("date", dayObject.opt("date"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only today's entries are filtered; every entry of the later days goes into the
                // list.
                if (i == 0) {
                    if (Integer.parseInt(hourlyObject.optString("time")) >= nowInt) {
                        weatherList.add(hourlyObject);
                    }
                } else {
                    weatherList.add(hourlyObject);
                }
            }
        }

        // Both lists scroll horizontally over the same weatherList, so position n in one list is
        // the same hour as position n in the other.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        hourlyRecycler.setLayoutManager(layoutManager);
        hourlyRecycler.setHasFixedSize(true);
        HourlyAdapter hourlyAdapter = new HourlyAdapter(weatherList);
        // This must be read before setAdapter; afterwards the adapter is never null.
        boolean firstBind = hourlyRecycler.getAdapter() == null;
        hourlyRecycler.setAdapter(hourlyAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        windRecycler.setLayoutManager(layoutManager2);
        windRecycler.setHasFixedSize(true);

        WindAdapter windAdapter = new WindAdapter(weatherList);
        windRecycler.setAdapter(windAdapter);

        // keep both lists scrolled in sync
        RecyclerView.OnScrollListener windScrollListener = new WindScrollSyncListener(this);
        RecyclerView.OnScrollListener hourlyScrollListener = new HourlyScrollSyncListener(this);

        // updateWeather runs again on each resume and on each new load, so the touch listeners are
        // added only once. The wiring is crossed: the listener on the hourly list mirrors
        // scrolling onto the wind list, and the one on the wind list mirrors it onto the hourly
        // list.
        if (firstBind) {
            hourlyRecycler.addOnItemTouchListener(new WindTouchListener(this, windScrollListener));
            windRecycler.addOnItemTouchListener(new HourlyTouchListener(this, hourlyScrollListener));
        }
    }

    /**
     * Takes latitude and longitude as its two parameters. The fragment is held through a
     * WeakReference, so a running request does not keep it reachable.
     */
    private static class WeatherLoadTask extends AsyncTask<Double, Void, JSONObject> {
        public final WeakReference<WeatherFragment> fragmentRef;

        public WeatherLoadTask(WeatherFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPreExecute() {
            // If the fragment is already gone the task is cancelled before loading is set.
            WeatherFragment fragment = fragmentRef.get();
            if (fragment == null) {
                cancel(true);
                return;
            }
            // The views exist only after onCreateView, so the loading text and spinner are skipped
            // before then.
            if (fragment.getView() != null) {
                fragment.infoText.setText(R.string.loading_weather);
                fragment.progressBar.setVisibility(View.VISIBLE);
            }
            fragment.loading = true;
        }

        @Override
        public JSONObject doInBackground(Double... doubles) {
            // Passes latitude and longitude, followed by the fixed arguments true and 2, and
            // returns the API's JSON, or null as handled in onPostExecute.
            return TorrarexApi.apiInstance.loadWeather(doubles[0], doubles[1], true, 2);
        }

        @Override
        public void onPostExecute(JSONObject weatherJsonObject) {
            // If the fragment is gone, the result is dropped.
            WeatherFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            if (weatherJsonObject != null) {
                JSONObject dataObject = weatherJsonObject.optJSONObject("data");
                // An error response has the form data.error[0].msg. The message is logged, and
                // weatherJson keeps its previous value.
                if (dataObject.has("error")) {
                    JSONArray array = dataObject.optJSONArray("error");
                    JSONObject errObject = array.optJSONObject(0);
                    Log.w(TAG, errObject.optString("msg"));
                    fragment.infoText.setText(R.string.error);
                } else { // alles ok
                    fragment.weatherJson = weatherJsonObject;
                    // The result is stored even when the fragment is not added, so onResume can
                    // draw it later.
                    if (fragment.isAdded()) {
                        fragment.updateWeather(weatherJsonObject);
                    }
                }
            } else {
                Log.w(TAG, "response null");
                fragment.infoText.setText(R.string.error_no_internet);
            }
            // Both the error path and the success path end here, so the spinner is hidden and a
            // new load is allowed again.
            fragment.progressBar.setVisibility(View.GONE);
            fragment.loading = false;
        }
    }

    /**
     * Removes itself once the list comes to rest, so a mirroring listener added on touch down
     * lasts for one gesture, fling included.
     */
    static class IdleScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this);
            }
        }
    }

    /**
     * Item touch listeners only get onTouchEvent after intercepting. This class never intercepts
     * (it returns false), so the RecyclerView keeps handling the gesture, and it passes each event
     * on itself, but only while the touched list is idle.
     */
    static class ScrollInterceptor extends RecyclerView.SimpleOnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                onTouchEvent(recyclerView, e);
            }
            return false;
        }
    }

    /**
     * An inner class, so it can use the fragment's getString, getContext, dateFormat and
     * dayFormat.
     */
    class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.HourlyViewHolder> {
        public final List<JSONObject> items;

        public HourlyAdapter(List<JSONObject> items) {
            this.items = items;
        }

        @Override
        public HourlyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather_hourly, parent, false);
            return new HourlyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HourlyViewHolder h, int position) {
            JSONObject hourlyObject = items.get(position);
            h.temperatureText.setText(String.format(WeatherFragment.this.getString(R.string.weather_degree), hourlyObject.optString("tempC")));
            String time = hourlyObject.optString("time");
            int timeInt = Integer.parseInt(time);
            // The icon uses the entry's own HHmm time, with day from 800 up to 1999. For example,
            // 2100 gets the night icon.
            h.weatherIcon.setIconResource(AppUtils.getWeatherDescription(WeatherFragment.this.getContext(), hourlyObject.optString("weatherCode"), timeInt >= 800 && timeInt < 2000));
            h.infoText.setText(String.format("%s hPa\n%s mm\n%s km", hourlyObject.optString("pressure"), hourlyObject.optString("precipMM"), hourlyObject.optString("visibility")));
            // Left-pads the time to four digits: "900" becomes "0000900", substring(3) gives
            // "0900", and the next line makes it "09:00". "0" becomes "00:00", and "1200" becomes
            // "12:00".
            String timeCorrected = "0000".concat(time).substring(time.length());
            time = new StringBuilder(timeCorrected).insert(2, ":").toString(); // Time "09:00"
            try {
                String dateStr = hourlyObject.optString("date");
                // The date is the one copied in during updateWeather. If it fails to parse, only
                // the time is shown.
                Date date = dateFormat.parse(dateStr);
                String dayStr = dayFormat.format(date);
                h.timeText.setText(String.format("%s\n%s", dayStr, time));
            } catch (ParseException e) {
                h.timeText.setText(time);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class HourlyViewHolder extends RecyclerView.ViewHolder {
            public final TextView temperatureText;
            public final WeatherIconView weatherIcon;
            public final TextView infoText; // hPa, precipMM, visibility(km)
            public final TextView timeText;

            HourlyViewHolder(View v) {
                super(v);

                temperatureText = (TextView) v.findViewById(R.id.textView_temperature);
                weatherIcon = (WeatherIconView) v.findViewById(R.id.weatherIconView);
                infoText = (TextView) v.findViewById(R.id.textView_info);
                timeText = (TextView) v.findViewById(R.id.textView_time);
            }
        }
    }

    /**
     * Reads the same list as HourlyAdapter, so both lists have the same item count and order.
     */
    class WindAdapter extends RecyclerView.Adapter<WindAdapter.WindViewHolder> {
        public final List<JSONObject> items;

        public WindAdapter(List<JSONObject> items) {
            this.items = items;
        }

        @Override
        public WindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather_wind_hourly, parent, false);
            return new WindViewHolder(view);
        }

        @Override
        public void onBindViewHolder(WindViewHolder h, int position) {
            JSONObject hourlyObject = items.get(position);
            // The bearing icon is turned half a turn from winddirDegree, as with the header arrow.
            h.bearingIcon.setRotation(Float.parseFloat(hourlyObject.optString("winddirDegree")) + 180.0f);
            // Shows the Beaufort number, or "-" when no scale value is found for the speed.
            Pair<Integer, String> beaufortScale = AppUtils.getBeaufortScale(WeatherFragment.this.getContext(), Integer.parseInt(hourlyObject.optString("windspeedKmph")));
            h.speedText.setText(beaufortScale != null ? String.valueOf(beaufortScale.first) : "-");
            String time = hourlyObject.optString("time");
            // Uses the same four-digit padding as HourlyAdapter, e.g. "600" becomes "06:00".
            String timeCorrected = "0000".concat(time).substring(time.length());
            time = new StringBuilder(timeCorrected).insert(2, ":").toString(); // Time "09:00"
            try {
                String dateStr = hourlyObject.optString("date");
                Date date = dateFormat.parse(dateStr);
                String dayStr = dayFormat.format(date);
                h.timeText.setText(String.format("%s\n%s", dayStr, time));
            } catch (ParseException e) {
                h.timeText.setText(time);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class WindViewHolder extends RecyclerView.ViewHolder {
            public final ImageView bearingIcon;
            public final TextView speedText;
            public final TextView timeText;

            WindViewHolder(View v) {
                super(v);
                bearingIcon = (ImageView) v.findViewById(R.id.imageView_bearing);
                speedText = (TextView) v.findViewById(R.id.textView_weather_wind_speed);
                timeText = (TextView) v.findViewById(R.id.textView_time);
            }
        }
    }
}
