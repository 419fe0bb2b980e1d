package prinelio.com.edentv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/**
 * Stand-in for the channel's site (news-channel.example, personal-blog.example) and for the
 * YouTube Data API v3 search, which can't be reached here: an HTTP server on 127.0.0.1 that
 * answers each request with the file of its folder at the request's path, whatever the host (a
 * path that ends in / gets that folder's "index" file). The file at the search path is a video
 * list, one "videoId TAB title TAB thumbnail address" a line: it is answered in the API's JSON
 * shape with the entries whose title holds all the request's q words.
 */
public class SiteLocal implements HttpHandler {
	static final String SEARCH = "/youtube/v3/search";
	private static SiteLocal site;
	private final File folder;
	private final HttpServer server;

	SiteLocal(File folder) throws Exception {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	/**
	 * Starts the stand-in on stubs/sample, once, and points the app at it: the JVM's http proxy
	 * for the feeds and the site, JsonParser.url for the video service.
	 */
	static synchronized void pointApp() throws Exception {
		if (site == null)
			site = new SiteLocal(new File("stubs/sample"));
		String port = String.valueOf(site.server.getAddress().getPort());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		JsonParser.url = JsonParser.url.replace("https://www.googleapis.com", "http://127.0.0.1:" + port);
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Override
	public void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			File file = new File(folder, path.endsWith("/") ? path + "index" : path);
			if (!file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = path.equals(SEARCH) ? search(file, exchange.getRequestURI().getRawQuery()).getBytes("UTF-8")
					: Files.readAllBytes(file.toPath());
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	private static String search(File list, String query) throws Exception {
		String q = "";
		for (String parameter : String.valueOf(query).split("&"))
			if (parameter.startsWith("q="))
				q = URLDecoder.decode(parameter.substring(2), "UTF-8").toLowerCase();
		JSONArray items = new JSONArray();
		for (String line : Files.readAllLines(list.toPath())) {
			String[] video = line.split("\t");
			boolean holds = true;
			// Every q word must occur in the title as plain text, so an empty or missing q matches
			// every line. YouTube's own search ranks by relevance instead.
			for (String word : q.split(" "))
				holds &= video[1].toLowerCase().contains(word);
			if (holds)
				items.put(new JSONObject().put("id", new JSONObject().put("kind", "youtube#video").put("videoId", video[0]))
						.put("snippet", new JSONObject().put("title", video[1]).put("thumbnails",
								new JSONObject().put("high", new JSONObject().put("url", video[2])))));
		}
		// Only kind and items are sent. The real response also carries etag and pageInfo.
		return new JSONObject().put("kind", "youtube#searchListResponse").put("items", items).toString();
	}
}
