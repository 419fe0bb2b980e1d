/*
 * Robolectric tests of the home screen: the grid, the navigation drawer, the video and news lists
 * and the two-page pager. Before each test SiteLocal points the app and the home screen is opened.
 * The test then waits until the news list has its adapter, and the video list is read as already
 * filled.
 */
package prinelio.com.edentv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity home;

	@Before
	public void openHome() throws Exception {
		SiteLocal.pointApp();
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		SiteLocal.await(() -> ((ListView) home.findViewById(R.id.listView)).getAdapter() != null);
	}

	/** Robolectric draws no frames: the draw pass's computeScroll moves the drawer to its end. */
	private static void slide(DrawerLayout drawer) {
		// Four 300 ms steps give the drawer's settle animation 1.2 s in all, each followed by
		// computeScroll to apply the time that has passed.
		for (int i = 0; i < 4; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			drawer.computeScroll();
		}
	}

	private String nextScreen() {
		return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void gridShowsItsCellsAndOpensTheirScreens() {
		GridView grid = (GridView) home.findViewById(R.id.grid);
		// The first 8 cells must show listNames in order.
		for (int i = 0; i < 8; i++)
			assertEquals(home.listNames[i], ((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
		Class<?>[] screens = {Lejournal.class, Menuarticle.class, Tube.class, Edenmatin.class};
		for (int i = 0; i < screens.length; i++) {
			// Positions 1 to 4 open Lejournal, Menuarticle, Tube and Edenmatin in turn; each click
			// is checked before the next, because getNextStartedActivity takes one intent at a
			// time.
			grid.performItemClick(null, i + 1, i + 1);
			assertEquals(screens[i].getName(), nextScreen());
		}
		// Cell 0 opens no screen and only shows a toast.
		grid.performItemClick(null, 0, 0);
		assertEquals("Direct non disponible", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void drawerItemsOpenTheirScreenAndCloseTheDrawer() {
		DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
		Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
		int[] items = {R.id.matin, R.id.jt, R.id.politic, R.id.economie, R.id.sante, R.id.culture, R.id.sport, R.id.societe, R.id.tech, R.id.web};
		Class<?>[] screens = {Edenmatin.class, Lejournal.class, Fluxm.class, Fluxm.class, Fluxm.class, Fluxm.class, Fluxm.class,
				Fluxm.class, Fluxm.class, Siteweb.class};
		// in2 is the title Fluxm shows; the other screens get no in2, so it reads null.
		String[] titles = {null, null, "Politique", "Economie", "Santé", "Cultures", "Sports", "Société", "Technologie", null};
		for (int i = 0; i < items.length; i++) {
			// The drawer is opened without animation before each item, so each check starts from
			// an open drawer.
			drawer.openDrawer(GravityCompat.START, false);
			menu.performIdentifierAction(items[i], 0);
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(titles[i], started.getStringExtra("in2"));
			slide(drawer);
			assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		}
		menu.performIdentifierAction(R.id.politic, 0);
		// The politics item passes its feed address as in.
		assertEquals("http://personal-blog.example/blog/do/rss.xml", shadowOf(home).getNextStartedActivity().getStringExtra("in"));

		drawer.openDrawer(GravityCompat.START, false);
		// Back with the drawer open closes the drawer and doesn't finish the home screen.
		home.onBackPressed();
		slide(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertFalse(home.isFinishing());
	}

	@Test
	public void videosAreListedAndATapPlaysOne() {
		ListView videos = (ListView) home.findViewById(R.id.listVideo);
		assertEquals(3, videos.getCount());
		assertEquals("Le journal du soir", ((Video) videos.getItemAtPosition(0)).getTitle());
		videos.performItemClick(null, 1, 1);
		Intent play = shadowOf(home).getNextStartedActivity();
		assertEquals(FullscreenDemoActivity.class.getName(), play.getComponent().getClassName());
		// Row 1's video id is what FullscreenDemoActivity receives as video.
		assertEquals("vid-matin-1", play.getStringExtra("video"));
	}

	@Test
	public void aReplyWithAnIncompleteItemKeepsTheItemsBeforeIt() {
		// parsingJson is called directly on a reply with a broken item: the 4 items before it are
		// kept.
		ArrayList<Video> videos = home.parsingJson("http://news-channel.example/incomplete.json");
		assertEquals(4, videos.size());
		assertEquals("vid-a", videos.get(0).getVideoId());
		assertEquals("vid-journal-1", videos.get(1).getVideoId());
	}

	@Test
	public void newsAreListedAndATapOpensTheArticle() {
		ListView news = (ListView) home.findViewById(R.id.listView);
		assertEquals(3, news.getCount());
		TextView title = (TextView) news.getAdapter().getView(0, null, news).findViewById(R.id.title);
		assertEquals("Le budget voté", title.getText().toString());
		news.performItemClick(null, 2, 2);
		Intent detail = shadowOf(home).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		// Tap position 2 is passed as pos, with that item's link as url and the whole 3-item feed.
		assertEquals(2, detail.getIntExtra("pos", -1));
		assertEquals("http://news-channel.example/saison/", detail.getStringExtra("url"));
		assertEquals(3, ((RSSFeed) detail.getSerializableExtra("feed")).getItemCount());
	}

	@Test
	public void pagerShowsItsTwoTitledPages() {
		ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("A LA UNE", pager.getAdapter().getPageTitle(0));
		assertEquals("MOOVIES", pager.getAdapter().getPageTitle(1));
		// The tag follows FragmentPagerAdapter's android:switcher:<pager id>:<position> form,
		// which finds page 0.
		FirstFragment first = (FirstFragment) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
		// FirstFragment shows page + " - " + title, so page 0 titled "Page # 0" reads "0 - Page #
		// 0".
		assertEquals("0 - Page # 0", ((TextView) first.getView()).getText().toString());
	}
}
