/*
 * Checks the four tables behind the db classes against an in-process database: inserting, reading
 * back, deleting one row and emptying each. An insert with a null value is expected to return -1,
 * and the lecture test shows DBAlectureslide and DBAlectureconseil reading and deleting the same
 * rows.
 */
package prinelio.com.edentv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prinelio.com.edentv.db.DBAlectureconseil;
import prinelio.com.edentv.db.DBAlectureslide;
import prinelio.com.edentv.db.DBemissiontv;
import prinelio.com.edentv.db.Dbemissionradio;

@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
	Context context = RuntimeEnvironment.getApplication();

	/** The cursor holds one row per given row: its _id, then its values in order. */
	private static void assertRows(Cursor cursor, long[] ids, String[]... rows) {
		// With no rows given, as after Truncate, only the count of zero is checked.
		assertEquals(rows.length, cursor.getCount());
		for (int r = 0; r < rows.length; r++) {
			cursor.moveToPosition(r);
			// Column 0 is _id, so the values are read from c + 1: a row {"Journal", "vid-1"} is
			// checked at columns 1 and 2.
			assertEquals(ids[r], cursor.getLong(0));
			for (int c = 0; c < rows[r].length; c++)
				assertEquals(rows[r][c], cursor.getString(c + 1));
		}
		// The helper closes each cursor it is given, so a cursor can't be used again after the
		// call.
		cursor.close();
	}

	@Test
	public void lectureTablesShareTheirRows() {
		DBAlectureslide slides = new DBAlectureslide(context).open();
		long first = slides.InsererDBAlectureslide("Journal", "vid-1");
		long second = slides.InsererDBAlectureslide("Matin", "vid-2");
		assertEquals(-1, slides.InsererDBAlectureslide(null, "vid-3"));
		assertRows(slides.recupererDBAlectureslide(), new long[] {first, second}, new String[] {"Journal", "vid-1"}, new String[] {"Matin", "vid-2"});
		DBAlectureconseil conseils = new DBAlectureconseil(context).open();
		assertRows(conseils.recupererDBAlectureslide(), new long[] {first, second}, new String[] {"Journal", "vid-1"}, new String[] {"Matin", "vid-2"});
		assertTrue(slides.SupprimerDBAlectureslide(first));
		// The row is already gone through slides, so deleting it through conseils finds nothing
		// and returns false.
		assertFalse(conseils.SupprimerDBAlectureslide(first));
		assertRows(conseils.recupererDBAlectureslide(), new long[] {second}, new String[] {"Matin", "vid-2"});
		// Emptying through one class empties what the other reads.
		slides.Truncate();
		assertRows(conseils.recupererDBAlectureslide(), new long[0]);
	}

	@Test
	public void tvProgrammesKeepTheirRows() {
		DBemissiontv tv = new DBemissiontv(context).open();
		long first = tv.Insererdebat("photo.png", "Débat", "conseil", "11/12");
		long second = tv.Insererdebat("photo2.png", "Magazine", "conseil2", "12/12");
		assertEquals(-1, tv.Insererdebat("photo.png", null, "conseil", "11/12"));
		Cursor cursor = tv.recupererdebat();
		// Column names and their order are fixed: the values of each insert come back in the order
		// they were passed.
		assertArrayEquals(new String[] {"_id", "url", "titre", "date", "lien"}, cursor.getColumnNames());
		assertRows(cursor, new long[] {first, second}, new String[] {"photo.png", "Débat", "conseil", "11/12"},
				new String[] {"photo2.png", "Magazine", "conseil2", "12/12"});
		assertTrue(tv.Supprimerdebat(first));
		// A second delete of the same id finds no row and returns false.
		assertFalse(tv.Supprimerdebat(first));
		assertRows(tv.recupererdebat(), new long[] {second}, new String[] {"photo2.png", "Magazine", "conseil2", "12/12"});
		tv.Truncate();
		assertRows(tv.recupererdebat(), new long[0]);
	}

	@Test
	public void radioProgrammesKeepTheirRows() {
		Dbemissionradio radio = new Dbemissionradio(context).open();
		long first = radio.Insererradio("photo.png", "Matinale", "conseil", "Awa", "detail", "11/12");
		long second = radio.Insererradio("photo2.png", "Soirée", "conseil2", "Kofi", "detail2", "12/12");
		// The fourth value, the author, is null here; the insert is expected to return -1 and add
		// no row, as the counts below show.
		assertEquals(-1, radio.Insererradio("photo.png", "Matinale", "conseil", null, "detail", "11/12"));
		Cursor cursor = radio.recupererradio();
		assertArrayEquals(new String[] {"_id", "url", "emission", "titre", "auteur", "lienurl", "date"}, cursor.getColumnNames());
		assertRows(cursor, new long[] {first, second}, new String[] {"photo.png", "Matinale", "conseil", "Awa", "detail", "11/12"},
				new String[] {"photo2.png", "Soirée", "conseil2", "Kofi", "detail2", "12/12"});
		assertTrue(radio.Supprimerradio(first));
		assertFalse(radio.Supprimerradio(first));
		assertRows(radio.recupererradio(), new long[] {second}, new String[] {"photo2.png", "Soirée", "conseil2", "Kofi", "detail2", "12/12"});
		radio.Truncate();
		assertRows(radio.recupererradio(), new long[0]);
	}
}
