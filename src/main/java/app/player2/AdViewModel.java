/*
 * Turns ad events from the player into LiveData for an ad overlay, and sends ad commands back to
 * the player as script strings. onAttach reads label templates from AdConfig and, when the player
 * config carries an AdvertisingConfig, from that config too. It rewrites "xx" or "%d" placeholders
 * to "%1$d" so a single argument fills them, then registers for seven ad events plus the controls,
 * fullscreen and auto-hide callbacks, all of which onDetach undoes. Event callbacks update the
 * LiveData fields, and onTimeUpdate builds the countdown text from the stored templates and the
 * pod label. onDetach has to run before onRelease, which nulls the dispatchers and auto-hide
 * controller that onDetach uses.
 */
package app.player2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;

import app.event.AdBreakEvent2;
import app.event.AdBreakItemEvent;
import app.event.AdItemEvent;
import app.event.BandwidthEvent;
import app.event.InteractionEvent;
import app.event.InteractionSource;
import app.event.MuteEvent;
import app.event.PlaybackTrigger;
import app.event.PlaylistItemEvent;
import app.event.PlaylistLoadEvent2;

import listener.AdBreakListener;
import listener.AdEventListener;
import listener.ActivityLifecycleListener;
import listener.AdMessageListener;
import listener.AdPauseListener;
import listener.AdPlayListener;
import listener.AdPodListener;
import listener.AdTimeListener;

import app.jsbridge.PlayerContext;

import app.strings.AdConfig;

import ads.events.AdEventDispatcher;
import ads.events.ControlsDispatcher;
import ads.events.ListenerRegistry;

import eventtype.AdEvent;
import eventtype.ControlEvent;
import eventtype.FullscreenEventType;

import bridge.AdSkipper;
import bridge.PlayerBridge;

import images.ImageCache;

import ui.controls.AutoHideController;

import java.util.Locale;

import com.longtailvideo.jwplayer.pip.PipController;

