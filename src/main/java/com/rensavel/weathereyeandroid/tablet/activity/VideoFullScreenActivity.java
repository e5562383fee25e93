/*
 * Shows one video full screen, starting from the position and play state the caller passed in as
 * intent extras. When it closes, it returns the item index, position, play state, completion flag
 * and caller orientation as the activity result. onCreate reads the extras and wires up the player
 * view, the media controller and the listeners. onResume queues the video URL onto the view 100 ms
 * later, and the prepared listener then seeks to the start position, starting playback only if the
 * caller was playing. The activity is also the controller's playback interface: each call goes to
 * the video view, with neutral defaults while the view is null.
 */
package com.rensavel.WeatherEyeAndroid.tablet.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcoveVideoView;
import com.rensavel.WeatherEyeAndroid.core.serialization.Serializer;
import com.rensavel.WeatherEyeAndroid.tablet.R;
import com.rensavel.WeatherEyeAndroid.tablet.model.VideoModel;
import com.rensavel.WeatherEyeAndroid.tablet.view.MediaControllerView;
import com.rensavel.WeatherEyeAndroid.tablet.view.MediaPlayerControl;

public class VideoFullScreenActivity extends BaseActivity implements MediaPlayerControl
{
    protected Context context;
    protected BrightcoveVideoView videoView;
    protected MediaControllerView mediaController;
    protected EventEmitter eventEmitter;
    protected ProgressBar progressBar;
    protected View loadingView;
    protected int itemIndex;
    protected VideoModel videoModel;
    protected boolean wasPlaying;
    protected int startPosition;
    protected int callerOrientation;
    /**
     * Created on the thread that builds the activity, so every runnable posted here runs on the UI
     * thread.
     */
    protected Handler handler = new Handler();
    /**
     * Set by the completion listener and cleared by startPlayback; returnResult uses it to choose
     * between the live position and play state, or zeros.
     */
    protected boolean completed = false;


    /*
     * Play the given video after a short delay.
     * 
     * @param videoItem the video to play
     */
    private void startVideo(final VideoModel videoItem)
    {
	// Runs 100 ms later rather than inline; onResume calls this on every resume.
	handler.postDelayed(new Runnable()
	{
	    public void run()
	    {
		// Create video
		videoView.add(Video.createVideo(videoItem.getUrl()));

	    }
	}, 100);
    }

    /**
     * The prepared listener also hides the spinner shown in onCreate, so whichever event comes
     * first hides it and later calls change nothing.
     */
    private void registerEventListeners()
    {

	// Hide the progress bar when the content resumes.
	eventEmitter.on(EventType.WILL_RESUME_CONTENT, new EventListener()
	{

	    @Override
	    public void processEvent(Event event)
	    {
		if (progressBar != null)
		{
		    progressBar.setVisibility(ProgressBar.GONE);
		}
	    }
	});

	// Hide the progress bar when the video starts playing.
	eventEmitter.on(EventType.DID_PLAY, new EventListener()
	{

	    @Override
	    public void processEvent(Event event)
	    {
		if (progressBar != null)
		{
		    progressBar.setVisibility(ProgressBar.GONE);
		}

	    }
	});
    }

