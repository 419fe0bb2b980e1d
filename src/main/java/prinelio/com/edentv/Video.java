package prinelio.com.edentv;

/**
 * One video of the channel: its title, the address of its thumbnail and its YouTube id.
 */
public class Video {
	/**
	 * FullscreenDemoActivity appends videoId to the embed address; ImageLoader fetches imageurl.
	 */
	private String title, imageurl, videoId;

	public Video(String title, String imageurl, String videoId) {
		this.title = title;
		this.imageurl = imageurl;
		this.videoId = videoId;
	}

	public String getTitle() {
		return title;
	}

	public String getImageurl() {
		return imageurl;
	}

	public String getVideoId() {
		return videoId;
	}
}
