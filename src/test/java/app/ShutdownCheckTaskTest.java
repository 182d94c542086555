/*
 * Runs ShutdownCheckTask against a local BackendServer whose address is passed through the
 * "backend.url" system property, then drains the main looper so the task's main-thread results
 * take effect. With the server's shutdown flag off, neither a "shutdown" preference nor a dialog
 * may appear. With it on, the flag must be stored in the default shared preferences, and the
 * positive button of the shown dialog must start an intent for the app's store page.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AlertDialog;
import android.app.Activity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShutdownCheckTaskTest {
    private BackendServer server;
    private Activity activity;

    @Before
    public void startServer() {
        server = BackendServer.start();
        System.setProperty("backend.url", server.url());
        // A real, set-up Activity is needed because the task shows a dialog and starts an activity
        // from it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        // Clearing the property keeps this server's URL from reaching later tests in the same JVM.
        server.stop();
        System.clearProperty("backend.url");
    }

    private void check() throws Exception {
        // get() blocks until the background work finishes, and idle() then runs the posted
        // main-thread callbacks; without idle() the dialog and preference would still be unset
        // when asserted.
        new ShutdownCheckTask(activity).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flagOffDoesNothing() throws Exception {
        check();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("shutdown"));
        // getLatestDialog returns null when no dialog was shown during this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void flagOnIsStoredAndTheUpdateDialogOpensTheStore() throws Exception {
        server.setShutdown(true);
        check();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("shutdown", false));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected link is a market: URI built from the package name.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
