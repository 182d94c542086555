/*
 * Checks the settings screen's preference fragment: the image size list, the listener that saves
 * the chosen size, and the cache-clearing entry behind a confirmation dialog. The fragment is
 * fetched through the framework fragment manager because it holds android.preference entries.
 */
package de.lordenor.masteryachting.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import androidx.appcompat.app.AlertDialog;
import de.lordenor.masteryachting.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsActivityTest {

    @Test
    public void imageSizeIsSavedWhereTheImageScreensReadItAndTheCacheIsCleared() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idles the main looper so work posted during setup has run before the fragment is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                activity.getFragmentManager().findFragmentById(R.id.content_frame);
        ListPreference size = (ListPreference) fragment.findPreference("maxImageSize");
        // The list's default value is 1600, and the torrarexDeleteRealm entry is absent from this
        // screen.
        assertEquals("1600", size.getValue());
        assertNull(fragment.findPreference("torrarexDeleteRealm"));

        // The listener is called directly with the value 800. It must accept the value by
        // returning true and store it as an int in a separate preferences file, where the image
        // screens read it.
        assertTrue(size.getOnPreferenceChangeListener().onPreferenceChange(size, "800"));
        SharedPreferences sizes = activity.getSharedPreferences(
                activity.getString(R.string.preference_max_image_size), Context.MODE_PRIVATE);
        // The default 1600 passed to getInt makes this check fail if nothing was saved; only a
        // stored 800 passes.
        assertEquals(800, sizes.getInt(activity.getString(R.string.savedImageSize), 1600));

        SharedPreferences json = activity.getSharedPreferences(
                activity.getString(R.string.preference_jsonStrings), Context.MODE_PRIVATE);
        // commit writes synchronously, so the entry exists before the cache is cleared.
        json.edit().putString("jsonString_rewards", "{}").commit();
        Preference clear = fragment.findPreference("clearAppCache");
        clear.getOnPreferenceClickListener().onPreferenceClick(clear);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After confirming, the cached JSON entry must be gone.
        assertFalse(json.contains("jsonString_rewards"));
    }
}
