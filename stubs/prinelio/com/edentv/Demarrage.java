package prinelio.com.edentv;

import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens MainActivity the way Android does, with Robolectric as the host and the app
 * pointed at the stand-in (SiteLocal on stubs/sample), and prints what the home screen shows.
 * Run with: mvn -B test -Dtest=Demarrage
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrage {
	@Test
	public void start() throws Exception {
		SiteLocal.pointApp();
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.grid);
		final ListView videos = (ListView) home.findViewById(R.id.listVideo);
		final ListView news = (ListView) home.findViewById(R.id.listView);
		SiteLocal.await(() -> news.getAdapter() != null);
		for (int i = 0; i < grid.getCount(); i++)
			System.out.println("Grille : " + ((Listemenu) grid.getItemAtPosition(i)).getNom());
		for (int i = 0; i < videos.getCount(); i++)
			System.out.println("Vidéo : " + ((Video) videos.getItemAtPosition(i)).getTitle());
		for (int i = 0; i < news.getCount(); i++)
			System.out.println("Actualité : " + home.feed.getItem(i).getTitle() + " (" + home.feed.getItem(i).getDate() + ")");
		assertTrue("the home screen stayed empty", grid.getCount() > 0 && videos.getCount() > 0 && news.getCount() > 0);
	}
}
