/*
 * Home screen of the app: a grid of eight section tiles, a navigation drawer of news categories, a
 * two-page view pager, a video list and an RSS article list. Startup runs as a chain: onCreate
 * builds the static UI and calls getAuthToken, whose Async task shows the progress dialog, parses
 * the video JSON into videoArrayList and binds VideoAdapter, then starts AsyncLoadXMLFeed. That
 * task fills feed, binds CustomListAdapter and dismisses the dialog. The dialog is created by the
 * first task and dismissed by the second, so the tasks must keep this order.
 */
package prinelio.com.edentv;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import prinelio.com.edentv.Adapter.MenuAdapter;
import prinelio.com.edentv.Adapter.VideoAdapter;
import prinelio.com.edentv.db.DBAlectureslide;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener, AdapterView.OnItemClickListener {

	/**
	 * Tile labels for the grid; each index pairs with the same index in listPictures in onCreate
	 * and with the same position in the grid click switch.
	 */
	String[ ] listNames ={"LIVE","JOURNAL","ACTUALITES","MOOVIES","MATIN D'EDEN","EMISSIONS","INFO D'AFRIQUE","A PROPOS"};
	ArrayList<Listemenu> listListemenu ;
	ImageView img ;
	private GestureDetector gestureScanner;
	private ViewFlipper mViewFlipper;
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private Context mContext;
	private Animation.AnimationListener mAnimationListener;
	private ProgressDialog progress;
	private static final String TAG = "MainActivity";
	/**
	 * Request code passed to the Play Services error dialog in checkPlayServices.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

	private BroadcastReceiver mRegistrationBroadcastReceiver;

	ListView lv;

	CustomListAdapter adapter;
	MyPagerAdapter adapterViewPager;
	ProgressBar pb, pb2;
	String RSSFEEDURL;
	String nvlelien, leliend;
	String[ ] listeStrings;

	/**
	 * The scroll listener writes debut and qte when the article list is scrolled to its last row.
	 */
	int i, debut, qte, j;

	Application myApp;
	GridView grid;
	InputStream is = null;

	Toolbar toolbar;

	/////////////////////////////////////// VIDEO ///////////////////
	private ListView listVideo;
	private VideoAdapter videoAdapter;
	private ArrayList< Video > videoArrayList;
	private Video vObject;
	private JsonParser parserVideo;
	private String auth_token;
	int tailleDeLaBoucle = 0;
	/**
	 * Null until AsyncLoadXMLFeed's background step assigns it; CustomListAdapter and the article
	 * click listener read it, so both are set up only after that step.
	 */
	RSSFeed feed;
	DBAlectureslide db ;
	TextView title;

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_main );
		ConnectivityManager connectMgr = ( ConnectivityManager ) getSystemService( CONNECTIVITY_SERVICE );
		Toolbar toolbar = ( Toolbar ) findViewById( R.id.toolbar );
		setSupportActionBar( toolbar );
		DrawerLayout drawer = ( DrawerLayout ) findViewById( R.id.drawer_layout );
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
				this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close );
		drawer.setDrawerListener( toggle );
		toggle.syncState( );

		NavigationView navigationView = ( NavigationView ) findViewById( R.id.nav_view );
		navigationView.setNavigationItemSelectedListener( this );

		grid = ( GridView ) findViewById( R.id.grid );
		// Order must match listNames: the loop below runs over listPictures.length and reads
		// listNames at the same index, so the two arrays must stay the same length (eight).
		Drawable[ ] listPictures = { getResources( ).getDrawable( R.drawable.monitor ), getResources( ).getDrawable( R.drawable.news ),
				getResources( ).getDrawable( R.drawable.article ), getResources( ).getDrawable( R.drawable.emissionss ),
				getResources( ).getDrawable( R.drawable.eden ), getResources( ).getDrawable( R.drawable.video ),
				getResources( ).getDrawable( R.drawable.africa ), getResources( ).getDrawable( R.drawable.information ) };
		listListemenu = new ArrayList< Listemenu >( );

		// Ids start at 1, so index 0 gives id 1 with label "LIVE" and the monitor drawable.
		for ( int i = 0; i < listPictures.length; i++ )
			listListemenu.add( new Listemenu( i + 1, listNames[ i ], listPictures[ i ] ) );
		grid.setAdapter( new MenuAdapter( getApplicationContext( ), listListemenu ) );
		grid.setOnItemClickListener( new AdapterView.OnItemClickListener( ) {
			@Override
			public void onItemClick( AdapterView< ? > parent, View v, int position, long id ) {
				// Position is the tile index: positions 1 to 4 open an activity, and positions 0,
				// 5, 6 and 7 only show a toast.
				switch ( position ) {
					case 0:
						Toast.makeText( MainActivity.this, "Direct non disponible", Toast.LENGTH_SHORT ).show( );
						break;
					case 1:
						Intent jt = new Intent( MainActivity.this, Lejournal.class );
						startActivity( jt );
						break;
					case 2:
						Intent mu = new Intent( MainActivity.this, Menuarticle.class );
						startActivity( mu );
						break;
					case 3:
						Intent tu = new Intent( MainActivity.this, Tube.class );
						startActivity( tu );
						break;
					case 4:
						Intent edm = new Intent( MainActivity.this, Edenmatin.class );
						startActivity( edm );

						break;
					case 5:
						Toast.makeText( MainActivity.this, "Emission non disponible", Toast.LENGTH_SHORT ).show( );
						break;
					case 6:
						Toast.makeText( MainActivity.this, "Non disponible", Toast.LENGTH_SHORT ).show( );
						break;
					case 7:
						Toast.makeText( MainActivity.this, "Non disponible", Toast.LENGTH_SHORT ).show( );
						break;
				}


			}

		} );
		// Two fixed pages; see MyPagerAdapter.
		adapterViewPager = new MyPagerAdapter( getSupportFragmentManager( ) );
		( ( ViewPager ) findViewById( R.id.pager ) ).setAdapter( adapterViewPager );
		parserVideo = new JsonParser( );
		videoArrayList = new ArrayList< Video >( );
		listVideo = ( ListView ) findViewById( R.id.listVideo );
		// Video row clicks are handled by this activity's own onItemClick, which indexes
		// videoArrayList.
		listVideo.setOnItemClickListener( this );
		// Starts the load chain; the video list and article list stay empty until the tasks
		// finish.
		getAuthToken( );
	}

	@Override
	public void onBackPressed( ) {
		// Back first closes an open drawer and leaves the activity only when the drawer is already
		// closed.
		DrawerLayout drawer = ( DrawerLayout ) findViewById( R.id.drawer_layout );
		if ( drawer.isDrawerOpen( GravityCompat.START ) ) {
			drawer.closeDrawer( GravityCompat.START );
		}
		else {
			super.onBackPressed( );
		}
	}

	@Override
	public boolean onNavigationItemSelected( MenuItem item ) {
		int id = item.getItemId( );
		// Category items open Fluxm with the feed address under "in" and the screen title under
		// "in2"; matin, jt and web open their own activities. An id matching no branch starts
		// nothing but still closes the drawer below.
		if ( id == R.id.matin ) {
			Intent edm = new Intent( MainActivity.this, Edenmatin.class );
			startActivity( edm );

		}
		else {
			if ( id == R.id.jt ) {
				Intent jt = new Intent( MainActivity.this, Lejournal.class );
				startActivity( jt );
			}
			else {
				if ( id == R.id.politic ) {
					Intent po = new Intent( MainActivity.this, Fluxm.class

					);
					po.putExtra( "in", "http://personal-blog.example/blog/do/rss.xml" );
					po.putExtra( "in2", "Politique" );
					startActivity( po );
				}
				else {
					if ( id == R.id.economie ) {

						Intent eco = new Intent( MainActivity.this, Fluxm.class );
						eco.putExtra( "in", "http://news-channel.example/rubrique/economie/feed/" );
						eco.putExtra( "in2", "Economie" );
						startActivity( eco );
					}
					else {
						if ( id == R.id.sante ) {
							Intent sa = new Intent( MainActivity.this, Fluxm.class );
							sa.putExtra( "in", "http://news-channel.example/rubrique/sante/feed/" );
							sa.putExtra( "in2", "Santé" );
							startActivity( sa );
						}
						else {
							if ( id == R.id.culture ) {

								Intent cu = new Intent( MainActivity.this, Fluxm.class );
								cu.putExtra( "in", "http://news-channel.example/rubrique/culture/feed/" );
								cu.putExtra( "in2", "Cultures" );
								startActivity( cu );
							}
							else {
								if ( id == R.id.sport ) {

									Intent sp = new Intent( MainActivity.this, Fluxm.class );
									sp.putExtra( "in", "http://news-channel.example/rubrique/sport/feed/" );
									sp.putExtra( "in2", "Sports" );
									startActivity( sp );
								}
								else {
									if ( id == R.id.societe ) {

										Intent so = new Intent( MainActivity.this, Fluxm.class );
										so.putExtra( "in", "http://news-channel.example/rubrique/societe/feed/" );
										so.putExtra( "in2", "Société" );
										startActivity( so );
									}
									else {
										if ( id == R.id.tech ) {
											Intent tc = new Intent( MainActivity.this, Fluxm.class );
											tc.putExtra( "in", "http://news-channel.example/rubrique/technologie/feed/" );
											tc.putExtra( "in2", "Technologie" );
											startActivity( tc );
										}
										else {
											if ( id == R.id.web ) {
												Intent tc = new Intent( MainActivity.this, Siteweb.class );
												startActivity( tc );
											}
										}
									}

								}

							}
						}

					}

				}
			}

		}
		// Reached for every item, so the drawer always closes, and returning true marks the item
		// as selected.
		DrawerLayout drawer = ( DrawerLayout ) findViewById( R.id.drawer_layout );
		drawer.closeDrawer( GravityCompat.START );
		return true;
	}

	@Override
	public void onItemClick( AdapterView< ? > parent, View view, int position, long id ) {
		// Position indexes videoArrayList, which parsingJson filled in response order; only the
		// video id is passed on, under the "video" extra.
		vObject = videoArrayList.get( position );
		String video = vObject.getVideoId( );
		Intent inFullScreenDemo = new Intent( this, FullscreenDemoActivity.class );
		inFullScreenDemo.putExtra( "video", video );
		startActivity( inFullScreenDemo );
	}

	public void getAuthToken( ) {
		new Async( ).execute( "" );
	}


	/**
	 * Fetches JSON and, for each element of "items", reads snippet.title,
	 * snippet.thumbnails.high.url and id.videoId into a Video. Results go into the shared
	 * videoArrayList, and that same list is returned. Any exception, such as a failed fetch or a
	 * missing key, is printed and stops the loop, so items parsed before it are kept. add(index,
	 * ...) appends while the list starts empty; if it already held 3 entries, index 0 would insert
	 * at the front.
	 */
	public ArrayList< Video > parsingJson( String nvlelien ) {
		JSONObject json;
		try {
			json = parserVideo.getJsonFromYoutube( nvlelien );

			Log.i( "Le retour3", "Ouverture et vidange de la base" );
			JSONArray jArray = new JSONArray( json.getString( "items" ) );
			for ( int index = 0; index < jArray.length( ); index++ ) {
				JSONObject obj = jArray.getJSONObject( index );
				JSONObject snips = obj.getJSONObject( "snippet" );
				JSONObject thumbnails = snips.getJSONObject( "thumbnails" );
				JSONObject url = thumbnails.getJSONObject( "high" );
				JSONObject idObj = obj.getJSONObject( "id" );
				String videoId = idObj.getString( "videoId" );
				String imageurl = url.getString( "url" );
				String title = snips.getString( "title" );
				vObject = new Video( title, imageurl, videoId );
				videoArrayList.add( index, vObject );
			}
		} catch ( Exception e ) {
			e.printStackTrace( );
		}
		return videoArrayList;
	}

	@Override
	protected void onStart( ) {
		Log.i( "", "Start" );
		super.onStart( );
	}

	@Override
	protected void onStop( ) {
		super.onStop( );
	}

	@Override
	protected void onDestroy( ) {
		super.onDestroy( );
	}

	@Override
	protected void onResume( ) {
		super.onResume( );
	}

	@Override
	protected void onPause( ) {
		LocalBroadcastManager.getInstance( this ).unregisterReceiver( mRegistrationBroadcastReceiver );
		super.onPause( );
	}

	/**
	 * Check the device to make sure it has the Google Play Services APK. If
	 * it doesn't, display a dialog that allows users to download the APK from
	 * the Google Play Store or enable it in the device's system settings.
	 */
	private boolean checkPlayServices( ) {
		// Returns true only on SUCCESS; both the dialog case and the unsupported-device case
		// return false, and the latter also finishes the activity.
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable( this );
		if ( resultCode != ConnectionResult.SUCCESS ) {
			if ( GooglePlayServicesUtil.isUserRecoverableError( resultCode ) ) {
				GooglePlayServicesUtil.getErrorDialog( resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST ).show( );
			}
			else {
				Log.i( TAG, "This device is not supported." );
				finish( );
			}
			return false;
		}
		return true;
	}


	/**
	 * Supplies two pages: FirstFragment with the title "A LA UNE" and SecondFragment with the
	 * title "MOOVIES".
	 */
	public static class MyPagerAdapter extends FragmentPagerAdapter {

		private static int NUM_ITEMS = 2;

		public MyPagerAdapter( FragmentManager fragmentManager ) {
			super( fragmentManager );
		}

		@Override
		public int getCount( ) {
			return MyPagerAdapter.NUM_ITEMS;
		}

		@Override
		public Fragment getItem( int position ) {
			switch ( position ) {
				case 0:
					return FirstFragment.newInstance( 0, "Page # 0" );
				case 1:
					return SecondFragment.newInstance( 1, "Page # 1" );
				default:
					// ViewPager only requests positions below getCount, which is 2, so this branch
					// is not reached while NUM_ITEMS stays 2.
					return null;
			}
		}

		@Override
		public CharSequence getPageTitle( int position ) {
			if ( position == 0 ) {
				return "A LA UNE";
			}
			else {
				if ( position == 1 ) {
					return "MOOVIES";
				}
				else {
					// Fallback title for any position past the two named pages.
					return "Page " + position;
				}
			}
		}
	}

	//##########################LISTVIEW############################
	class CustomListAdapter extends BaseAdapter {
		private LayoutInflater layoutInflater;
		public ImageLoader imageLoader;

		/**
		 * Renders one row per item of the shared feed; images load through ImageLoader, built from
		 * the application context.
		 */
		public CustomListAdapter( MainActivity activity ) {
			layoutInflater = ( LayoutInflater ) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
			imageLoader = new ImageLoader( activity.getApplicationContext( ) );
		}

		@Override
		public int getCount( ) {
			// Dereferences feed, so this adapter must not be attached before AsyncLoadXMLFeed has
			// assigned feed.
			return feed.getItemCount( );
		}

		@Override
		public Object getItem( int pos ) {
			// Returns the position itself rather than a feed item; callers read data from feed
			// directly.
			return pos;
		}

		@Override
		public long getItemId( int pos ) {
			return pos;
		}

		@Override
		public View getView( int pos, View vue, ViewGroup arg2 ) {
			// Inflates only when no recycled row is offered and otherwise reuses the old view, so
			// every branch below must set all three child views.
			if ( vue == null )
				vue = layoutInflater.inflate( R.layout.list_item, null );
			ImageView iv = ( ImageView ) vue.findViewById( R.id.thumb );
			TextView tvTitle = ( TextView ) vue.findViewById( R.id.title );
			TextView tvDate = ( TextView ) vue.findViewById( R.id.date );

			// A row whose image string is non-empty shows the thumbnail and loads it. An empty one
			// is set INVISIBLE rather than GONE, so the row keeps the thumbnail's space and the
			// text stays aligned with other rows.
			if ( !feed.getItem( pos ).getImage( ).isEmpty( ) ) {
				System.out.println( "+++++++++++++++++++++++++++++++++++++++++++++++---- " + feed.getItem( pos ).getImage( ) );

				iv.setVisibility( View.VISIBLE );
				imageLoader.DisplayImage( feed.getItem( pos ).getImage( ), iv );
				tvTitle.setText( feed.getItem( pos ).getTitle( ) );
				tvDate.setText( feed.getItem( pos ).getDate( ) );
			}
			else {
				iv.setVisibility( View.INVISIBLE );
				tvTitle.setText( feed.getItem( pos ).getTitle( ) );
				tvDate.setText( feed.getItem( pos ).getDate( ) );
			}
			return vue;
		}
	}

	/**
	 * Second stage of the startup chain; runs only after Async.onPostExecute has bound the video
	 * list.
	 */
	private class AsyncLoadXMLFeed extends AsyncTask< Void, Integer, Void > {
		@Override
		protected Void doInBackground( Void... params ) {
			DOM_Parser myParser = new DOM_Parser( );

			// Assigned on the worker thread; onPostExecute runs on the UI thread only after this
			// returns, so feed is set before any use there.
			feed = myParser.parseXml( "http://news-channel.example/feed/" );

			return null;
		}

		@Override
		protected void onPostExecute( Void rs ) {
			super.onPostExecute( rs );

			RSSFeed l = new RSSFeed( );
			for ( int i = 0; i < l.getItemCount( ); i++ ) {
				System.out.println( "************************************************************************* " + l.getItem( i ) );
			}

			lv = ( ListView ) findViewById( R.id.listView );
			lv.setVerticalFadingEdgeEnabled( true );
			adapter = new CustomListAdapter( MainActivity.this );
			lv.setAdapter( adapter );

			lv.setOnItemClickListener( new AdapterView.OnItemClickListener( ) {
				@Override
				public void onItemClick( AdapterView parent, View view, int position, long id ) {
					// Passes the whole feed serialized in a Bundle, plus the tapped position and
					// that item's link, so DetailActivity can open this item and others from the
					// same feed.
					String url = feed.getItem( position ).getLink( );
					Bundle bundle = new Bundle( );
					bundle.putSerializable( "feed", feed );
					Intent intent = new Intent( MainActivity.this, DetailActivity.class );
					intent.putExtras( bundle );
					intent.putExtra( "pos", position );
					intent.putExtra( "url", url );
					startActivity( intent );
				}
			} );
			lv.setOnScrollListener( new AbsListView.OnScrollListener( ) {
				@Override
				public void onScrollStateChanged( AbsListView view, int scrollState ) {
					// Fires when scrolling stops on the last row, after header and footer counts
					// are subtracted. With 20 items and last visible position 19, 19 >= 19 holds,
					// so debut becomes 19 and qte becomes 20.
					if ( scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ) {
						if ( ( lv.getLastVisiblePosition( ) - lv.getHeaderViewsCount( ) - lv.getFooterViewsCount( ) ) >= ( adapter
								.getCount( ) - 1 ) ) {
							debut = lv.getLastVisiblePosition( );
							qte = lv.getCount( );
							System.out.println( "..........................................................zzzzzzzzz" + qte );
						}
					}
				}

				@Override
				public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {
				}
			} );
			// Dismisses the dialog that Async.onPreExecute created; progress is non-null here only
			// because Async always runs first.
			progress.dismiss( );
		}
	}

	///////////////////////////TELECHARGEMENT xml////////////////////////

	public class Async extends AsyncTask< String, String, String > {

		/**
		 * Receives the list returned by parsingJson, which is the activity's videoArrayList object
		 * itself.
		 */
		ArrayList< Video > videolist;

		@Override
		protected void onPreExecute( ) {
			super.onPreExecute( );
			// Stored in the activity field so the later AsyncLoadXMLFeed task can dismiss it.
			progress = new ProgressDialog( MainActivity.this );
			progress.setMessage( "Loading data..." );
			progress.show( );

		}

		@Override
		protected String doInBackground( String... params ) {
			try {
				// The source address comes from the JsonParser instance created in onCreate;
				// parsingJson catches its own exceptions, so it returns the list even after a
				// failed fetch.
				videolist = parsingJson( parserVideo.url );

			} catch ( Exception e ) {
				finish( );
			}
			return null;
		}

		@Override
		protected void onPostExecute( String rs ) {
			super.onPostExecute( rs );
			try {

				// If videolist is null or listVideo is unset, the error is printed and the RSS load
				// below still starts and dismisses the progress dialog.
				videoAdapter = new VideoAdapter( MainActivity.this, videolist, getContentResolver( ), getResources( ) );

				listVideo.setAdapter( videoAdapter );
				listVideo.setFastScrollEnabled( true );
			} catch ( Exception eee ) {
				eee.printStackTrace( );
			}
			// The RSS load starts only after the video step, so the two network loads run one
			// after the other under a single progress dialog.
			AsyncLoadXMLFeed as = new AsyncLoadXMLFeed( );
			as.execute( );
		}
	}
}
