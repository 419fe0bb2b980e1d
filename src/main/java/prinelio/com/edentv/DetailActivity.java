package prinelio.com.edentv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Shows the item "pos" of the feed "feed": its title and date in the toolbar, its description's
 * HTML below, with "url", the item's link, as the base of its relative addresses.
 */
public class DetailActivity extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		// The whole feed travels in the intent. A missing pos reads as 0, the first item.
		RSSItem item = ((RSSFeed) getIntent().getSerializableExtra("feed")).getItem(getIntent().getIntExtra("pos", 0));
		Fluxm.initToolBar(this, item.getTitle()).setSubtitle(item.getDate());
		WebView web = (WebView) findViewById(R.id.web);
		// The base url lets the description's relative links and images resolve against the item's
		// own page.
		web.loadDataWithBaseURL(getIntent().getStringExtra("url"), item.getDescription(), "text/html", "UTF-8", null);
	}
}