    /**
     * If playback completed, it reports position 0 and not playing: after a finished clip the
     * caller gets 0 and false. Closed at 12000 ms while playing, it gets 12000 and true. It must
     * run before finish or super.onBackPressed, or the result is not delivered.
     */
    final void returnResult()
    {
	Intent intent = new Intent();
	intent.putExtra("ItemIndex", itemIndex);
	intent.putExtra("VideoPlayerStartPosition", !completed ? getCurrentPosition() : 0);
	intent.putExtra("VideoIsPlaying", !completed ? isPlaying() : false);
	intent.putExtra("VideoIsCompleted", completed);
	intent.putExtra("VideoCallerOrientation", callerOrientation);
	setResult(RESULT_OK, intent);
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener()
    {
	@Override
	public void onPrepared(MediaPlayer mp)
	{
	    // startPosition comes from the intent and defaults to 0; the player stays paused there
	    // unless wasPlaying is true.
	    mp.seekTo(startPosition);

	    if (progressBar != null)
	    {
		progressBar.setVisibility(ProgressBar.GONE);
	    }

	    if (wasPlaying)
	    {
		mp.start();
	    }
	}
    };

	@Override
	public boolean isLiveStream() {
		return false;
	}

	@Override
	public void seekTo(int position) {
		if (videoView != null)
	    {
		videoView.seekTo(position);
	    }
	}

	@Override
	public void startPlayback() {
	    // Clearing the flag on replay makes returnResult report the real position again.
	    completed = false;
	    if (videoView != null)
		{
		    videoView.start();
		}
	}

	@Override
	public void pausePlayback() {
	    if (videoView != null)
		{
		    videoView.pause();
		}
	}

	@Override
	public int getDuration() {
	    return (videoView != null) ? videoView.getDuration() : 0;
	}

	@Override
	public int getCurrentPosition() {
	    return (videoView != null) ? videoView.getCurrentPosition() : 0;
	}

	@Override
	public boolean isPlaying() {
	    return (videoView != null) ? videoView.isPlaying() : false;
	}

	@Override
	public void onPlaybackStarted() {
		
	}

	@Override
	public int getBufferPercentage() {
	    return (videoView != null) ? videoView.getBufferPercentage() : 0;
	}

	@Override
	public boolean canPause() {
	    return (videoView != null) ? videoView.canPause() : false;
	}

	@Override
	public boolean canSeekBackward() {
	    return (videoView != null) ? videoView.canSeekBackward() : false;
	}

	@Override
	public boolean canSeekForward() {
	    return (videoView != null) ? videoView.canSeekForward() : false;
	}

	@Override
	public boolean isFullScreen() {
		return true;
	}

	@Override
	public void exitActivity() {
		returnResult();
		finish();
	}

    @Override
    public void onBackPressed()
    {
	returnResult();
	super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	// Must come before setContentView, which would otherwise throw.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	context = this;
	super.onCreate(savedInstanceState);
	setContentView(R.layout.video_full_screen);

			// Extract the parameters
			Intent intent = getIntent();
			// onResume hands this model to startVideo, so the extra must deserialize to a model
			// with a URL.
			videoModel = Serializer.deserialize(intent.getStringExtra("VideoModel"), VideoModel.class);
			itemIndex = intent.getIntExtra("ItemIndex", 0);
			wasPlaying = intent.getBooleanExtra("VideoIsPlaying", false);
			startPosition = intent.getIntExtra("VideoPlayerStartPosition", 0);
			callerOrientation = intent.getIntExtra("VideoCallerOrientation", 0);

			// Set up the video player
			loadingView = findViewById(R.id.loadingView);
			loadingView.setVisibility(ProgressBar.GONE);
			progressBar = (ProgressBar) findViewById(R.id.progressBar);
			if (progressBar != null) {
				progressBar.setVisibility(ProgressBar.VISIBLE);
			}

			videoView = (BrightcoveVideoView) findViewById(R.id.broadcastCoreVideoView);
			// Each tap toggles the controller; returning false leaves the touch to the view as
			// well.
			videoView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (mediaController.isShowing()) {
						mediaController.hide();
					} else {
						mediaController.showDefaultTimeout();
					}
					return false;
				}
			});

			videoView.setOnPreparedListener(preparedListener);
			videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Sets the flag first so that the delayed returnResult reports a completed,
					// non-playing video.
					completed = true;
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							returnResult();
							finish();
						}
					}, 100);
				}
			});

			// Set up the media controller
			mediaController = new MediaControllerView(context);
			// The controller drives playback through this activity's MediaPlayerControl methods
			// and sits over videoContainer, with fast-forward and rewind hidden.
			mediaController.setMediaPlayer(VideoFullScreenActivity.this);
			mediaController.setAnchorView((ViewGroup) findViewById(R.id.videoContainer));
			mediaController.setFfwdRewVisible(false);
			mediaController.showDefaultTimeout();

			// The emitter only exists once the view is found, so it must be fetched after the
			// findViewById above and before registering listeners.
			eventEmitter = videoView.getEventEmitter();
			registerEventListeners();
		}

		@Override
		protected void onDestroy() {
			if (videoView != null) {
				videoView.clear();
			}
			super.onDestroy();

		}

    @Override
    protected void onPause()
    {
    // Nothing resumes playback directly; onResume calls startVideo again, and its prepared
    // listener seeks to the startPosition read from the intent.
    pausePlayback();
    super.onPause();
    }


    @Override
    protected void onResume()
    {
    	super.onResume();
	startVideo(videoModel);
    }

}
