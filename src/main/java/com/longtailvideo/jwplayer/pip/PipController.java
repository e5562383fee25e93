/*
 * Connects a video player to Android picture-in-picture (PiP). Calling attach with an activity
 * registers this object on the playback and ad event buses and registers a broadcast receiver for
 * the package-named action and CLOSE_SYSTEM_DIALOGS; calling attach with null undoes those
 * registrations. Player callbacks record playerState and rebuild three PiP remote actions (rewind,
 * current state, forward) whose intents carry an int state code, and the receiver maps that code
 * back to play, pause, rewind or fastForward. enterPipMode fills aspect and source hints, hides
 * the player UI, enters PiP and sends an "open" trigger through the JavaScript bridge.
 */
package com.longtailvideo.jwplayer.pip;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.BaseBundle;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Rational;

import androidx.appcompat.app.ActionBar;

import ca.LifecycleEvent;
import ca.PlayerEventListener;
import ca.PlayerStateListener;

import cb.PipIconResources;
import cb.PipResources;

import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;

import da.ControlType;

import pip.PipActionBarHost;
import pip.PipCompat;
import pip.PipHelper;
import pip.PipParamsFactory;
import pip.RemoteActionFactory;

import app.event.AdBreakItemEvent;
import app.event.AdItemEvent;
import app.event.AdProgressEvent;
import app.event.AdProgressUpdateEvent;

import ia.ActivityLifecycleListener;
import ia.AdEventListener;
import ia.ControlsEventListener;
import ia.PauseListener;

import java.util.ArrayList;
import java.util.List;

import app.jsbridge.PlayerStateTracker;

import ads.events.AdEventDispatcher;
import ads.events.PlaybackEventDispatcher;

import nb.AdEvent;
import nb.PlaybackEventType;

import pb.ErrorReporter;

import r9.AdPlaybackController;

import app.playerbridge.PlayerStateHolder;

import ui.controls.PlayerUiController;

import app.player2.AdViewModel;
import app.player2.ControlsViewModel;
import app.player2.PlayerViewModel;

public final class PipController implements PlayerStateListener, PlayerEventListener, AdEventListener, ActivityLifecycleListener, PauseListener, ControlsEventListener, PipActionBarHost {

    /**
     * The receiver treats this broadcast as a cue to enter PiP automatically, but only when
     * autoEnterEnabled is set, no ad break is running and the activity is not already in PiP.
     */
    private static final String CLOSE_SYSTEM_DIALOGS = "android.intent.action.CLOSE_SYSTEM_DIALOGS";

    /**
     * Fallback action name. attach replaces it with the package name, so the receiver filter, the
     * remote action intents and the check in onReceive all compare against the same string.
     */
    private static final String ACTION_NAME_DEFAULT = "media_control";
    private final AdPlaybackController playbackControls;
    private final PlaybackEventDispatcher playerEventBus;
    private final AdEventDispatcher adEventBus;

    /**
     * Key for the int state code in each remote action intent. onReceive reads the literal
     * "player_state", so the two strings must stay equal.
     */
    private static final String KEY_EVENT_EXTRA = "player_state";

    private PipEntryCallback pipEntryCallback;
    private PlayerViewModel centerControls;
    private AdViewModel adsControls;
    private final PlayerUiController controlsRegistry;
    private final ErrorReporter errorReporter;
    private final PlayerStateTracker visibilityController;
    private ActionBar actionBar;
    public Activity activity;
    private final PlayerStateHolder jsBridge;

    /**
     * Static, so every instance shares it, and the last attach with a non-null activity decides
     * its value.
     */
    private static String actionName = ACTION_NAME_DEFAULT;
    private PipActionReceiver actionReceiver;
    private ControlsViewModel playerControlsContainer;
    private boolean pipAllowed;

    /**
     * Codes 0 to 2 index the icon array in updateRemoteActions and are the request code of the
     * middle action. Codes 3 and 4 tag the rewind and forward intents, which onReceive maps back
     * to rewind() and fastForward().
     */
    private final int stateIdle;
    private final int stateBuffering;
    private final int statePlaying;
    private final int stateNone;
    private final int statePaused;
    private final int stateAdBreak;
    private final int stateError;

