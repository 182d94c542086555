// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity of
// play-services-oss-licenses (not served by Maven Central).
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The open-source licences screen: its title, taken from the manifest label, over one row per
 * library of the app with its licence, read from third_party_licenses.txt beside this class.
 */
public class OssLicensesMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getTitle());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        List<String> libraries = new BufferedReader(new InputStreamReader(
                getClass().getResourceAsStream("third_party_licenses.txt"), StandardCharsets.UTF_8)).lines().collect(Collectors.toList());
        ListView list = new ListView(this);
        list.addHeaderView(title, null, false);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, libraries));
        setContentView(list);
    }
}
