package prinelio.com.edentv;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The items of an RSS feed, in the feed's order. It travels whole to DetailActivity in a Bundle.
 */
public class RSSFeed implements Serializable {
	/**
	 * Every field must stay Serializable, because the feed is put whole into an intent.
	 */
	private ArrayList<RSSItem> items = new ArrayList<>();

	public void addItem(RSSItem item) {
		items.add(item);
	}

	/**
	 * A pos out of range throws IndexOutOfBoundsException.
	 */
	public RSSItem getItem(int pos) {
		return items.get(pos);
	}

	public int getItemCount() {
		return items.size();
	}
}
