/*
 * Drives the cast menu by tracking whether casting is possible, showing or hiding the route
 * picker, and pausing or resuming local playback around it. The constructor checks whether the
 * Chromecast provider can be loaded and builds a session listener, route callback and
 * remote-playback selector only if it can. It then registers the listener with the SessionManager
 * and replays onSessionStarted for a session that is already connected. Cast features count as
 * enabled only while both the MediaRouter and the SessionManager are non-null, and onRelease nulls
 * both, so selectRoute, disconnect and onPlaylistItem then return early.
 */
package app.player2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import ads.events.ControlsDispatcher;
import ads.events.PlaybackEventDispatcher;

import app.event.AdProgressUpdateEvent;
import app.event.SeekEvent;

import app.jsbridge.PlaybackFlags;
import app.jsbridge.PlayerModel;

import com.jwplayer.pub.api.PlayerState;

import providers.CastProvider;
import providers.ProviderLoader;

import eventtypes.PlaybackEventType;

import player.state.ConnectionState;

import controllers.AdPlaybackController;

import listeners.ControlsEventListener;
import listeners.IdleListener;

import java.util.List;

import ui.controls.AutoHideController;
import ui.controls.ViewVisibilityUtils;

public final class CastViewModel extends BaseViewModel
        implements IdleListener, ControlsEventListener {

    private final MutableLiveData stateLive;
    private final MutableLiveData routeLive;
    private final MutableLiveData sessionLive;
    private PlayerModel stateSource;
    private final AdPlaybackController playbackHandler;
    private List listeners;
    private SessionManager sessionManager;
    private MediaRouter mediaRouter;
    private MediaRouter.Callback routeCallback;
    private SessionManagerListener sessionListener;
    private MediaRouteSelector routeSelector;
    private AutoHideController controller;
    private PlaybackEventDispatcher eventDispatcher2;
    private final PlaybackFlags castState;
    private final MutableLiveData castAvailable;
    private PlayerState playerState;

    public CastViewModel(ControlsDispatcher controlsDispatcher2,
                         AdPlaybackController playbackController,
                         PlayerModel stateTracker,
                         List controlGroups,
                         AutoHideController autoHideController,
                         MediaRouter mediaRouter,
                         SessionManager sessionManager,
                         PlaybackEventDispatcher eventDispatcher,
                         PlaybackFlags castState) {
        super(controlsDispatcher2);
        playbackHandler = playbackController;
        stateSource = stateTracker;
        listeners = controlGroups;
        controller = autoHideController;
        this.mediaRouter = mediaRouter;
        this.sessionManager = sessionManager;
        eventDispatcher2 = eventDispatcher;
        this.castState = castState;
        // Resolve once whether the Chromecast provider is present.
        CastProvider castProvider = CastProvider.CHROMECAST;
        // The flag is stored on the static CHROMECAST object, so once any instance finds the
        // dependency, later constructions skip ProviderLoader; a false result is checked again
        // each time.
        if (!castProvider.available) {
            castProvider.available = ProviderLoader.isPresent(castProvider.dependency);
        }
        // If the provider is missing, sessionListener, routeCallback and routeSelector stay null,
        // and the early returns below keep them from being registered.
        if (castProvider.available) {
            sessionListener = new SessionManagerListener<CastSession>() {
                @Override
                public void onSessionStarting(CastSession session) {
                }

                @Override
                public void onSessionStarted(CastSession session, String sessionId) {
                }

                @Override
                public void onSessionStartFailed(CastSession session, int error) {
                }

                @Override
                public void onSessionEnding(CastSession session) {
                }

                @Override
                public void onSessionEnded(CastSession session, int error) {
                }

                @Override
                public void onSessionResuming(CastSession session, String sessionId) {
                }

                @Override
                public void onSessionResumed(CastSession session, boolean wasSuspended) {
                }

                @Override
                public void onSessionResumeFailed(CastSession session, int error) {
                }

                @Override
                public void onSessionSuspended(CastSession session, int reason) {
                }
            };
            routeCallback = new MediaRouter.Callback() { };
            // The selector matches only routes that offer the REMOTE_PLAYBACK control category,
            // and setVisible scans with it while the menu is shown.
            routeSelector = new MediaRouteSelector.Builder()
                    .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                    .build();
        }
        castAvailable = new MutableLiveData();
        sessionLive = new MutableLiveData();
        routeLive = new MutableLiveData();
        stateLive = new MutableLiveData();
        // Session and route start with an explicit null, so observers get an initial value;
        // castAvailable and stateLive hold no value until something sets them.
        sessionLive.setValue(null);
        routeLive.setValue(null);

        // Both platform services are required; without them the model still works as a view model
        // but never registers with the session manager.
        boolean castEnabled = (this.mediaRouter != null && this.sessionManager != null);
        if (!castEnabled) {
            return;
        }
        if (!castProvider.available) {
            castProvider.available = ProviderLoader.isPresent(castProvider.dependency);
        }
        if (!castProvider.available) {
            return;
        }
        this.sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
        CastSession castSession = this.sessionManager.getCurrentCastSession();
        // A session that connected before this model existed goes through the same listener path
        // as a newly started one.
        if (castSession != null && castSession.isConnected()) {
            sessionListener.onSessionStarted(castSession, castSession.getSessionId());
        }
    }

    @Override
    public final void onPlaylistItem(AdProgressUpdateEvent event) {
        if (!(mediaRouter != null && sessionManager != null)) {
            return;
        }
        // Any playlist item marks casting available while both services exist, and nothing in this
        // class sets the value back to false.
        castAvailable.setValue(true);
    }

    @Override
    public final void onCastEvent(SeekEvent event) {
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);
        // The IDLE and PLAY registrations last only from attach to detach, and onDetach removes
        // the same two.
        eventDispatcher2.addListener(PlaybackEventType.IDLE, this);
        eventDispatcher2.addListener(PlaybackEventType.PLAY, this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        eventDispatcher2.removeListener(PlaybackEventType.IDLE, this);
        eventDispatcher2.removeListener(PlaybackEventType.PLAY, this);
    }

    @Override
    public final void onRelease() {
        // Clearing the list also empties it for anyone else holding the list passed to the
        // constructor.
        super.onRelease();
        stateSource = null;
        eventDispatcher2 = null;
        controller = null;
        listeners.clear();
        listeners = null;
        // Callbacks are unregistered before the references are nulled, because this check needs
        // both services to still be set.
        boolean castEnabled = (mediaRouter != null && sessionManager != null);
        if (castEnabled) {
            mediaRouter.removeCallback(routeCallback);
            sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
        }
        mediaRouter = null;
        sessionManager = null;
        routeSelector = null;
        routeCallback = null;
        sessionListener = null;
    }

    @Override
    public final void setVisible(Boolean isVisible) {
        // Without both services the menu and every control group are forced hidden and interaction
        // ends, whatever isVisible says.
        boolean castEnabled = (mediaRouter != null && sessionManager != null);
        if (!castEnabled) {
            super.setVisible(false);
            ViewVisibilityUtils.setAllVisible(listeners, false);
            controller.setInteracting(false);
            return;
        }
        // A null isVisible counts as a request to hide.
        boolean showMenu = isVisible != null && isVisible;

        if (showMenu) {
            if (mediaRouter != null && sessionManager != null) {
                // 1: perform an active scan for routes while the menu is shown
                mediaRouter.addCallback(routeSelector, routeCallback, 1);
            }
        } else {
            // Hiding stops the route scan; the castEnabled check above ensures the router is
            // non-null here.
            mediaRouter.removeCallback(routeCallback);
        }

        super.setVisible(showMenu);
        ViewVisibilityUtils.setAllVisible(listeners, showMenu);

        // On opening, the player state is saved, and playback pauses only if it is PLAYING and the
        // connection state is not CONNECTED; for example, PLAYING with DISCONNECTED pauses, while
        // PLAYING with CONNECTED keeps playing.
        Object connectionState = stateLive.getValue();
        if (showMenu) {
            playerState = stateSource.getState();
            if (stateSource.getState() == PlayerState.PLAYING && connectionState != ConnectionState.CONNECTED) {
                playbackHandler.pause();
            }
        }

        // On closing, playback resumes only if the state saved when the menu opened was PLAYING,
        // and clearing that state stops a second hide from resuming again.
        if (!showMenu && playerState == PlayerState.PLAYING) {
            playerState = null;
            playbackHandler.resume();
        }

        controller.setInteracting(showMenu);
    }

    public final void selectRoute(MediaRouter.RouteInfo routeInfo) {
        boolean castEnabled = (mediaRouter != null && sessionManager != null);
        if (!castEnabled) return;
        // Whether to resume after the switch is taken from the state saved when the menu opened;
        // calling this without opening the menu first stores false, because the saved state is
        // null.
        castState.resumeAfterCast = playerState == PlayerState.PLAYING;
        mediaRouter.selectRoute(routeInfo);
        setVisible(false);
    }

    public final void disconnect() {
        boolean castEnabled = (mediaRouter != null && sessionManager != null);
        if (!castEnabled) return;
        // 1: unselect because the route was disconnected
        mediaRouter.unselect(1);
        // Marks the connection DISCONNECTED and clears the route, then closes the menu, which may
        // resume playback that was paused when the menu opened.
        stateLive.q(ConnectionState.DISCONNECTED);
        routeLive.setValue(null);
        setVisible(false);
    }

    public final LiveData getSessionLive() {
        return sessionLive;
    }

    public final LiveData getStateLive() {
        return stateLive;
    }

    public final LiveData getRouteLive() {
        return routeLive;
    }

    public final LiveData getCastAvailableLive() {
        return castAvailable;
    }
}
