/*
 * Hosts the settings screen: the activity's toolbar plus a PreferenceFragment built from the
 * settings XML. The fragment opens the image-size and cached-JSON preference files, shows the
 * stored maximum image size in its list preference, and connects the list, the clear-cache entry
 * and a realm entry to listener classes that receive the fragment. The activity listens to the
 * default SharedPreferences only between onResume and onPause, and only logs changes to the
 * analytics switch.
 */
package de.lordenor.masteryachting.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.listeners.ClearCachePreferenceListener;
import app.listeners.DeleteRealmPreferenceListener;
import app.listeners.ImageSizePreferenceListener;

import de.lordenor.masteryachting.R;

public class SettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SharedPreferences preferences;
    public static final String TAG = SettingsActivity.class.getSimpleName();

    public static class SettingsFragment extends PreferenceFragment{
        private SharedPreferences imageSizePrefs;
        private SharedPreferences jsonPrefs;
        private ListPreference sizePreference;
        private Preference clearCachePreference;
        private Preference realmPreference;

        /**
         * Static accessors give the listener classes, which hold the fragment, access to its
         * preferences and files.
         */
        public static ListPreference getSizePreference(SettingsFragment fragment) {
            return fragment.sizePreference;
        }

        public static SharedPreferences getImageSizePrefs(SettingsFragment fragment) {
            return fragment.imageSizePrefs;
        }

        public static SharedPreferences getJsonPrefs(SettingsFragment fragment) {
            return fragment.jsonPrefs;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings);

            // Two separate named files: one for the saved image size, and the one that
            // MasterMilesRewardsActivity also uses for its cached JSON documents.
            imageSizePrefs = getActivity().getSharedPreferences(getString(R.string.preference_max_image_size), MODE_PRIVATE);
            jsonPrefs = getActivity().getSharedPreferences(getString(R.string.preference_jsonStrings), MODE_PRIVATE);
            sizePreference = (ListPreference) findPreference("maxImageSize");

            // Stored as an int, but the list preference works with strings, so the value is
            // converted; 1600 applies when nothing has been saved yet.
            int maxSize = imageSizePrefs.getInt(getString(R.string.savedImageSize), 1600);
            sizePreference.setValue(String.valueOf(maxSize));

            clearCachePreference = findPreference("clearAppCache");
            realmPreference = findPreference("torrarexDeleteRealm");

            PreferenceCategory category = (PreferenceCategory) findPreference("misc");
            // Removing it hides the entry from the category; the Preference object is still held
            // and gets its click listener below.
            category.removePreference(realmPreference);


            sizePreference.setOnPreferenceChangeListener(new ImageSizePreferenceListener(this));
            clearCachePreference.setOnPreferenceClickListener(new ClearCachePreferenceListener(this));
            realmPreference.setOnPreferenceClickListener(new DeleteRealmPreferenceListener(this));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.settings);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The framework fragment manager is used because PreferenceFragment is a framework
        // fragment, not an androidx one.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so changes are logged only while the screen is
        // in front.
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the analytics key is handled; other keys fall through.
        switch (key) {
            case "analytics":
                // Read from the default file, the one this listener is registered on; true is used
                // when the key is absent.
                boolean analytics = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("analytics", true);
                Log.d(TAG, new StringBuilder().append("Analytics enabled: ").append(String.valueOf(analytics)).toString());
                break;
        }
    }
}
