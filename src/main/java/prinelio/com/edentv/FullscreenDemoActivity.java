/*
 * Hides the status bar and plays one YouTube video in a WebView that fills the screen.
 */
package prinelio.com.edentv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Plays the YouTube video whose id is the extra "video", full screen.
 */
public class FullscreenDemoActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		WebView web = new WebView(this);
		web.getSettings().setJavaScriptEnabled(true);
		web.setWebChromeClient(new WebChromeClient());
		setContentView(web);
		web.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video"));
	}
}