public final class AdViewModel
    extends BaseViewModel
    implements AdEventListener, ActivityLifecycleListener, AdBreakListener,
                AdPodListener, AdPauseListener, AdPlayListener, AdTimeListener, AdMessageListener,
                AutoHideController.AutoHideTarget {

    /**
     * Set by onAdStarted and cleared by onAdPaused; read only through isAdActive.
     */
    private boolean adActive;
    /**
     * True only when onAttach found an AdvertisingConfig; canSkipAd requires it, so without one
     * setVisible never shows the view.
     */
    private boolean hasAdConfig;

    /**
     * -1 means no pod count is configured; onAttach copies it into adPosition, where a negative
     * value makes onTimeUpdate report no ad in progress.
     */
    private int adPodCount = -1;

    private PlayerContext playerContext;

    private AdConfig adConfig;
    private AdEventDispatcher adEvents;
    private ListenerRegistry controlEvents;
    private ControlsDispatcher playerEvents;
    private ImageCache thumbnailLoader;

    private PlayerBridge playerBridge;
    private AdSkipper adSkipper;

    // Event data:
    private String adId;
    private String adSource;

// Ad config properties
    public boolean skippable;
    /**
     * May hold the tokens __AD_POD_CURRENT__ and __AD_POD_LENGTH__, which onAdPodStart replaces;
     * when it is empty, podLabelFormat is used instead.
     */
    private String podTemplate;

    private String skipText;
    private String pauseText;
    private String descriptionTemplate;
    private String liveText;
    private String clickText;
    private String companionTitle;
    private String defaultTitle;
    private String titleTemplate;
    private String podLabelFormat;

    public AutoHideController adPlayerView;

// Live data for the ad views:

    private MutableLiveData adMessage;
    private MutableLiveData adSubtitle;
    /**
     * Prefix placed before the title format string in countdownText; it holds the click text until
     * the first pod start replaces it.
     */
    private MutableLiveData podLabel;
    private MutableLiveData titleText;
    private MutableLiveData countdownText;
    private MutableLiveData adEndTime;
    private MutableLiveData adStartTime;
    private MutableLiveData adInProgress;

    private MutableLiveData canSkip;
    private MutableLiveData isPaused;
    /**
     * Holds the pod count from onAttach or the playlist index from onAdLabelsUpdate; onTimeUpdate
     * treats it as whole seconds and subtracts the elapsed seconds from it.
     */
    private MutableLiveData adPosition;
    private MutableLiveData skipLabel;
    private MutableLiveData remainingLabel;
    private MutableLiveData clickThroughUrl;
    /**
     * Starts true; getApi clears it and show sets it again.
     */
    public MutableLiveData adRequested;
    private MutableLiveData isFinalSecond;
    private MutableLiveData durationText;
    private MutableLiveData positionMs;
    private MutableLiveData durationMs;


    /**
     * The ControlsDispatcher goes to the base class, while the ListenerRegistry is kept as
     * controlEvents for the fullscreen listener. Only LiveData is created here; no listener is
     * registered until onAttach.
     */
    public AdViewModel(AdConfig adConfig,
                       ControlsDispatcher controlEvents,
                       AdEventDispatcher adEvents,
                       ListenerRegistry controlEvents2,
                       ControlsDispatcher playerEvents,
                       PlayerBridge playerBridge,
                       AdSkipper adSkipper,
                       PlayerContext playerContext,
                       AutoHideController adPlayerView,
                       ImageCache thumbnailLoader ) {

        super( controlEvents );

        this.playerContext = playerContext;
        this.adPlayerView = adPlayerView;

        this.adMessage = new MutableLiveData();

        this.adSubtitle = new MutableLiveData( "" );

        this.podLabel = new MutableLiveData( adConfig.getClickText() );
        this.titleText = new MutableLiveData( "" );
        this.countdownText = new MutableLiveData( "" );
        this.adEndTime = new MutableLiveData( 0d );
        this.adStartTime = new MutableLiveData( 0d );
        this.adInProgress = new MutableLiveData(false);

        this.canSkip = new MutableLiveData( false );
        this.isPaused = new MutableLiveData( false );
        this.adPosition = new MutableLiveData( 0 );
        this.skipLabel = new MutableLiveData( "" );
        this.remainingLabel = new MutableLiveData( "" );
        this.clickThroughUrl = new MutableLiveData( "" );
        this.adRequested = new MutableLiveData( true );
        this.isFinalSecond = new MutableLiveData( false );
        this.durationText = new MutableLiveData( "" );
        this.positionMs = new MutableLiveData( 0d );
        this.durationMs = new MutableLiveData( 0d );

        this.adConfig = adConfig;
        this.adEvents = adEvents;
        this.controlEvents = controlEvents2;
        this.playerEvents = playerEvents;
        this.playerBridge = playerBridge;
        this.adSkipper = adSkipper;
        this.thumbnailLoader = thumbnailLoader;

    }

    /**
     * Rounds the span between the two times to whole seconds and records both times. It then uses
     * the title, optionally prefixed by the pod label, as the format string, with that count as
     * its one argument. Example: start 3.2 and end 15.0 give 11.8, rounded to 12, so the title "Ad
     * ends in %1$d" yields "Ad ends in 12". The templates must hold valid format syntax, or
     * String.format throws.
     */
    private String formatRemaining( boolean displayAdPodString, double startTime, double endTime ) {

        int remaining = (int) Math.round( endTime - startTime );

        adStartTime.setValue( startTime );
        adEndTime.setValue( endTime );

        return displayAdPodString
                ? String.format( (String) podLabel.getValue() + (String) titleText.getValue(), remaining )
                : String.format( (String) titleText.getValue(), remaining );

    }



    public boolean isAdActive() {

        return adActive;

    }

    /**
     * Gates setVisible: the view may show only when the player's controls are enabled and an
     * AdvertisingConfig was found.
     */
    public boolean canSkipAd() {

        return playerContext.player.state.getControls().isEnabled() && hasAdConfig;

    }

    public LiveData getAdMessage() {

        return adMessage;
    }

    public LiveData getCanSkip() {

        return canSkip;

    }

    public LiveData getAdInProgress() {

        return adInProgress;

    }

    public LiveData getAdRequested() {

        return adRequested;

    }

    /**
     * Removing the pending hide runnable keeps the auto-hide controller from hiding the view
     * later; the skipper is cancelled afterwards.
     */
    public void stopAdTimer() {

        // stop hide-timer:
        AutoHideController controller = adPlayerView;
        Runnable hideRunnable = controller.hideRunnable;
        if( hideRunnable != null ) {
            controller.handler.removeCallbacks( hideRunnable );
        }

        adSkipper.cancel();

    }

    /**
     * Sets the player context's playing flag to the opposite of paused, then sends the pauseAd
     * script through the bridge executor.
     */
    public void setAdPaused( boolean paused ) {

        playerContext.setPlaying( !paused );
        playerBridge.executor.execute("playerInstance.pauseAd(false);", true, true);

    }

    @Override
    public void onAttach( PlayerConfig playerConfig ) {

        super.onAttach( playerConfig );

        this.podLabelFormat = adConfig.getPodLabelFormat();

        this.defaultTitle = adConfig.getDefaultTitle();
        this.skipText = adConfig.getSkipText();
        this.clickText = adConfig.getClickText();
        this.liveText = adConfig.getLiveText();
        this.pauseText = adConfig.getPauseText();

        String title = "";
        boolean titleEmpty = TextUtils.isEmpty( title );
        // title is always empty here, so titleText starts as defaultTitle. The pattern matches
        // "xx" as a whole word in any case, or "%d", and both become "%1$d"; for example, "Ad ends
        // in XX" becomes "Ad ends in %1$d".
        titleText.setValue( titleEmpty ? defaultTitle : title.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));

        // instanceof is false for null, so a missing advertising config leaves hasAdConfig false
        // and skips the block below.
        this.hasAdConfig = playerConfig.getAdvertisingConfig() instanceof AdvertisingConfig;

        if( hasAdConfig ) {

            AdvertisingConfig modularAdsConfig = (AdvertisingConfig) playerConfig.getAdvertisingConfig();

            this.titleTemplate = modularAdsConfig.getTitleTemplate();

            titleEmpty = TextUtils.isEmpty( titleTemplate );
            titleText.setValue(titleEmpty ? defaultTitle : titleTemplate
                    .replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));

            this.companionTitle = modularAdsConfig.getCompanionTitle();

            boolean empty = TextUtils.isEmpty( companionTitle );
            // An empty companion title falls back to liveText; skipLabel later serves as the
            // format string for the seconds left in onTimeUpdate.
            skipLabel.setValue(empty ? liveText : companionTitle
                        .replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));

            this.descriptionTemplate = modularAdsConfig.getDescriptionTemplate();
            String descriptionTemplate = modularAdsConfig.getDescriptionTemplate();

            empty = TextUtils.isEmpty( descriptionTemplate );
            remainingLabel.setValue(empty ? pauseText : descriptionTemplate
                    .replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));

            this.podTemplate = modularAdsConfig.getPodTemplate();

            Integer podCount = modularAdsConfig.getPodCount();
            // A null pod count is stored as -1 instead of being unboxed, which would throw.
            this.adPodCount = podCount != null ? (int) podCount : -1;

            adPosition.setValue(adPodCount);
            adStartTime.setValue(0d);

        }

        // Each registration here has a matching removal in onDetach, so a type added in one place
        // needs the other too.
        adEvents.addListener( AdEvent.AD_IMPRESSION, this );
        adEvents.addListener( AdEvent.AD_BREAK_START, this );
        adEvents.addListener( AdEvent.AD_BREAK_END, this );
        adEvents.addListener( AdEvent.AD_PLAY, this );
        adEvents.addListener( AdEvent.AD_PAUSE, this );
        adEvents.addListener( AdEvent.AD_TIME, this );
        adEvents.addListener( AdEvent.AD_META, this );
        playerEvents.addListener( ControlEvent.CONTROLS, this );

        controlEvents.addListener( FullscreenEventType.FULLSCREEN, this );

        adPlayerView.listeners.add( this );

    }

