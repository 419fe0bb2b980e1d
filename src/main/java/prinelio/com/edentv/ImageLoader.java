package prinelio.com.edentv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures off the main thread and shows them on it, keeping those already loaded in memory.
 */
public class ImageLoader {
	/**
	 * Synchronized because pool threads write while the main thread reads. Entries are never
	 * removed.
	 */
	private Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * At most three downloads run at once; the others wait in the queue.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(3);
	private Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String address, final ImageView imageView) {
		// A recycled row keeps only the picture it was last asked for.
		imageView.setTag(address);
		// Shows the cached picture, or null, which clears the view, while a new one loads.
		imageView.setImageBitmap(cache.get(address));
		// containsKey decides, not get: an address whose decode gave null stays cached as null and
		// is not fetched again.
		if (cache.containsKey(address))
			return;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try (InputStream in = new URL(address).openStream()) {
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					cache.put(address, bitmap);
					handler.post(new Runnable() {
						@Override
						public void run() {
							// Checked on the main thread, since the view may have been recycled
							// for another address in the meantime.
							if (address.equals(imageView.getTag()))
								imageView.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
