/*
 * Lists the items of one RSS feed and opens the tapped one. onCreate sets up the toolbar and the
 * list, then downloads and parses the feed in a background AsyncTask. Only onPostExecute, on the
 * main thread, stores the result in feed and attaches FeedAdapter, which reads that field on each
 * call. Clicks therefore reach the listener only once feed is set. initToolBar is shared with the
 * other screens.
 */
package prinelio.com.edentv;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Shows the feed at the extra "in" under the title "in2"; tapping an item opens DetailActivity
 * with the feed, the item's position and its link.
 */
public class Fluxm extends AppCompatActivity {
	RSSFeed feed;
	ListView l;
	ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listviewarticle);
		initToolBar(this, getIntent().getStringExtra("in2"));
		imageLoader = new ImageLoader(this);
		l = (ListView) findViewById(android.R.id.list);
		l.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent intent = new Intent(Fluxm.this, DetailActivity.class);
				// The whole feed travels as a Serializable extra, so DetailActivity can show the
				// item at pos without parsing the feed again.
				intent.putExtra("feed", feed);
				intent.putExtra("pos", position);
				intent.putExtra("url", feed.getItem(position).getLink());
				startActivity(intent);
			}
		});
		new AsyncTask<String, Void, RSSFeed>() {
			@Override
			protected RSSFeed doInBackground(String... address) {
				return new DOM_Parser().parseXml(address[0]);
			}

			@Override
			protected void onPostExecute(RSSFeed result) {
				feed = result;
				l.setAdapter(new FeedAdapter());
			}
		}.execute(getIntent().getStringExtra("in"));
	}

	/**
	 * Sets a screen's toolbar as its action bar, with the title and a back icon that finishes the
	 * screen.
	 */
	static Toolbar initToolBar(final AppCompatActivity activity, String title) {
		// The layout must already be set, because findViewById looks up R.id.toolbar in it; every
		// caller here calls this after setContentView.
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		toolbar.setTitle(title);
		activity.setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.retour);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		return toolbar;
	}

	/** A list_item row per item: thumbnail, hidden when the image is "", title and date. */
	class FeedAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return feed.getItemCount();
		}

		@Override
		public Object getItem(int pos) {
			return feed.getItem(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View vue, ViewGroup parent) {
			if (vue == null)
				vue = getLayoutInflater().inflate(R.layout.list_item, parent, false);
			RSSItem item = feed.getItem(pos);
			ImageView iv = (ImageView) vue.findViewById(R.id.thumb);
			// Visibility is set on every call because rows are recycled: a row that showed a
			// picture and is reused for an item whose image is "" must be hidden. INVISIBLE keeps
			// the thumb's space, so the texts stay in place.
			iv.setVisibility(item.getImage().isEmpty() ? View.INVISIBLE : View.VISIBLE);
			if (!item.getImage().isEmpty())
				imageLoader.DisplayImage(item.getImage(), iv);
			((TextView) vue.findViewById(R.id.title)).setText(item.getTitle());
			((TextView) vue.findViewById(R.id.date)).setText(item.getDate());
			return vue;
		}
	}
}
