/*
 * Click handler for the about screen that opens a fixed product page in a custom tab.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;

import de.lordenor.masteryachting.R;
import de.lordenor.masteryachting.activities.AboutActivity;

public class BookManagerLinkListener implements View.OnClickListener {

    public final AboutActivity activity;

    public BookManagerLinkListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is the localized whbook1 string resource rather than a literal.
        CustomTabsHelper.launchCustomTab(activity, Uri.parse("https://www.samplesoftware.example/produkte/samplebook.html"), activity.getString(R.string.whbook1));
    }
}
