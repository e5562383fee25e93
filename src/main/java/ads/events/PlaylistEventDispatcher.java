/*
 * Delivers playlist events in BaseDispatcher's dispatch hook. PLAYLIST casts the event to
 * CuesEvent for onPlaylist, PLAYLIST_ITEM casts it to PlaylistItemSelectedEvent for
 * onPlaylistItem, and PLAYLIST_COMPLETE casts it to ControlsEvent for onPlaylistComplete. Each
 * case walks the whole listener set in its iteration order, and a type without a case does
 * nothing.
 */
package ads.events;

import android.os.Handler;

import app.event.ControlsEvent;
import app.event.CuesEvent;
import app.event.PlayerEvent;
import app.event.PlaylistItemSelectedEvent;

import listener.PlaylistCompleteListener;
import listener.PlaylistItemListener;
import listener.PlaylistListener;

import types.PlaylistEvent;

import java.util.Set;

public final class PlaylistEventDispatcher extends BaseDispatcher {
    public PlaylistEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    @SuppressWarnings("unchecked")
    final void dispatch(Enum type, Set listeners, PlayerEvent event) {
        // Every listener in the set must implement the case's interface; a mismatch throws partway
        // through the loop, after earlier listeners have already been called.
        switch ((PlaylistEvent) type) {
            case PLAYLIST:
                CuesEvent playlistEvent = (CuesEvent) event;
                for (Object listener : listeners) {
                    ((PlaylistListener) listener).onPlaylist(playlistEvent);
                }
                break;
            case PLAYLIST_ITEM:
                PlaylistItemSelectedEvent itemEvent = (PlaylistItemSelectedEvent) event;
                for (Object listener : listeners) {
                    ((PlaylistItemListener) listener).onPlaylistItem(itemEvent);
                }
                break;
            case PLAYLIST_COMPLETE:
                ControlsEvent completeEvent = (ControlsEvent) event;
                for (Object listener : listeners) {
                    ((PlaylistCompleteListener) listener).onPlaylistComplete(completeEvent);
                }
                break;
        }
    }
}