    /**
     * Starts as playing (1) and is passed to updateRemoteActions, so the middle PiP action
     * reflects the latest callback.
     */
    private int playerState;
    /**
     * Created only on API 26+ and stays null below that. enterPipMode reports 309103 when it is
     * null.
     */
    private PictureInPictureParams.Builder paramsBuilder;
    private final Rational minAspectRatio;
    private final Rational maxAspectRatio;
    private final JWPlayerView playerView;
    private boolean autoEnterEnabled;
    private boolean inAdBreak;
    /**
     * Both hints are computed on the first successful path through enterPipMode and then reused on
     * every later entry, so later resizing of the view does not change them.
     */
    private Rational aspectRatioHint;
    private Rect sourceRectHint;

    public PipController(
            AdPlaybackController playbackControls,
            PlayerUiController controlsRegistry,
            PlayerStateTracker visibilityController,
            ErrorReporter errorReporter,
            PlaybackEventDispatcher playerEventBus,
            AdEventDispatcher adEventBus,
            PlayerStateHolder jsBridge,
            JWPlayerView playerView,
            Rational minAspectRatio,
            Rational maxAspectRatio,
            LifecycleEventDispatcher lifecycleEventDispatcher) {
        this.stateNone = 0;
        this.stateIdle = 0;
        this.stateBuffering = 1;
        this.statePlaying = 1;
        this.statePaused = 2;
        this.stateAdBreak = 3;
        this.stateError = 4;
        this.playerState = this.statePlaying;
        this.autoEnterEnabled = true;
        this.inAdBreak = false;
        this.pipAllowed = false;
        this.aspectRatioHint = null;
        this.sourceRectHint = null;
        this.jsBridge = jsBridge;
        this.activity = null;
        this.errorReporter = errorReporter;
        this.controlsRegistry = controlsRegistry;
        this.visibilityController = visibilityController;
        this.playerView = playerView;
        this.playbackControls = playbackControls;
        this.playerEventBus = playerEventBus;
        this.adEventBus = adEventBus;

        // PictureInPictureParams and its builder exist only from API 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PipCompat.prepareBuilder();
            this.paramsBuilder = PipParamsFactory.createBuilder();
        }

