/*
 * Builds an about screen: onCreate inflates the layout, installs the toolbar with an up arrow,
 * fills in the version label and gives each of ten text views its own click listener, each built
 * with this activity. An options menu adds one item that opens the OSS license list activity. The
 * CustomTabsHelper field is created in onCreate, bound in onStart and unbound in onStop, so it
 * stays bound only while the activity is visible.
 */
package de.lordenor.masteryachting.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import app.CustomTabsHelper;
import app.listeners.BookOutletLinkListener;
import app.listeners.BookLinkListener;
import app.listeners.BookManagerLinkListener;
import app.listeners.UsedBooksLinkListener;
import app.listeners.BookMarketplaceLinkListener;
import app.listeners.CompanyMapsClickListener;
import app.listeners.CompanyWebsiteClickListener;
import app.listeners.EbayServiceLinkListener;
import app.listeners.DeveloperMapsClickListener;
import app.listeners.DeveloperWebsiteClickListener;

import de.lordenor.masteryachting.R;

public class AboutActivity extends AppCompatActivity {

    private static final String TAG = AboutActivity.class.getSimpleName();

    /**
     * Created in onCreate, which always runs before onStart, so bindService and unbindService
     * never find this field null.
     */
    public CustomTabsHelper tracker;
    public TextView companyAddress;
    public TextView companyWebsite;
    public TextView partnerAddress;
    public TextView partnerWebsite;

    public TextView bookshop;
    public TextView buchfreund;
    public TextView achtungBuecher;
    public TextView booklink;
    public TextView ebayService;
    public TextView buchhai;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        tracker = new CustomTabsHelper();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns non-null here only because setSupportActionBar ran first;
        // swapping the two steps would throw a NullPointerException.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.about_masteryachting);

        TextView version = findViewById(R.id.version);
        version.setText("2.1.2");

        // All ten views are looked up before any listener is attached; findViewById returns null
        // for an id that activity_about lacks, and the setOnClickListener calls below would then
        // throw.
        companyAddress = findViewById(R.id.address_wh_gmbh);
        companyWebsite = findViewById(R.id.website);
        partnerAddress = findViewById(R.id.address_my_gmbh);
        partnerWebsite = findViewById(R.id.my_website);

        bookshop = findViewById(R.id.whbook);
        buchfreund = findViewById(R.id.buchfreund);
        achtungBuecher = findViewById(R.id.achtungBuecher);
        booklink = findViewById(R.id.booklink);
        ebayService = findViewById(R.id.ebayService);
        buchhai = findViewById(R.id.buchhai);

        // Every listener gets this activity as its only argument, so each link handler runs
        // against the live activity.
        companyAddress.setOnClickListener(new CompanyMapsClickListener(this));
        companyWebsite.setOnClickListener(new CompanyWebsiteClickListener(this));
        partnerAddress.setOnClickListener(new DeveloperMapsClickListener(this));
        partnerWebsite.setOnClickListener(new DeveloperWebsiteClickListener(this));

        bookshop.setOnClickListener(new BookManagerLinkListener(this));
        buchfreund.setOnClickListener(new UsedBooksLinkListener(this));
        achtungBuecher.setOnClickListener(new BookOutletLinkListener(this));
        booklink.setOnClickListener(new BookLinkListener(this));
        ebayService.setOnClickListener(new EbayServiceLinkListener(this));
        buchhai.setOnClickListener(new BookMarketplaceLinkListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_about, menu);
        // The base implementation returns true, which is what lets the inflated menu be shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_oss is handled here; any other id, such as the toolbar's up arrow, goes to
        // super.
        switch(item.getItemId()) {
            case R.id.action_oss:
                Intent intent = new Intent(this, OssLicensesMenuActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unbindService in onStop; moving one call without the other would leave the
        // helper bound after the screen is hidden, or unbind a helper that was never bound.
        tracker.bindService(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        tracker.unbindService(this);
    }

}
