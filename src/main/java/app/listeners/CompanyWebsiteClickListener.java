/*
 * Click handler for the about screen that opens the company website in a custom tab.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;

import app.CustomTabsHelper;

import de.lordenor.masteryachting.activities.AboutActivity;

public class CompanyWebsiteClickListener implements View.OnClickListener {

    public final AboutActivity activity;

    public CompanyWebsiteClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is a literal, not a string resource.
        CustomTabsHelper.launchCustomTab(activity, Uri.parse("https://www.samplecharter.example/"), "Sample Charter Co.");
    }
}
