package ads.events;

import android.os.Handler;

import app.event.Listener;
import app.event.PlayerEvent;
import app.event.PlaylistEntriesEvent;
import app.event.ProgressEvent;

import listener.AudioTrackChangedListener;
import listener.AudioTracksListener;

import eventtype.AudioEvent;

import java.util.Set;

/**
 * A dispatcher for all kind of events posted by {@link AudioEvent}.
 * Posted events are delivered through the given {@link Handler} to every {@link Listener}
 * registered for that kind of event.
 */
public final class AudioTrackDispatcher extends BaseDispatcher {

    public AudioTrackDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Casts every listener and event to the types fixed per case. An event of another class throws
     * ClassCastException on the handler's thread. Other types are ignored.
     */
    @Override
    final void dispatch(Enum eventType, Set listeners, PlayerEvent event) {
        switch (((AudioEvent) eventType)) {
            case AUDIO_TRACK_CHANGED:
                for (Object listener : listeners) {
                    ((AudioTrackChangedListener) listener).onAudioTrackChanged((ProgressEvent) event);
                }
                break;
            case AUDIO_TRACKS:
                for (Object listener : listeners) {
                    ((AudioTracksListener) listener).onAudioTracks((PlaylistEntriesEvent) event);
                }
                break;
        }
    }
}
