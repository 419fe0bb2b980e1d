package prinelio.com.edentv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The channel's site in a WebView; its links open in the same view.
 */
public class Siteweb extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		Fluxm.initToolBar(this, "SITE WEB");
		WebView web = (WebView) findViewById(R.id.web);
		// Without a WebViewClient, a tapped link would leave this view for an outside browser.
		web.setWebViewClient(new WebViewClient());
		web.loadUrl("http://news-channel.example/");
	}
}
