package de.lordenor.masteryachting.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import de.lordenor.masteryachting.R;

/**
 * Plays the YouTube video whose code comes in the "youtube_video_code" extra, in the embedded
 * player page.
 */
public class YouTubeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);

        String videoCode = getIntent().getStringExtra("youtube_video_code");
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + videoCode + "?autoplay=1");
    }
}
