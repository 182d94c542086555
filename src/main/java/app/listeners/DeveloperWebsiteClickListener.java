/*
 * Click handler for the about screen that opens the developer's website in a custom tab.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;

import de.lordenor.masteryachting.activities.AboutActivity;

public class DeveloperWebsiteClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public DeveloperWebsiteClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is a literal, so it is not translated.
        CustomTabsHelper.launchCustomTab(activity, Uri.parse("https://www.samplesoftware.example/"), "Sample Software Co.");
    }
}
