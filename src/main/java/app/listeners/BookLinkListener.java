/*
 * Click handler for the about screen that opens a fixed product web page in a custom tab.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.AboutActivity;

public class BookLinkListener implements View.OnClickListener {

    public final AboutActivity activity;

    public BookLinkListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tab title comes from a string resource, so it follows the app's language.
        CustomTabsHelper.launchCustomTab(activity, Uri.parse("https://www.samplesoftware.example/produkte/booklink.html"), activity.getString(R.string.bookLink));
    }
}
