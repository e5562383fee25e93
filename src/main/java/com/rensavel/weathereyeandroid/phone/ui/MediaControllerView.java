/*
 * Implements a media-control overlay: play/pause, rewind, fast-forward, next, previous, aux and
 * stop buttons plus a seek bar and two time labels, driving a MediaPlayerControl. attachTo() must
 * run first: it records the parent and inflates the controls, and only then does show() add this
 * view to that parent. show() also sends SHOW_PROGRESS to the handler and schedules FADE_OUT after
 * the timeout. Buttons, keys and seek-bar drags call the player, refresh the progress with
 * updateProgress() and restart the timeout through show(). The dragging flag stops progress
 * refreshes while the user drags.
 */
package com.rensavel.WeatherEyeAndroid.phone.ui;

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
     * Set through setMediaPlayer(); every listener and key path checks it for null, so the
     * controls do nothing until a player is attached.
     */
    MediaPlayerControl mediaPlayer;
    private Context context;
    private ViewGroup parent;
    /**
     * True from the time show() adds this view to the parent until hide() removes it; it stops
     * show() from adding the view twice.
     */
    boolean showing;
    /**
     * True while the user drags the seek bar; updateProgress() then leaves the bar and labels
     * alone so it does not fight the drag.
     */
    boolean dragging;
    /**
     * Only the AttributeSet constructor sets this to true; in that case initControllerViews()
     * leaves the fast-forward and rewind visibility as the layout defines it.
     */
    private boolean ffwdRewManaged;
    private boolean ffwdRewVisibleInitially;
    /**
     * Seek-bar scale: progress runs from 0 to 1000 whatever the media length, and updateProgress()
     * and the seek listener convert positions to and from it.
     */
    private static final int MAX_PROGRESS = 1000;
    private View controllerView;
    private ImageButton playPauseButton;
    private ImageButton ffwdButton;
    private ImageButton rewButton;
    private ImageButton nextButton;
    private ImageButton previousButton;
    private ImageButton auxButton;
    private ImageButton stopButton;
    private SeekBar seekBar;
    private TextView currentTimeView;
    TextView endTimeView;
    /**
     * Shared buffer behind formatter; stringForTime() clears it before each call, so each returned
     * string holds one time only.
     */
    StringBuilder builder;
    Formatter formatter;
    private static final int FADE_OUT = 1;
    private static final int SHOW_PROGRESS = 2;
    /**
     * Set by initControllerViews() and changed by setProgressVisibility(); it decides whether
     * touches are consumed and whether the stop-style aux button may be shown.
     */
    private boolean initialized;

    public MediaControllerView(final Context context) {
        // Delegates to the boolean constructor, which leaves ffwdRewManaged false, so
        // initControllerViews() shows or hides fast-forward and rewind according to the value
        // passed here (visible).
        this(context, true);
    }

    public MediaControllerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Stays null until makeControllerView() inflates the layout; updatePausePlayImage(),
        // updateAuxButton() and onFinishInflate() do nothing while it is null.
        controllerView = null;
        this.context = context;
        ffwdRewVisibleInitially = true;
        ffwdRewManaged = true;
    }

    public MediaControllerView(final Context context, final boolean ffwdRewVisibleInitially) {
        super(context);
        this.context = context;
        this.ffwdRewVisibleInitially = ffwdRewVisibleInitially;
    }

    /**
     * Initialize the view. Register listeners for every button and the
     * seekbar.
     */
    private void initControllerViews(final View commands) {
        // Each lookup is null-checked, so a layout without a given button only loses that control
        // and does not fail.
        playPauseButton = (ImageButton) commands
                .findViewById(R.id.mcv_pp_button);
        if (playPauseButton != null) {
            playPauseButton.requestFocus();
            playPauseButton.setOnClickListener(playPauseListener);
        }

        auxButton = (ImageButton) commands.findViewById(R.id.mcv_aux_button);
        if (auxButton != null) {
            auxButton.requestFocus();
            // The aux button runs doSkip(), which forwards to the player's onAuxClicked(), and
            // then restarts the timeout.
            auxButton.setOnClickListener(stopListener);
        }

        stopButton = (ImageButton) commands.findViewById(R.id.mcv_stop_button);
        if (stopButton != null) {
            // The stop button forwards to the player's onStopClicked() and does not call show().
            stopButton.setOnClickListener(skipNextListener);
        }

        ffwdButton = (ImageButton) commands.findViewById(R.id.mcv_ffwd_button);
        if (ffwdButton != null) {
            ffwdButton.setOnClickListener(ffwdListener);
            if (!ffwdRewManaged) {
                ffwdButton
                        .setVisibility(
                                (ffwdRewVisibleInitially) ?
                                        View.VISIBLE : View.GONE);
            }
        }

        rewButton = (ImageButton) commands.findViewById(R.id.mcv_rew_button);
        if (rewButton != null) {
            rewButton.setOnClickListener(rewListener);
            if (!ffwdRewManaged) {
                rewButton
                        .setVisibility(
                                (ffwdRewVisibleInitially) ?
                                        View.VISIBLE : View.GONE);
            }
        }
        nextButton = (ImageButton) commands.findViewById(R.id.mcv_next_button);
        if (nextButton != null) {
            nextButton.setVisibility(View.GONE);
            nextButton.setOnClickListener(nextListener);
        }
        previousButton = (ImageButton) commands
                .findViewById(R.id.mcv_prev_button);
        if (previousButton != null) {
            previousButton.setVisibility(View.GONE);
            previousButton.setOnClickListener(skipPreviousListener);
        }
        // The next and previous buttons above are hidden by default
        seekBar = (SeekBar) commands.findViewById(R.id.mcv_progress);
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(seekListener);
            // Set the range before any progress is written so values from updateProgress() are
            // read on the 0..1000 scale.
            seekBar.setMax(MAX_PROGRESS);
        }
        currentTimeView = (TextView) commands.findViewById(R.id.mcv_time);
        // The view with id mcv_time receives the duration and the one with id mcv_time_current
        // receives the position (see updateProgress()).
        endTimeView = (TextView) commands.findViewById(R.id.mcv_time_current);
        builder = new StringBuilder();
        formatter = new Formatter(builder, Locale.getDefault());
        initialized = true;
    }

    /**
     * Create a string representing the given time.
     */
    final String stringForTime(final int timeMs) {
        // Integer division drops the milliseconds. For 3,725,000 ms: 3725 s gives 5 seconds, 2
        // minutes and 1 hour, so the result is "1:02:05"; 65,000 ms has no hours and gives
        // "01:05".
        int totalSeconds = timeMs / 1000;
        final int seconds = totalSeconds % 60;
        final int minutes = (totalSeconds / 60) % 60;
        final int hours = totalSeconds / 3600;
        // The formatter appends to the shared builder, so it has to be cleared first, or the new
        // time would be added to the end of the last one.
        builder.setLength(0);
        return (hours > 0) ? formatter.format("%d:%02d:%02d", hours, minutes,
                seconds).toString() : formatter.format("%02d:%02d",
                minutes, seconds).toString();
    }

    /**
     * Disable pause or seek buttons if the stream cannot be paused or seeked.
     */
    private void updateButtonStates() {
        // This method only disables buttons and never enables them again; setEnabled() relies on
        // this by enabling first and calling this afterwards.
        if (mediaPlayer != null) {
            try {
                if (playPauseButton != null && !mediaPlayer.canPause()) {
                    playPauseButton.setEnabled(false);
                }
                if (rewButton != null && !mediaPlayer.canSeekBackward()) {
                    rewButton.setEnabled(false);
                }
                if (ffwdButton != null && !mediaPlayer.canSeekForward()) {
                    ffwdButton.setEnabled(false);
                }
            } catch (final IncompatibleClassChangeError ex) {
                // The buttons stay enabled if the interface lacks these methods.
            }
        }
    }

    private final OnClickListener playPauseListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            togglePlayPause();
            show(3000);
        }
    };

    private final OnClickListener stopListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            doSkip();
            show(3000);
        }
    };

    private final OnClickListener skipNextListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (mediaPlayer != null)
                mediaPlayer.onStopClicked();
        }
    };

    private final OnClickListener skipPreviousListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (mediaPlayer != null)
                mediaPlayer.onPreviousClicked();
        }
    };

    private final OnClickListener nextListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (mediaPlayer != null)
                mediaPlayer.onNextClicked();
        }
    };

    private final OnClickListener rewListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (mediaPlayer != null) {
                int pos = mediaPlayer.getCurrentPosition();
                // Rewinds by 5 seconds from the current position, then refreshes the bar and
                // restarts the timeout.
                pos -= 5000; // milliseconds
                mediaPlayer.seekTo(pos);
                updateProgress();
                show(3000);
            }
        }
    };

    /**
     * Copies the player's position and buffer level onto the seek bar and labels, and returns the
     * position in milliseconds, or 0 when there is no player or a drag is in progress.
     */
    final int updateProgress() {
        int position = 0;
        int duration = 0;
        if (mediaPlayer != null && !dragging) {
            position = mediaPlayer.getCurrentPosition();
            duration = mediaPlayer.getDuration();
            if (seekBar != null) {
                if (duration > 0) {
                    // Widened to long because 1000 * position would overflow an int once the
                    // position passes about 35.8 minutes. For example, 30,000 ms of 120,000 ms
                    // gives 250. A duration of 0 or less leaves the bar where it is.
                    final long pos = (long) MAX_PROGRESS * position / duration;
                    seekBar.setProgress((int) pos);
                }
                final int percent = mediaPlayer.getBufferPercentage();
                // Buffer percentage 0..100 times 10 gives the same 0..1000 scale as the main
                // progress.
                seekBar.setSecondaryProgress(percent * 10);
            }
            if (currentTimeView != null)
                currentTimeView.setText(stringForTime(duration));
            if (endTimeView != null)
                endTimeView.setText(stringForTime(position));
        }
        return position;
    }

    private final OnClickListener ffwdListener = new OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (mediaPlayer != null) {
                int pos = mediaPlayer.getCurrentPosition();
                // Fast-forwards by 15 seconds, then refreshes the bar and restarts the timeout
                // like the rewind listener.
                pos += 15000; // milliseconds
                mediaPlayer.seekTo(pos);
                updateProgress();
                show(3000);
            }
        }
    };

    protected View makeControllerView() {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view tree is inflated on each call, and initControllerViews() then points every
        // button field and listener at it.
        controllerView = inflater.inflate(
                R.layout.media_controller_view_layout, null);
        initControllerViews(controllerView);

        return controllerView;
    }

    /**
     * Show the controller on screen. It will go away
     * automatically after 3 seconds of inactivity.
     */
    public void show() {
        show(3000);
    }

    /**
     * Show the controller on screen. It will go away
     * automatically after 'timeout' milliseconds of inactivity.
     *
     * @param timeout The timeout in milliseconds. Use 0 to show
     *                the controller until hide() is called.
     */
    public void show(final int timeout) {
        // Nothing is added without a parent, so show() only attaches the view after attachTo();
        // later calls just refresh the progress and the timeout.
        if (!showing && (parent != null)) {
            updateProgress();
            if (playPauseButton != null) {
                playPauseButton.requestFocus();
            }
            updateButtonStates();
            final android.widget.FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);

            parent.addView(this, tlp);
            showing = true;
            updatePausePlayImage();
            updateAuxButton();
        }

        // Sent on every call, even when the view was already showing.
        handler.sendEmptyMessage(SHOW_PROGRESS);

        final Message msg = handler.obtainMessage(FADE_OUT);
        // With a nonzero timeout, any pending FADE_OUT is removed before the new one is queued, so
        // each interaction pushes the deadline back.
        if (timeout != 0) {
            handler.removeMessages(FADE_OUT);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    public void updateNextPreviousVisibility(final int currentItem, final int size) {
        // For an item index and list size: with currentItem 0 and size 3, previous is hidden and
        // next is shown; with currentItem 2, next is hidden. A size of 0 hides both.
        if(previousButton != null)
            previousButton.setVisibility(currentItem > 0 && size > 0 ?View.VISIBLE:View.INVISIBLE);
        if(nextButton != null)
            nextButton.setVisibility(currentItem < size - 1 && size > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Must come before show(): it stores the parent, drops any earlier inflated controls and
     * inflates a fresh set inside this frame.
     */
    public void attachTo(final ViewGroup root) {
        parent = root;
        final android.widget.FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        removeAllViews();
        final View v = makeControllerView();
        addView(v, frameParams);
    }

    public void setMediaPlayer(final MediaPlayerControl player) {
        mediaPlayer = player;
        // Has no visible effect until attachTo() has inflated the controls, because both update
        // methods check controllerView.
        updatePausePlayImage();
        updateAuxButton();
    }

    /**
     * @return whether the controller is currently visible
     */
    public boolean isShowing() {
        return showing;
    }

    /**
     * Remove the controller from the screen.
     */
    public void hide() {
        if (parent != null) {
            try {
                parent.removeView(this);
                // Stops the progress refreshes; a FADE_OUT message that is still queued is left in
                // place.
                handler.removeMessages(SHOW_PROGRESS);
            } catch (final IllegalArgumentException ex) {
                // already removed
            }
            // Reset even when the view was already detached, so a later show() adds it again.
            showing = false;
        }
    }


    /**
     * The handler receives the FADE_OUT and SHOW_PROGRESS messages that show(), hide() and the
     * seek listener post. It is created in the field initializer, so it exists before any
     * constructor body runs.
     */
    Handler handler = new MediaControllerHandler(this);

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Starts as true, so every key is consumed when no player is attached.
        boolean result = true;
        if (mediaPlayer != null) {
            final int keyCode = event.getKeyCode();
            // Only the first ACTION_DOWN of a press counts; repeats and key-ups are consumed
            // without acting, so holding a key does not toggle over and over.
            final boolean uniqueDown = event.getRepeatCount() == 0
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                    || keyCode == KeyEvent.KEYCODE_SPACE) {
                if (uniqueDown) {
                    togglePlayPause();
                    show(3000);
                    if (playPauseButton != null) {
                        playPauseButton.requestFocus();
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (uniqueDown && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    playPauseButton
                            .setImageResource(R.drawable.mcv_pause_button);
                    show(3000);
                }
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                    || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (uniqueDown && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playPauseButton.setImageResource(R.drawable.mcv_play_button);
                    show(3000);
                }
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                    || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                    || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
                // Volume keys go to the normal dispatch without calling show(), so changing the
                // volume does not bring up the controls.
                result = super.dispatchKeyEvent(event);
            } else if (keyCode == KeyEvent.KEYCODE_BACK
                    || keyCode == KeyEvent.KEYCODE_MENU) {
                if (uniqueDown) {
                    // Back and Menu hide the controls on their first down and are consumed here.
                    hide();
                }
            } else {
                // Any other key restarts the timeout and is then dispatched to the child views as
                // usual.
                show(3000);
                result = super.dispatchKeyEvent(event);
            }
        }
        return result;
    }

    public void updatePausePlayImage() {
        if (controllerView != null && playPauseButton != null
                && mediaPlayer != null) {
            playPauseButton
                    .setImageResource(mediaPlayer.isPlaying() ?
                            R.drawable.mcv_pause_button : R.drawable.mcv_play_button);
        }
    }

    public void updateAuxButton() {
        if (controllerView != null && auxButton != null && mediaPlayer != null) {
            // In "close" mode the button shows the x image and the player decides its visibility.
            // Otherwise it shows the stop image and stays invisible unless initialized is true and
            // the player allows it.
            if (mediaPlayer.isAuxButtonClose()) {
                auxButton.setImageResource(R.drawable.mcv_x_button);
                auxButton.setVisibility(mediaPlayer.isAuxButtonVisible() ?
                        View.VISIBLE : View.INVISIBLE);

            } else {
                auxButton.setImageResource(R.drawable.mcv_stop_button);
                if (initialized) {
                    auxButton.setVisibility(mediaPlayer.isAuxButtonVisible() ?
                            View.VISIBLE : View.INVISIBLE);
                } else {
                    auxButton.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onFinishInflate() {
        // Only runs setup if makeControllerView() has already built the controls; otherwise the
        // view waits for attachTo().
        if (controllerView != null) {
            initControllerViews(controllerView);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class name to accessibility services in place of FrameLayout's.
        event.setClassName(MediaControllerView.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(
            final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(MediaControllerView.class.getName());
    }


    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        boolean result = false;
        // Touches are consumed and restart the timeout only while initialized is true; after
        // setProgressVisibility(View.INVISIBLE) they pass through to the views underneath.
        if (initialized) {
            show(3000);
            result = true;
        }
        return result;
    }

    @Override
    public boolean onTrackballEvent(final MotionEvent ev) {
        show(3000);
        // Returns false, so the trackball event is still passed on after the controls are shown.
        return false;
    }

    /**
     * Enable or disable the given view.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        if (playPauseButton != null) {
            playPauseButton.setEnabled(enabled);
        }
        if (ffwdButton != null) {
            ffwdButton.setEnabled(enabled);
        }
        if (rewButton != null) {
            rewButton.setEnabled(enabled);
        }
        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }
        // Runs after the buttons are enabled so that it can disable again any control the player
        // cannot support; running it first would let enabled=true override those limits.
        updateButtonStates();
        super.setEnabled(enabled);
    }

    public void setFfwdRewVisible(final boolean visible) {
        if (ffwdButton != null) {
            ffwdButton.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
        }
        if (rewButton != null) {
            rewButton.setVisibility((visible) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setNextVisible(final boolean visible) {
        if(nextButton != null) {
            nextButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setPreviousVisible(final boolean visible) {
        if(previousButton != null) {
            previousButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setProgressVisibility(final int visibility) {
        // Only VISIBLE and INVISIBLE are applied as given; any other value, such as GONE, is
        // treated as VISIBLE.
        if (visibility == View.INVISIBLE || visibility == View.VISIBLE) {

            seekBar.setVisibility(visibility);
            endTimeView.setVisibility(visibility);
            currentTimeView.setVisibility(visibility);
            playPauseButton.setVisibility(visibility);
            auxButton.setVisibility(visibility);
            // Keeps initialized in line with the visibility of the controls, which also decides
            // whether touches are consumed.
            initialized = (visibility == View.VISIBLE);

        } else {
            seekBar.setVisibility(View.VISIBLE);
            endTimeView.setVisibility(View.VISIBLE);
            currentTimeView.setVisibility(View.VISIBLE);
            playPauseButton.setVisibility(View.VISIBLE);
            auxButton.setVisibility(View.VISIBLE);
            initialized = true;
        }
    }

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(final SeekBar bar) {
            // Shows the controls for one hour (60 * 60 * 1000 = 3,600,000 ms) so they do not fade
            // during a drag; onStopTrackingTouch() later puts back the 3-second timeout.
            show(60 * 60 * 1000);
            dragging = true;
            handler.removeMessages(SHOW_PROGRESS);
        }

        @Override
        public void onProgressChanged(final SeekBar bar, final int progress,
                                      final boolean fromuser) {
            if (mediaPlayer == null || !fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }
            final long duration = mediaPlayer.getDuration();
            // Converts the bar position back to milliseconds in long arithmetic. For example,
            // progress 500 on a 200,000 ms duration seeks to 100,000 ms. Each change during the
            // drag seeks right away.
            final long newposition = (duration * progress) / MAX_PROGRESS;
            mediaPlayer.seekTo((int) newposition);
            if (endTimeView != null)
                endTimeView.setText(stringForTime((int) newposition));
        }

        @Override
        public void onStopTrackingTouch(final SeekBar bar) {
            // Cleared before updateProgress() so that the refresh is not skipped and can show
            // where the seek landed.
            dragging = false;
            updateProgress();
            updatePausePlayImage();
            show(3000);
            // Restarts the progress messages that onStartTrackingTouch() removed.
            handler.sendEmptyMessage(SHOW_PROGRESS);
        }
    };

    final void doSkip() {
        if (mediaPlayer != null)
            mediaPlayer.onAuxClicked();
    }

    final void togglePlayPause() {
        if (mediaPlayer != null) {
            // Reads the player's state instead of a stored flag, so the button image always
            // follows the player's actual state after the toggle.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPauseButton.setImageResource(R.drawable.mcv_play_button);
            } else {
                mediaPlayer.start();
                playPauseButton.setImageResource(R.drawable.mcv_pause_button);
            }
        }
    }
}
