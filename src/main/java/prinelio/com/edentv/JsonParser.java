package prinelio.com.edentv;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Asks the YouTube Data API v3 for the channel's videos.
 */
public class JsonParser {
	// Placeholders: whoever publishes the app puts its channel's id and its API key here.
	static final String CHANNEL_ID = "CHANNEL_ID";
	static final String API_KEY = "API_KEY";

	/** The search of the channel's latest videos; the show lists add their q words to it. */
	public static String url = "https://www.googleapis.com/youtube/v3/search?part=snippet&type=video&order=date"
			+ "&channelId=" + CHANNEL_ID + "&key=" + API_KEY;

	/** GETs the address and returns the body of the reply. */
	public JSONObject getJsonFromYoutube(String address) throws Exception {
		// An HTTP error status makes getInputStream throw, so callers get an exception, not an
		// error body.
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try (InputStream in = connection.getInputStream()) {
			// The \A delimiter makes next() return the whole stream as one token. An empty body
			// throws NoSuchElementException.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} finally {
			connection.disconnect();
		}
	}
}