        this.minAspectRatio = minAspectRatio;
        this.maxAspectRatio = maxAspectRatio;

        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
    }

    /**
     * Rebuilds the remote actions only while the activity is already in PiP. onPlayerPaused and
     * onPlaybackComplete rebuild whenever PiP is allowed.
     */
    @Override
    public final void onPlayerIdle(AdProgressUpdateEvent adProgressUpdateEvent) {
        this.playerState = this.stateIdle;
        if (isSupported()) {
            updateRemoteActions(this.playerState);
        }
    }

    /**
     * Clears the flag that blocks auto-entry on CLOSE_SYSTEM_DIALOGS, then rewires the PiP control
     * callbacks.
     */
    @Override
    public final void onAdBreakEnd() {
        inAdBreak = false;
        refreshPipControls();
    }

    /**
     * A non-null activity attaches and a null one detaches. After either branch, 309101 is
     * reported when the platform or the app-op disallows PiP. Because isPipAllowed is false
     * without an activity, a detach always reports it.
     */
    @Override
    public final void attach(Activity activity, ActionBar actionBar) {
        // Each control is looked up by type. A missing entry leaves the field null, and
        // refreshPipControls skips null fields.
        centerControls = (PlayerViewModel) (controlsRegistry.controls.containsKey(ControlType.CENTER_CONTROLS)
                ? controlsRegistry.controls.get(ControlType.CENTER_CONTROLS) : null);
        adsControls = (AdViewModel) (controlsRegistry.controls.containsKey(ControlType.ADS_CONTROL)
                ? controlsRegistry.controls.get(ControlType.ADS_CONTROL) : null);
        playerControlsContainer = (ControlsViewModel) (controlsRegistry.controls.containsKey(ControlType.PLAYER_CONTROLS_CONTAINER)
                ? controlsRegistry.controls.get(ControlType.PLAYER_CONTROLS_CONTAINER) : null);
        if (activity != null) {
            this.activity = (activity);
            // Using the package name as the action keeps the broadcast action specific to this
            // app.
            actionName = this.activity.getPackageName();

            playerEventBus.addListener(PlaybackEventType.PLAY, this);
            playerEventBus.addListener(PlaybackEventType.PAUSE, this);

            this.actionReceiver = new PipActionReceiver();

            adEventBus.addListener(AdEvent.AD_BREAK_START, this);
            adEventBus.addListener(AdEvent.AD_BREAK_END, this);
            this.actionBar = actionBar;

            IntentFilter actionFilter = new IntentFilter();
            actionFilter.addAction(actionName);
            actionFilter.addAction(CLOSE_SYSTEM_DIALOGS);
            // From API 33 a receiver flag can be passed. RECEIVER_NOT_EXPORTED stops other apps
            // from delivering broadcasts to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.activity.registerReceiver(actionReceiver, actionFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.activity.registerReceiver(actionReceiver, actionFilter);
            }
            pipEntryCallback = this::enterPipMode;
            refreshPipControls();
        } else {
            playerEventBus.removeListener(PlaybackEventType.PLAY, this);
            playerEventBus.removeListener(PlaybackEventType.PAUSE, this);

            adEventBus.removeListener(AdEvent.AD_BREAK_START, this);
            adEventBus.removeListener(AdEvent.AD_BREAK_END, this);

            // The receiver was registered on the previous activity, so it must be unregistered
            // before the field is overwritten below.
            Context ctx = this.activity;
            if (ctx != null) {
                ctx.unregisterReceiver(actionReceiver);
            }

            this.activity = (activity);
            this.actionBar = null;
            this.actionReceiver = null;

            // With activity now null, enablePip evaluates to false, so the control callbacks are
            // cleared before pipEntryCallback is dropped.
            refreshPipControls();
            pipEntryCallback = null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipAllowed()) {
            errorReporter.reportError("Error Code: 309101 Picture in picture is not supported", 309101);
        }
    }

    /**
     * enablePip is true only on API 26+ with the app-op allowed and an activity attached. The
     * control callbacks are set to enterPipMode when it is true and to null when it is false.
     */
    private void refreshPipControls() {
        boolean enablePip = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                isPipAllowed() &&
                activity != null;
        if( centerControls != null ) {
            centerControls.setCastConnected(enablePip);
            centerControls.lifecycleOwner = enablePip ? this::enterPipMode : null;
        }
        if( adsControls != null ) {
            // Fire TV devices ("AFT" models) never get the PiP option on the ad controls
            adsControls.skippable = enablePip && !Build.MODEL.startsWith("AFT");
            adsControls.adOverlay = enablePip ? this::enterPipMode : null;
        }
    }

    @Override
    public final void onPlayerPlaying(AdProgressEvent adProgressEvent) {
        this.playerState = this.statePlaying;
        if (isSupported()) {
            updateRemoteActions(this.playerState);
        }
    }

    /**
     * Only sets the flag and does not touch the controls. The flag is cleared again in
     * onAdBreakEnd.
     */
    @Override
    public final void onAdBreakStart() {
        inAdBreak = true;
    }

    /**
     * Returns true only when an activity is attached, the app is on API 26+, the app-op is allowed
     * and the activity is currently in PiP. Callers use it as an "already in PiP" test.
     */
    @Override
    public final boolean isSupported() {
        return this.activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.isPipAllowed() && this.activity.isInPictureInPictureMode();
    }

    /**
     * Any state change while PiP is allowed pushes the paused icon (index 2), even outside PiP.
     */
    @Override
    public final void onPlayerPaused(AdBreakItemEvent adBreakItemEvent) {
        this.playerState = this.statePaused;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipAllowed()) {
            updateRemoteActions(this.playerState);
        }
    }

    /**
     * Returns true only when the system accepts the PiP request. Each refusal path reports an
     * error code and returns false without changing any UI.
     */
    public final boolean enterPipMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipAllowed()){
            errorReporter.reportError("Error Code: 309101 Picture in picture is not supported", 309101);

            return false;
        } else if (activity == null || paramsBuilder == null || isSupported()) {
            if (activity == null) {
                errorReporter.reportError("Error Code: 309102 Activity was not registered for picture in picture", 309102);

            } else if (isSupported()) {
                errorReporter.reportError("Error code 309105 Attempting to enter PiP mode while PiP mode was already enabled.", 309105);
            } else {
                errorReporter.reportError("Error Code: 309103 There was an error entering picture in picture", 309103);
            }
            return false;
        }
        // For example, a 1920×1080 view gives Rational(1920, 1080), which is 16:9.
        if (aspectRatioHint == null) {
            aspectRatioHint = new Rational(this.playerView.getWidth(), this.playerView.getHeight());
        }
        this.paramsBuilder.setAspectRatio(aspectRatioHint);

        // Built from the on-screen position and the view size. For example, a view at (0, 200)
        // sized 1080×608 gives Rect(0, 200, 1080, 608).
        if (sourceRectHint == null) {
            int[] resourceLocation = new int[2];
            this.playerView.getLocationOnScreen(resourceLocation);
            sourceRectHint = new Rect(
                    resourceLocation[0],
                    resourceLocation[1],
                    playerView.getWidth(),
                    playerView.getHeight());
        }
        this.paramsBuilder.setSourceRectHint(sourceRectHint);
        // The actions are set before build() so the PiP window opens with controls that match
        // playerState.
        updateRemoteActions(this.playerState);

        // The player UI is switched off and hidden before the window shrinks.
        this.controlsRegistry.strings.setEnabled(false);
        this.visibilityController.setVisible(false);
        // The diagonal comes from pixels divided by dpi on each axis. For example, 1080×2340 at
        // 400 dpi gives 2.7 and 5.85 inches, a diagonal of about 6.44, which is under 7, so the
        // controls container is hidden.
        if (playerControlsContainer != null) {
            Activity activity = this.activity;
            boolean isLargeScreen = false;

            if (activity instanceof Activity) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                float yInches = displayMetrics.heightPixels / displayMetrics.ydpi;
                float xInches = displayMetrics.widthPixels / displayMetrics.xdpi;
                double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);

                if (diagonalInches >= 7.0) {
                    isLargeScreen = true;
                }
            }

            if (!isLargeScreen) {
                playerControlsContainer.setVisible(false);
            } else {
                playerControlsContainer.setVisible(true);
            }
        }
        if (this.actionBar != null) {
            this.actionBar.hide();
        }
        // Builds the params at this moment, so it includes the hints and actions set above.
        boolean enteredPip = this.activity.enterPictureInPictureMode(this.paramsBuilder.build());
        if (enteredPip) {
            // On success the bridge executes the string playerInstance.trigger('open', {});.
            PlayerStateHolder jsBridge = this.jsBridge;
            String format = String.format("trigger('%s', %s);",
                    new Object[]{"open", "{}"}
            );
            jsBridge.bridge.execute(String.format("playerInstance.%s", format),
                    true,
                    true);
            return true;
        }
        return false;
    }

    /**
     * Queries the picture-in-picture app-op for this app's uid and package on every call. Below
     * API 26 the value is -1, which never equals MODE_ALLOWED. pipAllowed is set on success but is
     * never reset to false here.
     */
    public final boolean isPipAllowed() {
        if (this.activity != null) {
            AppOpsManager opsManager =
                    (AppOpsManager) this.activity.getSystemService("appops");
            int permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    opsManager.checkOpNoThrow("android:picture_in_picture", this.activity.getApplicationInfo().uid, this.activity.getPackageName()) : -1;
            boolean allowed = permission == AppOpsManager.MODE_ALLOWED;

            if (allowed) {
                this.pipAllowed = true;
            }

            return allowed;
        }

        return false;
    }

    /**
     * Returning to idle means the middle action carries 0, which onReceive maps to play().
     */
    @Override
    public final void onPlaybackComplete(AdItemEvent adItemEvent) {
        this.playerState = this.stateIdle;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipAllowed()) {
            updateRemoteActions(this.playerState);
        }
    }

    /**
     * i must be 0, 1 or 2, or the icon lookup throws ArrayIndexOutOfBoundsException. All three
     * intents share one action, and PendingIntent matching ignores extras, so distinct request
     * codes (i, 3 and 4) keep them from replacing one another. For example, in the playing state i
     * is 1, so the middle intent carries 1 and a tap triggers pause().
     */
    private void updateRemoteActions(int i) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipAllowed()) {
            List<RemoteAction> actions = new ArrayList<>();

            int[] playerStates = {
                    PipResources.idleStateIcon,
                    PipResources.playingStateIcon,
                    PipIconResources.pausedStateIcon
            };

            Icon icon = Icon.createWithResource(
                    activity.getApplicationContext(),
                    playerStates[i]
            );

            Icon rewIcon = Icon.createWithResource(
                    activity.getApplicationContext(),
                    PipResources.rewindIcon
            );

            Icon fwdIcon = Icon.createWithResource(
                    activity.getApplicationContext(),
                    PipResources.forwardIcon
            );

            Intent currentIntent = (new Intent(actionName))
                    .putExtra(KEY_EVENT_EXTRA, i);

            Intent rewIntent = (new Intent(actionName))
                    .putExtra(KEY_EVENT_EXTRA, stateAdBreak);

            Intent fwdIntent = (new Intent(actionName))
                    .putExtra(KEY_EVENT_EXTRA, stateError);

            PendingIntent currentPendingIntent =
                    PendingIntent.getBroadcast(activity.getApplicationContext(),
                            i,
                            currentIntent,
                            PendingIntent.FLAG_IMMUTABLE
                    );

            PendingIntent rewPendingIntent =
                    PendingIntent.getBroadcast(activity.getApplicationContext(),
                            stateAdBreak,
                            rewIntent,
                            PendingIntent.FLAG_IMMUTABLE
                    );

            PendingIntent fwdPendingIntent =
                    PendingIntent.getBroadcast(activity.getApplicationContext(),
                            stateError,
                            fwdIntent,
                            PendingIntent.FLAG_IMMUTABLE
                    );

            PipHelper.reset();
            RemoteAction rewMediaAction = RemoteActionFactory.createRemoteAction(
                    rewIcon, "", "", rewPendingIntent
            );
            PipHelper.reset();
            RemoteAction mediaAction = RemoteActionFactory.createRemoteAction(
                    icon, "", "", currentPendingIntent
            );
            PipHelper.reset();
            RemoteAction fwdMediaAction = RemoteActionFactory.createRemoteAction(
                    fwdIcon, "", "", fwdPendingIntent
            );

            // The order of this list is the order in which the buttons appear: rewind, then state,
            // then forward.
            actions.add(rewMediaAction);
            actions.add(mediaAction);
            actions.add(fwdMediaAction);

            // Replaces the whole action list and pushes the new params to the activity, which
            // updates a PiP window that is already open.
            this.paramsBuilder.setActions(actions);

            activity.setPictureInPictureParams(
                    this.paramsBuilder.build()
            );
        }
    }

    /**
     * A missing extras bundle counts as idle, which means play(). An action-matching intent
     * without the extra is ignored.
     */
    public final class PipActionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            if (PipController.actionName.equals(intent.getAction())) {
                if (intent.hasExtra("player_state")) {
                    BaseBundle extras = intent.getExtras();
                    int state = stateIdle;
                    if (extras != null) {
                        state = extras.getInt("player_state", stateIdle);
                    }

                    if (state != stateIdle) {
                        if (state == statePlaying) {
                            playbackControls.pause();
                        } else if (state == stateAdBreak) {
                            playbackControls.rewind();
                        } else if (state == stateError) {
                            playbackControls.fastForward();
                        }
                    } else {
                        playbackControls.play();
                    }
                }
            } else if (intent.getAction().equals(CLOSE_SYSTEM_DIALOGS) && autoEnterEnabled && !inAdBreak && !isSupported()) {
                enterPipMode();
            }
        }
    }

    /**
     * attach assigns enterPipMode to this callback and clears it again on detach.
     */
    public interface PipEntryCallback {
        boolean enterPip();
    }
}
