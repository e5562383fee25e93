/*
 * Fans playback events out to nine listener interfaces. The constructor hands the handler, the
 * playlist and ad dispatchers and an array holding ERROR and WARNING to FilteredDispatcher, and
 * dispatchNow is the superclass hook overridden here. dispatchNow switches on the
 * PlaybackEventType, casts the event to the class paired with that case and calls the listener
 * method on every member of the set.
 */
package ads.events;

import android.os.Handler;

import event.AdProgressEvent;
import app.event.AdProgressUpdateEvent;
import app.event.AdStateEvent;
import app.event.ErrorEvent;
import app.event.ErrorMessageEvent;
import app.event.PlayerEvent;
import app.event.RateEvent;
import app.event.SeekEvent;
import app.event.SetupErrorEvent;
import app.event.VolumeEvent;

import listener.BufferListener;
import listener.CompleteListener;
import listener.ErrorListener;
import listener.FirstFrameListener;
import listener.IdleListener;
import listener.PauseListener;
import listener.PlayListener;
import listener.PlaybackRateListener;
import listener.WarningListener;

import types.PlaybackEventType;

import java.util.Set;

public final class PlaybackEventDispatcher extends FilteredDispatcher {
    public PlaybackEventDispatcher(Handler handler, PlaylistEventDispatcher playlistDispatcher,
                            AdEventDispatcher adDispatcher) {
        // The array holds exactly ERROR and WARNING, while SeekEventDispatcher passes an empty
        // array to the same constructor.
        super(handler, playlistDispatcher, adDispatcher,
                new PlaybackEventType[]{PlaybackEventType.ERROR, PlaybackEventType.WARNING});
    }

    /**
     * Each case reads the event as one fixed class, for example PLAY expects an
     * AdProgressUpdateEvent and IDLE a SeekEvent. An event of another class throws
     * ClassCastException before that case calls any listener, and a type without a case returns
     * without doing anything.
     */
    @Override
    @SuppressWarnings("unchecked")
    final void dispatchNow(Enum type, Set listeners, PlayerEvent event) {
        switch ((PlaybackEventType) type) {
            case PLAY:
                AdProgressUpdateEvent playEvent = (AdProgressUpdateEvent) event;
                for (Object listener : listeners) {
                    ((PlayListener) listener).onPlay(playEvent);
                }
                break;
            case PAUSE:
                AdProgressEvent pauseEvent = (AdProgressEvent) event;
                for (Object listener : listeners) {
                    ((PauseListener) listener).onPause(pauseEvent);
                }
                break;
            case BUFFER:
                AdStateEvent bufferEvent = (AdStateEvent) event;
                for (Object listener : listeners) {
                    ((BufferListener) listener).onBuffer(bufferEvent);
                }
                break;
            case IDLE:
                SeekEvent idleEvent = (SeekEvent) event;
                for (Object listener : listeners) {
                    ((IdleListener) listener).onIdle(idleEvent);
                }
                break;
            case COMPLETE:
                SetupErrorEvent completeEvent = (SetupErrorEvent) event;
                for (Object listener : listeners) {
                    ((CompleteListener) listener).onComplete(completeEvent);
                }
                break;
            case FIRST_FRAME:
                VolumeEvent firstFrameEvent = (VolumeEvent) event;
                for (Object listener : listeners) {
                    ((FirstFrameListener) listener).onFirstFrame(firstFrameEvent);
                }
                break;
            // ERROR and WARNING, the two types listed for the superclass, still reach their
            // listeners through this same loop whenever dispatchNow is called for them.
            case ERROR:
                ErrorEvent errorEvent = (ErrorEvent) event;
                for (Object listener : listeners) {
                    ((ErrorListener) listener).onError(errorEvent);
                }
                break;
            case WARNING:
                ErrorMessageEvent warningEvent = (ErrorMessageEvent) event;
                for (Object listener : listeners) {
                    ((WarningListener) listener).onWarning(warningEvent);
                }
                break;
            case PLAYBACK_RATE_CHANGED:
                RateEvent rateEvent = (RateEvent) event;
                for (Object listener : listeners) {
                    ((PlaybackRateListener) listener).onPlaybackRateChanged(rateEvent);
                }
                break;
        }
    }
}
