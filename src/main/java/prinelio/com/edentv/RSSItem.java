package prinelio.com.edentv;

import java.io.Serializable;

/**
 * One item of an RSS feed; image is "" when the item has none.
 */
public class RSSItem implements Serializable {
	/**
	 * Strings only, so an item serializes along with its feed. DOM_Parser never passes null here,
	 * and image is only ever "" or a url.
	 */
	private String title, link, date, description, image;

	public RSSItem(String title, String link, String date, String description, String image) {
		this.title = title;
		this.link = link;
		this.date = date;
		this.description = description;
		this.image = image;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public String getImage() {
		return image;
	}
}
