/*
 * Robolectric tests of the video screens. One test opens FullscreenDemoActivity with a "video"
 * extra and checks that its first content view is a JavaScript-enabled WebView loading that
 * video's embed address. The other points the app at the local SiteLocal server, waits for
 * Lejournal's list to fill, checks its two entries, and checks that tapping the second one starts
 * the player with that entry's id.
 */
package prinelio.com.edentv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
	@Test
	public void playerLoadsTheEmbedOfItsVideo() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenDemoActivity.class).putExtra("video", "vid-journal-1");
		FullscreenDemoActivity player = Robolectric.buildActivity(FullscreenDemoActivity.class, intent).setup().get();
		WebView web = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://www.youtube.com/embed/vid-journal-1", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void showListAsksForItsWordsAndATapPlays() throws Exception {
		// This must run before the activity is built, so that the activity's requests reach the
		// local server and not the network.
		SiteLocal.pointApp();
		Lejournal show = Robolectric.buildActivity(Lejournal.class).setup().get();
		final ListView list = (ListView) show.findViewById(android.R.id.list);
		// The list fills asynchronously, so await idles the main looper for up to ten seconds
		// until an adapter is set; if none ever is, the assertions below fail.
		SiteLocal.await(() -> list.getAdapter() != null);
		assertEquals(2, list.getCount());
		assertEquals("Le journal de midi", ((Video) list.getItemAtPosition(1)).getTitle());
		// Position 1 with id 1 selects the second entry, so its id, vid-journal-2, is the one the
		// started intent must carry.
		list.performItemClick(null, 1, 1);
		Intent play = shadowOf(show).getNextStartedActivity();
		assertEquals(FullscreenDemoActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("vid-journal-2", play.getStringExtra("video"));
	}
}
