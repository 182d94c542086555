/*
 * Hosts a web view for the community page with JavaScript and pinch zoom enabled. The view is set
 * up in onViewCreated, but the page is not loaded here. The tab listener loads it the first time
 * its tab is selected and records that in urlLoaded. Geolocation prompts from the page are
 * answered by GeolocationChromeClient.
 */
package app.torrarex.map;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import de.lordenor.masteryachting.R;

/**
 * Torrarex Community Fragment.
 */
public class CommunityFragment extends Fragment {

    public static final String TAG = CommunityFragment.class.getSimpleName();

    public static final String COMMUNITY_URL = "https://sailing-community.example";

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static CommunityFragment newInstance() {
        Bundle arguments = new Bundle();
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The tab listener sets this after the first load, so selecting the tab again does not reload
     * the page.
     */
    public boolean urlLoaded;
    public WebView webView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_torrarex_community, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // webView must already have been assigned by onViewCreated.
        webView.saveState(outState);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        webView = view.findViewById(R.id.webView_torrarex);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Pinch zoom stays available even though the on-screen zoom buttons were turned off above.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new GeolocationChromeClient(this));
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
    }

}
