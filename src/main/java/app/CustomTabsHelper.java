package app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.core.content.ContextCompat;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.customtabsclient.KeepAliveService;

/**
 * Opens web pages in a Custom Tab. While an activity holds the binding (onStart to onStop), the
 * browser's Custom Tabs service is connected and warmed up.
 */
public class CustomTabsHelper {
    private static final String EXTRA_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE";

    private CustomTabsServiceConnection connection;

    /**
     * Without a browser that offers Custom Tabs the page opens in a chooser titled with the given
     * name.
     */
    public static void launchCustomTab(Activity activity, Uri uri, String title) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), title));
            return;
        }

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                .build();
        customTabsIntent.intent.setPackage(packageName);
        // The browser binds to KeepAliveService, which keeps this app alive behind the tab.
        customTabsIntent.intent.putExtra(EXTRA_KEEP_ALIVE,
                new Intent().setClassName(activity.getPackageName(), KeepAliveService.class.getName()));
        customTabsIntent.launchUrl(activity, uri);
    }

    public void bindService(Activity activity) {
        if (connection != null) return;
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) return;

        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                client.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                connection = null;
            }
        };
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    public void unbindService(Activity activity) {
        if (connection == null) return;
        activity.unbindService(connection);
        connection = null;
    }
}