// Click handlers

    public void pauseAdForInteraction() {

        InteractionSource event = InteractionSource.INTERACTION;

        // The reason is lowercased with Locale.US so the script text does not change with the
        // device locale.
        playerBridge.executor.execute(
                "playerInstance.pauseAd(true, {'reason':'" + event.toString().toLowerCase(Locale.US) + "'});",
                true,
                true);

    }

    public PipController.PipEntryCallback pipEntryCallback;

    public void dismissAdOverlay() {

        // pipEntryCallback must be assigned before this call; nothing in this class sets it.
        pipEntryCallback.enterPip();

    }

    public void resumeAdForInteraction() {

        PlaybackTrigger event = PlaybackTrigger.INTERACTION;

        playerBridge.executor.execute(
                "playerInstance.pauseAd(false, {'reason':'" + event.toString().toLowerCase(Locale.US) + "'});",
                true,
                true);

    }

    public void skipAd() {

        playerBridge.executor.execute(
                "playerInstance.skipAd();",
                true,
                true);

    }


// Lifecycle:

    @Override
    public void onDetach() {

        super.onDetach();

        this.adEvents.removeListener( AdEvent.AD_IMPRESSION, this );
        this.adEvents.removeListener( AdEvent.AD_BREAK_START, this );
        this.adEvents.removeListener( AdEvent.AD_BREAK_END, this );
        this.adEvents.removeListener( AdEvent.AD_PLAY, this );
        this.adEvents.removeListener( AdEvent.AD_PAUSE, this );
        this.adEvents.removeListener( AdEvent.AD_TIME, this );
        this.adEvents.removeListener( AdEvent.AD_META, this );
        this.playerEvents.removeListener( ControlEvent.CONTROLS, this );
        controlEvents.removeListener( FullscreenEventType.FULLSCREEN, this );

        adPlayerView.listeners.remove( this );

    }

    @Override
    public void onRelease() {

        super.onRelease();

        // After this, onDetach, stopAdTimer and the callbacks that touch the hide timer would
        // throw, because they dereference these fields.
        this.adEvents = null;
        this.playerEvents = null;
        this.controlEvents = null;
        this.adPlayerView = null;

    }

    @Override
    public void setVisible( Boolean visible ) {

        // visible is unboxed here, so null throws; a true request still hides the view unless
        // canSkipAd holds.
        super.setVisible( visible && canSkipAd() );

    }




