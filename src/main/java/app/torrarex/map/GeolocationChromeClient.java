/*
 * Answers geolocation prompts from the community web view. Location is granted only to an origin
 * whose scheme, host and port match the community address, and the answer is never remembered.
 */
package app.torrarex.map;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public class GeolocationChromeClient extends WebChromeClient {


    public GeolocationChromeClient(CommunityFragment communityFragment) {
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Passing false as the last argument means the decision is not retained, so the page is
        // asked again next time.
        callback.invoke(origin, isCommunityOrigin(origin), false);
    }

    private static boolean isCommunityOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        Uri community = Uri.parse(CommunityFragment.COMMUNITY_URL);
        Uri requested = Uri.parse(origin);
        // For example, an origin with the right host but another scheme, or with an explicit port
        // the community address lacks, is refused. A null origin is refused earlier.
        return community.getScheme() != null
                && community.getScheme().equalsIgnoreCase(requested.getScheme())
                && community.getHost() != null
                && community.getHost().equalsIgnoreCase(requested.getHost())
                && community.getPort() == requested.getPort();
    }

}
