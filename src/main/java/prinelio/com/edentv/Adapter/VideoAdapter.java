/*
 * Feeds a list of Video objects to a ListView: each row is a list_item layout whose thumb picture
 * is fetched by an ImageLoader and whose title is the video's title. The row id is its position,
 * so a click's position indexes the same list the caller holds.
 */
package prinelio.com.edentv.Adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import prinelio.com.edentv.ImageLoader;
import prinelio.com.edentv.R;
import prinelio.com.edentv.Video;

import java.util.ArrayList;

/**
 * A list_item row per video: its thumbnail and its title.
 */
public class VideoAdapter extends BaseAdapter {

    private LayoutInflater myInflater;
    private ArrayList<Video> videos;
    private ImageLoader imageLoader;

    public VideoAdapter(Context c, ArrayList<Video> _videos, ContentResolver resolver, Resources resources) {
        myInflater = LayoutInflater.from(c);
        videos = _videos;
        imageLoader = new ImageLoader(c);
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Only a row the list can't recycle is inflated; a reused row is fully overwritten, since
        // the loader retags the thumb with the new address.
        if (convertView == null)
            convertView = myInflater.inflate(R.layout.list_item, viewGroup, false);
        imageLoader.DisplayImage(videos.get(i).getImageurl(), (ImageView) convertView.findViewById(R.id.thumb));
        ((TextView) convertView.findViewById(R.id.title)).setText(videos.get(i).getTitle());
        return convertView;
    }
}
