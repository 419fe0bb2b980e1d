/*
 * Lists YouTube search results and plays the tapped one. onCreate asks for JsonParser.url plus
 * words() in a background task, which fills videos with each result's title, high thumbnail and
 * id. onPostExecute then hands that same list to a VideoAdapter, so a click's position indexes
 * videos directly. Subclasses change only title() and words().
 */
package prinelio.com.edentv;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import prinelio.com.edentv.Adapter.VideoAdapter;

import java.util.ArrayList;

/**
 * The channel's videos (MOOVIES); tapping one plays it. Lejournal and Edenmatin list their show's
 * videos through words().
 */
public class Tube extends AppCompatActivity implements AdapterView.OnItemClickListener {
	ArrayList<Video> videos = new ArrayList<>();
	ListView l;

	protected String title() {
		return "MOOVIES";
	}

	/** The search words added to JsonParser.url, URL-encoded. */
	protected String words() {
		// With this empty default the search is the plain one; Lejournal's "&q=journal" is
		// appended to the end of JsonParser.url instead.
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listviewarticle);
		Fluxm.initToolBar(this, title());
		l = (ListView) findViewById(android.R.id.list);
		l.setOnItemClickListener(this);
		new AsyncTask<String, Void, Void>() {
			@Override
			protected Void doInBackground(String... address) {
				// Read as MainActivity.parsingJson reads them: a missing key ends the list there.
				try {
					JSONArray items = new JsonParser().getJsonFromYoutube(address[0]).getJSONArray("items");
					for (int i = 0; i < items.length(); i++) {
						JSONObject snippet = items.getJSONObject(i).getJSONObject("snippet");
						videos.add(new Video(snippet.getString("title"),
								snippet.getJSONObject("thumbnails").getJSONObject("high").getString("url"),
								items.getJSONObject(i).getJSONObject("id").getString("videoId")));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void rs) {
				// The adapter is set even after a failure, so the screen shows whatever was read,
				// possibly nothing, rather than staying with no adapter.
				l.setAdapter(new VideoAdapter(Tube.this, videos, getContentResolver(), getResources()));
			}
		}.execute(JsonParser.url + words());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, FullscreenDemoActivity.class);
		intent.putExtra("video", videos.get(position).getVideoId());
		startActivity(intent);
	}
}
