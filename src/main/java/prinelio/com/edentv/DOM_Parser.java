package prinelio.com.edentv;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Downloads an RSS 2.0 feed and reads its items with the DOM parser.
 */
public class DOM_Parser {
	/**
	 * Captures the src value in either quote style. src must follow whitespace, so an attribute
	 * such as data-src does not match. For example, <img class="a" src="x.png"> gives x.png.
	 */
	private static final Pattern IMG = Pattern.compile("<img[^>]*\\ssrc=[\"']([^\"']+)");

	/**
	 * A feed that can't be loaded or read gives an empty RSSFeed. An item's image is the url of
	 * its enclosure or media:content, else the src of the first img of its description, else "".
	 */
	public RSSFeed parseXml(String address) {
		RSSFeed feed = new RSSFeed();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			NodeList items;
			try (InputStream in = connection.getInputStream()) {
				// Only item elements are read; channel-level fields are ignored. The stream is
				// closed before the connection is dropped.
				items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("item");
			} finally {
				connection.disconnect();
			}
			for (int i = 0; i < items.getLength(); i++) {
				Element item = (Element) items.item(i);
				String description = text(item, "description");
				String image = attribute(item, "enclosure", "url");
				// The factory is not namespace-aware by default, so "media:content" is matched as
				// the literal prefixed tag name.
				if (image.isEmpty())
					image = attribute(item, "media:content", "url");
				Matcher img = IMG.matcher(description);
				// The description's img is only a fallback, used when neither enclosure nor
				// media:content gave a url.
				if (image.isEmpty() && img.find())
					image = img.group(1);
				feed.addItem(new RSSItem(text(item, "title"), text(item, "link"), text(item, "pubDate"), description, image));
			}
		} catch (Exception e) {
			// A failure inside the loop keeps the items already added; a failure before it leaves
			// the feed empty.
			e.printStackTrace();
		}
		return feed;
	}

	/**
	 * The first matching descendant wins, trimmed. A missing tag gives "" rather than null, so
	 * callers can call isEmpty directly.
	 */
	private static String text(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent().trim() : "";
	}

	/**
	 * DOM's getAttribute already gives "" for an absent attribute, so both misses read the same
	 * way.
	 */
	private static String attribute(Element item, String tag, String name) {
		NodeList nodes = item.getElementsByTagName(tag);
		return nodes.getLength() > 0 ? ((Element) nodes.item(0)).getAttribute(name) : "";
	}
}
