/*
 * Keeps an isFullscreen flag that is true only when the view is visible and readiness is not
 * explicitly false, and recomputes it in both setReady and setVisible. enterFullscreen and
 * exitFullscreen change visibility first and then notify the AdPlaybackController. Thumbnails and
 * item selection go through the loader and the controller by each item's order. The chapter
 * controller's LiveData is exposed as is, and mute events feed fullscreenState.
 */
package app.player2;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import app.event.MuteEvent;

import listener.AdMessageListener;

import ads.events.ControlsDispatcher;
import ads.events.FullscreenEventDispatcher;

import app.chapters.ChapterController;

import thumbnail.ThumbnailLoader;

import bridge.AdPlaybackController;

import app.ranking.RankedItem;

import eventtype.FullscreenEventType;

import callback.ViewModelCallback;

public final class FullscreenViewModel
    extends BaseViewModel
    implements AdMessageListener, ViewModelCallback {

    /**
     * Starts false; within this class only setReady and setVisible write it.
     */
    public MutableLiveData isFullscreen = new MutableLiveData<>( false );

    private ThumbnailLoader thumbnails;


    private FullscreenEventDispatcher fullscreenEvents;

    private ChapterController adData;

    /**
     * Holds the muted value of the latest MuteEvent and is exposed through getFullscreen.
     */
    private MutableLiveData fullscreenState = new MutableLiveData<>( false );

    private final AdPlaybackController playbackController;

    public FullscreenViewModel(ControlsDispatcher controlEvents,
                               FullscreenEventDispatcher fullscreenEvents,
                               ChapterController adData,
                               ThumbnailLoader thumbnails,
                               AdPlaybackController playbackController ) {

        super( controlEvents );

        this.fullscreenEvents = fullscreenEvents;
        this.adData = adData;
        this.thumbnails = thumbnails;
        this.playbackController = playbackController;


    }

    @Override
    public void onAttach( PlayerConfig config ) {

        super.onAttach( config );

        fullscreenEvents.addListener( FullscreenEventType.FULLSCREEN, this );

    }

    @Override
    public void setReady( Boolean ready ) {

        Boolean fs = (Boolean) getVisibility().getValue();

        // Only an explicit false counts as not ready; null falls through and keeps the current
        // visibility, which is itself treated as false when null.
        if(( ready != null ? !ready : false )) {

            isFullscreen.setValue( false );

        } else {

            isFullscreen.setValue( fs != null ? fs : false );

        }

        super.setReady( ready );

    }


    @Override
    public void onDetach() {

        super.onDetach();

        fullscreenEvents.removeListener( FullscreenEventType.FULLSCREEN, this );

    }


    @Override
    public void onRelease() {

        super.onRelease();

        // loadThumbnail throws after this because thumbnails is null; onDetach must run first,
        // since it uses fullscreenEvents.
        this.fullscreenEvents = null;
        this.thumbnails = null;

    }

    @Override
    public void setVisible( Boolean visible ) {

        Boolean v = visible != null ? visible : false;

        Boolean ready = (Boolean) readyLive.getValue();

        // Example: visible true with ready false gives false, and visible true with ready null
        // gives true. The original visible value, possibly null, is still passed to the base
        // class.
        if(( ready != null ? !ready : false )) {

            isFullscreen.setValue( false );

        } else {

            isFullscreen.setValue( v );

        }

        super.setVisible( visible );

    }

    public Bitmap loadThumbnail( RankedItem item ) {

        return thumbnails.load( item.getOrder() );

    }



    public void exitFullscreen() {

        setVisible( false );
        // Visibility changes before the controller is told the view is hidden.
        playbackController.onHidden();

    }



// LiveData

    @Override
    public LiveData getAdVisibility() {

        return adData.currentTitle;

    }

    public LiveData getFullscreen() {

        return fullscreenState;

    }

    @Override
    public void enterFullscreen() {

        setVisible( true );
        playbackController.onShown();

    }

    public void sendAdAction( RankedItem item ) {

        playbackController.onItemSelected( item.getOrder() );

    }



// Event:

    @Override
    public void onMessage( MuteEvent event ) {

        fullscreenState.setValue( event.getMuted() );

    }

    @Override
    public LiveData getAdInfo() {

        return adData.chapters;

    }

    @Override
    public LiveData getAdProgress() {

        return adData.hasChapters;

    }

}
