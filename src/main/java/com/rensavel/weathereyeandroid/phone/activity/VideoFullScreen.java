/*
 * Plays a category of videos full screen. It is started with a JSON location and category, plus an
 * item index, a start time and preroll and collapse flags taken from the intent. onCreate builds a
 * VideoListView, reads the configuration and builds a preroll mapping chain from three configured
 * parts before loading the videos. When the view asks for a preroll, the chain runs over the
 * location and the video. The non-null results become a query string that is placed into the
 * configured preroll URL and passed back to the view. When playback ends the screen closes; back
 * and collapse post a "BackPressed" analytics event.
 */
package com.rensavel.WeatherEyeAndroid.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.activity.RensavelActivity;
import com.rensavel.WeatherEyeAndroid.core.mapping.BuildStep;
import com.rensavel.WeatherEyeAndroid.core.mapping.MappingCallback;
import com.rensavel.WeatherEyeAndroid.core.mapping.MappingChain;
import com.rensavel.WeatherEyeAndroid.core.mapping.MappingResult;
import com.rensavel.WeatherEyeAndroid.core.mapping.MappingRunner;
import com.rensavel.WeatherEyeAndroid.core.event.ActivityHost;
import com.rensavel.WeatherEyeAndroid.core.event.AnalyticsEvent;
import com.rensavel.WeatherEyeAndroid.core.event.EventBus2;
import com.rensavel.WeatherEyeAndroid.core.json.JsonUtils;
import com.rensavel.WeatherEyeAndroid.core.model.LocationModel;
import com.rensavel.WeatherEyeAndroid.core.model.data.VideoCategoryModel;
import com.rensavel.WeatherEyeAndroid.core.model.data.VideoModel;
import app.time.StringUtils2;
import com.rensavel.weathereyeandroid.core.setting.IConfiguration;
import com.rensavel.WeatherEyeAndroid.phone.ui.VideoPlayerListener;
import com.rensavel.WeatherEyeAndroid.phone.ui.VideoListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoFullScreen extends RensavelActivity implements ActivityHost, VideoPlayerListener
{
	protected Context context;
	protected VideoListView videoListView;
	protected LocationModel location;
	protected VideoCategoryModel videoCategory;
	protected int itemIndex;
	/**
	 * Passed to loadVideos as !prerollPlayed, so a preroll is requested only when one has not
	 * already played.
	 */
	protected boolean prerollPlayed;
	protected boolean showCollapseExpand;
	protected MappingChain prerollAdManager;
	protected IConfiguration configuration;

	@Override
	public void exit()
	{
		finish();
	}

	@Override
	public void onPlaybackEnded(int duration)
	{
		closeScreen();
	}

	@Override
	public void onPrerollRequested(VideoModel video)
	{
		// The keys "Location" and "Video" are the inputs the mapping chain receives.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Location", location);
		params.put("Video", video);

		MappingRunner.run(params, prerollAdManager, new MappingCallback<MappingResult>(){

			@Override
			public void onMapped(String srcClientId, MappingResult source)
			{
				List<String> queryItems = new ArrayList<String>();
				for(Map.Entry<String, ?> entry : source.getParameters().entrySet())
				{
					// Entries with null values are dropped. For example, {a=1, b=null, c=x} joins
					// to "a=1&c=x", with each value written in its string form.
					if(entry.getValue()!=null)
					{
						queryItems.add(entry.getKey() + "=" + entry.getValue());
					}
				}
				String queryStr=StringUtils2.join(queryItems.toArray(), "&");
				// String.replace substitutes the query string for every occurrence of "{0}" in the
				// configured URL.
				String playUrl = configuration.getVideoConfig().getPrerollAd().getPrerollAdUrl().replace("{0}", queryStr);
				videoListView.playPreroll(playUrl);
			}

		});
	}

	public void closeScreen()
	{
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		context = this;
		// requestWindowFeature must run before setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent intent = getIntent();
		String categoryStr = null;
		String locationStr = null;
		
		if (intent != null)
		{
			categoryStr = intent.getStringExtra("VideoList");
			locationStr = intent.getStringExtra("LocationModel");
		}

		location = JsonUtils.fromJson(locationStr, LocationModel.class);
		videoCategory = JsonUtils.fromJson(categoryStr, VideoCategoryModel.class);

		itemIndex = intent.getIntExtra("ItemIndex", 0);
		prerollPlayed = intent.getBooleanExtra("VideoPrerollPlayed", false);
		showCollapseExpand = intent.getBooleanExtra("VideoShowCollapseExpand", false);
		int startTime = intent.getIntExtra("VideoStartTime", 0);

		videoListView = new VideoListView(context, this, R.layout.video_item_view, true,showCollapseExpand, null);
		setContentView(videoListView.getContentView());
		configuration = ((RensavelApplication)getApplicationContext())
				.getConfigurationManager().getConfiguration();

		// The chain is assigned before loadVideos, so it is already in place if the view requests
		// a preroll.
		prerollAdManager = new BuildStep(configuration.getVideoConfig().getPrerollAd().getPrerollAdMaps().getMapper(),
				configuration.getVideoConfig().getPrerollAd().getPrerollAdMaps().getAssigner(),
				configuration.getVideoConfig().getPrerollAd().getPrerollAdMaps().getBuilder());
		videoListView.loadVideos(videoCategory, true, !prerollPlayed, itemIndex, startTime);

		registerVideoView(videoListView);

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCollapse()
	{
		// Playback is stopped before the back event is posted.
		if (videoListView != null)
		{
			videoListView.stopPlayback();
		}
		EventBus2.post(new AnalyticsEvent(this, "BackPressed"));
	}

	@Override
	public Context getContext()
	{
		return context;
	}

	@Override
	public String getScreenName()
	{
		return VideoFullScreen.class.getSimpleName();
	}

	@Override
	public void onResult(Bundle bundle) {

	}

	@Override
	public void onExpand() {

	}

	/**
	 * super.onBackPressed is not called, so the default finish does not happen here; only the
	 * analytics event is posted.
	 */
	@Override
	public void onBackPressed() {
		EventBus2.post(new AnalyticsEvent(this, "BackPressed"));
	}
}