// LiveData

    @Override
    public void getApi() {

        adRequested.setValue( false );

    }

    @Override
    public void show() {

        adRequested.setValue( true );

    }

    public LiveData getAdSubtitle() {

        return adSubtitle;

    }



// Event:

    @Override
    public void onAdLabelsUpdate( PlaylistLoadEvent2 event ) {

        // Reapplies the stored templates with the same fallbacks as onAttach. When no
        // AdvertisingConfig was present the templates are null, which TextUtils.isEmpty treats as
        // empty, so the defaults are used. The event index then replaces adPosition.
        int adPosition = event.getIndex();

        String title = titleTemplate;
        
        boolean empty = TextUtils.isEmpty( title );
        titleText.setValue( empty ? defaultTitle : title.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));

        title = companionTitle;

        empty = TextUtils.isEmpty( title );
        skipLabel.setValue( empty ? liveText : title.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));

        title = descriptionTemplate;

        empty = TextUtils.isEmpty( title );
        remainingLabel.setValue( empty ? pauseText : title.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));

        this.adPosition.setValue( adPosition );

    }

    public LiveData getCountdownText() {

        return countdownText;

    }

    @Override
    public void onTimeUpdate( BandwidthEvent event ) {

        // The buffer length serves as the start time and the bandwidth as the end time;
        // countdownText carries the pod label prefix and durationText does not.
        this.countdownText.setValue( formatRemaining( true, event.getBufferLength(), event.getBandwidth() ) );
        this.durationText.setValue( formatRemaining( false, event.getBufferLength(), event.getBandwidth() ) );



        // Seconds become whole milliseconds, so 3.5 becomes 3500; intValue truncates and abs drops
        // any sign.
        Double a = event.getBufferLength() * 1000;
        Double b = event.getBandwidth() * 1000;

        int position = Math.abs( a.intValue() );
        int duration = Math.abs( b.intValue() );

        durationMs.setValue( (double) duration );
        positionMs.setValue( (double) position );



        // Example: adPosition 5 and buffer length 2.7 give floor 2 and adDur 3, so remainingLabel
        // becomes skipLabel formatted with 3. adPosition 2 gives adDur 0, which counts as the
        // final second and shows pauseText.
        int currentPosition = (int) adPosition.getValue();
        int totalTime = (int) Math.floor( event.getBufferLength() );
        int adDur = currentPosition - totalTime;

        // A negative adPosition, such as the -1 that means no pod count, always reports no ad in
        // progress.
        boolean adInProgress = (currentPosition < event.getBandwidth()) && (currentPosition >= 0);
        this.adInProgress.setValue( adInProgress );

        boolean isFinalSecond = adDur <= 0;
        this.isFinalSecond.setValue( isFinalSecond );

        this.remainingLabel.setValue( isFinalSecond ? pauseText : String.format( (String) skipLabel.getValue(), adDur ) );

    }

    @Override
    public void onAdStarted( AdBreakEvent2 event ) {

        this.adActive = true;
        // isPaused becomes true here and is set back to false by onAdPaused.
        this.isPaused.setValue( true );

        // restarting the timer here:
        adPlayerView.restartHideTimer();

    }

    public LiveData getClickThroughUrl() {

        return clickThroughUrl;

    }

    @Override
    public void onAdPodStart( PlaylistItemEvent event ) {

        adSubtitle.setValue( event.getTitle() );

        String src = event.getLanguage();
        String label = event.getLabel();

        this.adId = src;
        this.adSource = label;

        String pattern = podTemplate;

        // The pod size and the current slot come from the event's width and height.
        int total = event.getWidth();
        int position = event.getHeight();

        // A single-ad pod gets an empty label. Example: total 3, position 2 and the template "Ad
        // __AD_POD_CURRENT__ of __AD_POD_LENGTH__" give "Ad 2 of 3"; with no template,
        // podLabelFormat receives position then total.
        podLabel.setValue( total > 1 ? pattern != null && ! pattern.equals("")
                ? pattern
                .replace( "__AD_POD_CURRENT__", Integer.toString( position ) )
                .replace( "__AD_POD_LENGTH__", Integer.toString( total ) )
                : String.format( podLabelFormat, position, total ) : "" );

    }

    public LiveData getIsPaused() {

        return isPaused;

    }

    @Override
    public void onAdEnd( AdBreakItemEvent event ) {

        // Visibility still passes through canSkipAd, so the view can end up hidden.
        setVisible( true );

        // skippable is a public field set outside this class; its current value is copied into
        // canSkip.
        boolean skippable = this.skippable;

        canSkip.setValue( skippable );

        adInProgress.setValue( false );

        clickThroughUrl.setValue( skipText );

    }

    @Override
    public void onMessage( MuteEvent event ) {

        adMessage.setValue( event.getMuted() );

    }

    public LiveData getDurationMs() {

        return durationMs;

    }

    public LiveData getPositionMs() {

        return positionMs;

    }

    public LiveData isFinalSecond() {

        return isFinalSecond;

    }

    @Override
    public void onAdPaused( InteractionEvent event ) {

        // This cancels only the hide timer; unlike stopAdTimer, it does not cancel the skipper.
        this.adActive = false;
        isPaused.setValue( false );

        // stopping timer here:
        AutoHideController controller = adPlayerView;
        Runnable hideRunnable = controller.hideRunnable;
        if( hideRunnable != null ) {
            controller.handler.removeCallbacks( hideRunnable );
        }

    }

    @Override
    public void onAdError( AdItemEvent event ) {

        setVisible( false );

        boolean skippable = this.skippable;

        canSkip.setValue( skippable );

        // Position resets to 0 ms while the duration keeps its last value.
        positionMs.setValue( 0d );

        // stopping timer here:
        AutoHideController controller = adPlayerView;
        Runnable hideRunnable = controller.hideRunnable;
        if( hideRunnable != null ) {
            controller.handler.removeCallbacks( hideRunnable );
        }

    }

    public LiveData getRemainingLabel() {

        return remainingLabel;

    }

}
