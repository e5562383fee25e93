/*
 * Builds a media control bar that, once given an anchor ViewGroup, inflates its own layout, wires
 * its buttons and seek bar to a MediaPlayerControl, attaches itself to the anchor in show and
 * detaches in hide. setAnchorView must run before show can attach anything, and setMediaPlayer
 * must run before buttons, keys and the seek bar act on playback. A Handler carries two message
 * codes: code 1 is posted with the show timeout, and code 2 is posted for progress refreshes.
 * Touches, keys and clicks call show again, so the delay restarts. Progress is mapped onto a
 * 0–1000 seek bar scale, and times print as mm:ss or h:mm:ss.
 */
package com.rensavel.WeatherEyeAndroid.tablet.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rensavel.WeatherEyeAndroid.R;

import java.util.Formatter;
import java.util.Locale;

public class MediaControllerView extends FrameLayout {

	/**
	 * Player being controlled. It is null until setMediaPlayer, and while it is null the seek,
	 * rewind, forward, options and key paths do nothing to playback.
	 */
	MediaPlayerControl mediaPlayer;

	private ViewGroup anchorView;
	private View rootView;
	private ImageButton playPauseButton;
	private ImageButton fastForwardButton;
	private ImageButton rewindButton;
	private ImageButton nextButton;
	private ImageButton previousButton;
	private ImageButton captionButton;
	private ImageButton optionsButton;

	/**
	 * When true, show returns at once, so the controller neither attaches nor posts messages; hide
	 * still works.
	 */
	protected boolean locked;

	private SeekBar progressBar;
	private TextView durationView;
	TextView positionView;
	/**
	 * Shared buffer that formatter writes into; formatTime clears it before each use.
	 */
	StringBuilder timeBuilder;
	Formatter formatter;
	boolean isShowing;
	/**
	 * Set while the user holds the seek bar thumb; updateProgress then leaves the bar and labels
	 * alone so the thumb is not pulled back to the playing position.
	 */
	boolean isDragging;

	private Context context;
	private boolean fastForwardRewindEnabled;
	/**
	 * True only from the XML constructor; bindControls applies fastForwardRewindEnabled visibility
	 * only when this is false, that is, for the two programmatic constructors.
	 */
	private boolean initialized;

	/**
	 * Receives this view; codes 1 and 2 are posted or removed from show, the seek listener and
	 * hide.
	 */
	Handler handler = new ControllerHandler(this);

	public MediaControllerView(Context context) {
		this(context, true);
	}

	public MediaControllerView(Context context, boolean fastForwardRewindEnabled) {
		super(context);
		this.context = context;
		this.fastForwardRewindEnabled = fastForwardRewindEnabled;
	}

