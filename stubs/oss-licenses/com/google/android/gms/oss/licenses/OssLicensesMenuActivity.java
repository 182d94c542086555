// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity of
// play-services-oss-licenses (not served by Maven Central).
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The open-source licences screen: shows its title, taken from the manifest label. */
public class OssLicensesMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        setContentView(title);
    }
}
