/*
 * Robolectric tests of the news screens: the section list, a feed's list and its taps, the article
 * view, the site view and DOM_Parser. SiteLocal.pointApp runs before each test, and the feed tests
 * expect FEED to give three items.
 */
package prinelio.com.edentv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
	static final String FEED = "http://news-channel.example/feed/";

	@Before
	public void pointApp() throws Exception {
		SiteLocal.pointApp();
	}

	/**
	 * Sets the intent's target to the screen, then runs it through setup(), so onCreate and the
	 * rest of the start-up have happened by the time it returns.
	 */
	private static <A extends Activity> A open(Class<A> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	@Test
	public void sectionsOpenTheirFeed() {
		Menuarticle menu = Robolectric.buildActivity(Menuarticle.class).setup().get();
		ListView sections = (ListView) menu.findViewById(android.R.id.list);
		assertEquals(7, sections.getCount());
		// Position 3 of the seven sections is expected to open Fluxm with the culture feed and the
		// title Cultures.
		sections.performItemClick(null, 3, 3);
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(Fluxm.class.getName(), started.getComponent().getClassName());
		assertEquals("http://news-channel.example/rubrique/culture/feed/", started.getStringExtra("in"));
		assertEquals("Cultures", started.getStringExtra("in2"));
	}

	@Test
	public void feedScreenListsItsItemsAndATapOpensOne() throws Exception {
		Fluxm screen = open(Fluxm.class, new Intent().putExtra("in", FEED).putExtra("in2", "Sports"));
		assertEquals("Sports", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle());
		final ListView list = (ListView) screen.findViewById(android.R.id.list);
		// The adapter is attached only in Fluxm's onPostExecute, so the test waits for it before
		// counting rows.
		SiteLocal.await(() -> list.getAdapter() != null);
		assertEquals(3, list.getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("Nouvelle saison culturelle", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("Thu, 10 Dec 2026 09:00:00 +0000", ((TextView) row.findViewById(R.id.date)).getText().toString());
		// Item 2 has no picture, so its thumb is hidden; item 0 has one and shows it.
		assertEquals(View.INVISIBLE, row.findViewById(R.id.thumb).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.thumb).getVisibility());
		list.performItemClick(null, 1, 1);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("pos", -1));
		assertEquals("http://news-channel.example/finale/", detail.getStringExtra("url"));
	}

	@Test
	public void articleShowsTheItemAtPos() {
		RSSFeed feed = new DOM_Parser().parseXml(FEED);
		// The same feed is parsed here and passed in, as Fluxm does, so pos 1 must come back as
		// that item's title, date and description.
		DetailActivity article = open(DetailActivity.class, new Intent().putExtra("feed", feed).putExtra("pos", 1)
				.putExtra("url", feed.getItem(1).getLink()));
		Toolbar toolbar = (Toolbar) article.findViewById(R.id.toolbar);
		assertEquals("Finale du championnat", toolbar.getTitle());
		assertEquals("Fri, 11 Dec 2026 12:00:00 +0000", toolbar.getSubtitle());
		WebView web = (WebView) article.findViewById(R.id.web);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Le match a lieu dimanche."));
	}

	@Test
	public void siteLoads() {
		Siteweb site = Robolectric.buildActivity(Siteweb.class).setup().get();
		// Siteweb loads its fixed address straight away, in onCreate.
		assertEquals("http://news-channel.example/", shadowOf((WebView) site.findViewById(R.id.web)).getLastLoadedUrl());
	}

	@Test
	public void parserFindsEachImageAndGivesAnEmptyFeedOnFailure() {
		RSSFeed feed = new DOM_Parser().parseXml(FEED);
		assertEquals("http://news-channel.example/images/budget.png", feed.getItem(0).getImage());
		assertEquals("http://news-channel.example/images/finale.png", feed.getItem(1).getImage());
		assertEquals("", feed.getItem(2).getImage());
		// A failed or unreadable download is caught inside parseXml, which then returns the empty
		// feed it started with.
		assertEquals(0, new DOM_Parser().parseXml("http://news-channel.example/nothing/").getItemCount());
		assertEquals(0, new DOM_Parser().parseXml("http://news-channel.example/incomplete.json").getItemCount());
	}
}