	/**
	 * Inflation constructor: initialized is true here, so bindControls keeps the fast-forward and
	 * rewind visibility from the layout.
	 */
	public MediaControllerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rootView = null;
		this.context = context;
		fastForwardRewindEnabled = true;
		initialized = true;
		this.locked = false;
	}

	/**
	 * Toggles playback, then restarts the 3000 ms visible period.
	 */
	private View.OnClickListener playPauseListener = new View.OnClickListener() {
		public void onClick(View v) {
			togglePlayPause();

			show(3000);
		}
	};

	private View.OnClickListener nextListener = new View.OnClickListener() {
		public void onClick(View v) {
			skipNext();
			show(3000);
		}
	};

	/**
	 * Hands off to the player without calling show, so the pending hide timeout keeps running.
	 */
	private View.OnClickListener optionsListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (mediaPlayer != null) {
				mediaPlayer.showOptions();
			}
		}
	};

	private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
			if (mediaPlayer != null) {
				// Only user drags seek; setProgress calls from updateProgress arrive with fromuser
				// false and are ignored here.
				if (fromuser) {
					// Maps the 0–1000 scale to milliseconds, with long math so duration times
					// progress cannot overflow int; duration 200000 and progress 250 give 50000
					// ms.
					final long newposition = (long) mediaPlayer.getDuration() * progress / 1000L;
					mediaPlayer.seekTo((int) newposition);
					if (positionView != null) {
						positionView.setText(formatTime((int) newposition));
					}
				}
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar bar) {
			// A one-hour timeout keeps the controller up while dragging, and removing code 2 stops
			// refreshes from moving the thumb.
			show(60 * 60 * 1000);
			isDragging = true;
			handler.removeMessages(2);
		}

		@Override
		public void onStopTrackingTouch(SeekBar bar) {
			// isDragging must be cleared first, because updateProgress returns early while it is
			// set; then the normal 3000 ms timeout and the refreshes resume.
			isDragging = false;
			updateProgress();
			updatePlayPauseImage();
			show(3000);
			handler.sendEmptyMessage(2);
		}
	};

	private View.OnClickListener rewindListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (mediaPlayer != null) {
				int pos = mediaPlayer.getCurrentPosition();
				// Steps 5000 ms back from the current position.
				pos -= 5000;
				mediaPlayer.seekTo(pos);
				updateProgress();

				show(3000);
			}
		}
	};

	private View.OnClickListener forwardListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (mediaPlayer != null) {
				int pos = mediaPlayer.getCurrentPosition();
				// Steps 15000 ms ahead, three times the rewind step.
				pos += 15000;
				mediaPlayer.seekTo(pos);
				updateProgress();

				show(3000);
			}
		}
	};

	/**
	 * Looks up each control by id in the inflated view. A missing control stays null and is
	 * skipped, which is why later methods null-check the fields. Next and previous start hidden
	 * until setNextVisible or setPreviousVisible reveal them.
	 */
	private void bindControls(View view) {
		playPauseButton = (ImageButton) view.findViewById(R.id.mediacontroller_play_pause);
		if (playPauseButton != null) {
			playPauseButton.requestFocus();
			playPauseButton.setOnClickListener(playPauseListener);
		}

		captionButton = (ImageButton) view.findViewById(R.id.mediacontroller_caption);
		if (captionButton != null) {
			captionButton.requestFocus();
			captionButton.setOnClickListener(nextListener);
		}
		
		optionsButton = (ImageButton) view.findViewById(R.id.mediacontroller_options);
		if (optionsButton != null) {
			optionsButton.setOnClickListener(optionsListener);
		}

		fastForwardButton = (ImageButton) view.findViewById(R.id.mediacontroller_ffwd);
		if (fastForwardButton != null) {
			fastForwardButton.setOnClickListener(forwardListener);
			if (!initialized) {
				fastForwardButton.setVisibility(fastForwardRewindEnabled ? View.VISIBLE : View.GONE);
			}
		}

		rewindButton = (ImageButton) view.findViewById(R.id.mediacontroller_rew);
		if (rewindButton != null) {
			rewindButton.setOnClickListener(rewindListener);
			if (!initialized) {
				rewindButton.setVisibility(fastForwardRewindEnabled ? View.VISIBLE : View.GONE);
			}
		}

		nextButton = (ImageButton) view.findViewById(R.id.mediacontroller_next);
		if (nextButton != null) {
			nextButton.setVisibility(View.GONE);
		}

		previousButton = (ImageButton) view.findViewById(R.id.mediacontroller_prev);
		if (previousButton != null) {
			previousButton.setVisibility(View.GONE);
		}

		progressBar = (SeekBar) view.findViewById(R.id.mediacontroller_seekbar);
		if (progressBar != null) {
			progressBar.setOnSeekBarChangeListener(seekListener);
			// The seek bar runs 0–1000, so a position is stored as per-mille of the duration.
			progressBar.setMax(1000);
		}

		durationView = (TextView) view.findViewById(R.id.mediacontroller_duration);
		positionView = (TextView) view.findViewById(R.id.mediacontroller_position);
		// A new builder and Formatter are made on each bind, with the Formatter tied to the
		// builder and the default locale.
		timeBuilder = new StringBuilder();
		formatter = new Formatter(timeBuilder, Locale.getDefault());
	}

	/**
	 * Truncates to whole seconds and adds an hour field only when it is nonzero: 3725000 ms is
	 * 3725 s, which gives "1:02:05", and 65000 ms gives "01:05".
	 */
	final String formatTime(int milliseconds) {
		int totalSeconds = milliseconds / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		// Without this reset, text from earlier calls would come before the new result.
		timeBuilder.setLength(0);

		return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
	}

	/**
	 * Only disables the controls the player cannot support and never enables them, so setEnabled
	 * enables first and then calls this.
	 */
	private void updateButtons() {
		if (mediaPlayer != null) {
			try {
				if (playPauseButton != null && !mediaPlayer.canPause()) {
					playPauseButton.setEnabled(false);
				}

				if (rewindButton != null && !mediaPlayer.canSeekBackward()) {
					rewindButton.setEnabled(false);
				}

				if (fastForwardButton != null && !mediaPlayer.canSeekForward()) {
					fastForwardButton.setEnabled(false);
				}
			} catch (IncompatibleClassChangeError ex) {
				// We were given an old version of the interface, that doesn't
				// have the canPause/canSeekXYZ methods.
			}
		}
	}

	/**
	 * Returns the current position in ms, or 0 with no player or while dragging. A position of
	 * 30000 in 120000 gives 1000*30000/120000 = 250, and a buffer of 40% gives secondary progress
	 * 400 on the same scale.
	 */
	final int updateProgress() {
		if ((mediaPlayer == null) || isDragging) {
			return 0;
		}

		int position = mediaPlayer.getCurrentPosition();
		int duration = mediaPlayer.getDuration();
		if (progressBar != null) {
			// A duration of zero or less leaves the thumb where it is and avoids a division by
			// zero.
			if (duration > 0) {
				final long pos = 1000L * position / duration;
				progressBar.setProgress((int) pos);
			}
			int percent = mediaPlayer.getBufferPercentage();
			progressBar.setSecondaryProgress(percent * 10);
		}

		if (durationView != null) {
			durationView.setText(formatTime(duration));
		}
		
		if (positionView != null) {
			positionView.setText(formatTime(position));
		}
		return position;
	}

	/**
	 * Decides by isPlaying, then sets the image that updatePlayPauseImage would pick for the new
	 * state.
	 */
	final void togglePlayPause() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				playPauseButton.setImageResource(2130837578);
			} else {
				mediaPlayer.start();
				playPauseButton.setImageResource(2130837577);
			}
		}
	}

	final void skipNext() {
		if (mediaPlayer != null) {
			mediaPlayer.next();
		}
	}

	/**
	 * Inflates a fresh layout with no parent, keeps it as rootView and binds its controls.
	 */
	protected View createControllerView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflater.inflate(2130903109, null);

		bindControls(rootView);

		return rootView;
	}

	/**
	 * Attaches only while hidden and with an anchor set: it refreshes progress, focus and button
	 * states before adding, and the icons after. Every unlocked call, even when already showing,
	 * sends code 2. A nonzero timeout replaces any pending code 1, and a timeout of 0 leaves a
	 * pending one in place.
	 */
	public void show(int timeout) {
		if (!locked) {
			if (!isShowing) {
				if (anchorView != null) {
					updateProgress();
					if (playPauseButton != null) {
						playPauseButton.requestFocus();
					}
					updateButtons();
	
					// Fills the anchor and aligns to its bottom.
					FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
	
					anchorView.addView(this, tlp);
					isShowing = true;
	
					updatePlayPauseImage();
					updateCaptionButton();
				}
			}
	
			// keep the progress display updating
			handler.sendEmptyMessage(2);
	
			// schedule hiding after the timeout
			Message msg = handler.obtainMessage(1);
			if (timeout != 0) {
				handler.removeMessages(1);
				handler.sendMessageDelayed(msg, timeout);
			}
		}
	}

	public void showDefaultTimeout() {
		show(3000);
	}

	public boolean isShowing() {
		return isShowing;
	}

	/**
	 * Does nothing without an anchor. A view that was already removed throws
	 * IllegalArgumentException, which is caught, and isShowing is cleared either way so the next
	 * show reattaches.
	 */
	public void hide() {
		if (anchorView == null) {
			return;
		}

		try {
			anchorView.removeView(this);
			handler.removeMessages(2);
		} catch (IllegalArgumentException ex) {
			// already removed
		}
		isShowing = false;
	}

	/**
	 * With no player every key is consumed. uniqueDown is true only for the first ACTION_DOWN of a
	 * press, so repeats and key-ups are consumed without acting twice. Volume keys pass through
	 * without showing; any unlisted key shows the controller for 3000 ms and is then dispatched
	 * normally.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (mediaPlayer == null) {
			return true;
		}

		int keyCode = event.getKeyCode();
		final boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
		if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE) {
			if (uniqueDown) {
				togglePlayPause();
				show(3000);
				if (playPauseButton != null) {
					playPauseButton.requestFocus();
				}
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
			if (uniqueDown && !mediaPlayer.isPlaying()) {
				mediaPlayer.start();
				playPauseButton.setImageResource(2130837577);
				show(3000);
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
			if (uniqueDown && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				playPauseButton.setImageResource(2130837578);
				show(3000);
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
			// don't show the controls for volume adjustment
			return super.dispatchKeyEvent(event);
		} else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
			// Back and Menu are always consumed and hide the controller on the first press.
			if (uniqueDown) {
				hide();
			}
			return true;
		}

		show(3000);
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Changes nothing unless a layout has been inflated, the button is bound and a player is set.
	 */
	public void updatePlayPauseImage() {
		if (rootView != null && playPauseButton != null && mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				playPauseButton.setImageResource(2130837577);
			} else {
				playPauseButton.setImageResource(2130837578);
			}
		}
	}

	/**
	 * The caption image follows isCaptionEnabled. The options button becomes INVISIBLE, keeping
	 * its space, when the player has no options.
	 */
	public void updateCaptionButton() {
		if (rootView != null && captionButton != null && mediaPlayer != null) {
			if (mediaPlayer.isCaptionEnabled()) {
				captionButton.setImageResource(2130837576);
			} else {
				captionButton.setImageResource(2130837575);
			}
			
			optionsButton.setVisibility(mediaPlayer.hasOptions() ? View.VISIBLE : View.INVISIBLE);
		}
	}


	/**
	 * Rebinds only if setAnchorView has already created the controller layout; the XML constructor
	 * leaves rootView null.
	 */
	@Override
	public void onFinishInflate() {
		if (rootView != null) {
			bindControls(rootView);
		}
	}

	@Override
	public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		event.setClassName(MediaControllerView.class.getName());
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(MediaControllerView.class.getName());
	}
	
	/**
	 * A touch anywhere shows the controller and is consumed; a trackball event also shows it but
	 * returns false so the event carries on.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		show(3000);
		return true;
	}
	
	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		show(3000);
		return false;
	}

	/**
	 * Replaces any earlier controller layout with a newly inflated one and rebinds it, so calling
	 * this again resets button state. It only builds the layout; show does the attaching.
	 */
	public void setAnchorView(ViewGroup view) {
		anchorView = view;

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		removeAllViews();
		View v = createControllerView();
		addView(v, layoutParams);
	}

	/**
	 * Applies the flag to each bound control, then updateButtons disables any the player cannot
	 * support.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		if (playPauseButton != null) {
			playPauseButton.setEnabled(enabled);
		}
		if (fastForwardButton != null) {
			fastForwardButton.setEnabled(enabled);
		}
		if (rewindButton != null) {
			rewindButton.setEnabled(enabled);
		}
		if (progressBar != null) {
			progressBar.setEnabled(enabled);
		}
		updateButtons();
		super.setEnabled(enabled);
	}

	/**
	 * Uses INVISIBLE, which keeps the layout space, while bindControls uses GONE.
	 */
	public void setFfwdRewVisible(boolean visible) {
		if (fastForwardButton != null) {
			fastForwardButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
		if (rewindButton != null) {
			rewindButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public void setIsLocked(boolean b) {
		this.locked = b;
	}

	/**
	 * Refreshes the play/pause and caption images at once; before setAnchorView, rootView is null
	 * and both calls do nothing.
	 */
	public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
		updatePlayPauseImage();
		updateCaptionButton();
	}

	public void setNextVisible(boolean visible) {
		if (nextButton != null) {
			nextButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public void setPreviousVisible(boolean visible) {
		if (previousButton != null) {
			previousButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

}
