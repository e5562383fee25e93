/*
 * Keeps a list that is emptied each time a playlist item event arrives. The constructor subscribes
 * this object to the lifecycle dispatcher's ON_DESTROY event and the playlist dispatcher's
 * PLAYLIST_ITEM event. It keeps the playlist dispatcher so that onDestroy can unsubscribe from it.
 */
package app.playlist;

import ca.LifecycleEvent;
import ca.LifecycleObserver;

import com.longtailvideo.jwplayer.utils.lifecycle.LifecycleEventDispatcher;

import app.event.PlaylistItemSelectedEvent;

import ia.PlaylistItemListener;

import java.util.ArrayList;
import java.util.List;

import ads.events.PlaylistEventDispatcher;

import nb.PlaylistEvent;

public final class PlaylistCache implements LifecycleObserver, PlaylistItemListener {
    private List items = new ArrayList();
    private PlaylistEventDispatcher playlistSource;

    public PlaylistCache(LifecycleEventDispatcher lifecycleEventDispatcher, PlaylistEventDispatcher playlistEventDispatcher) {
        this.playlistSource = playlistEventDispatcher;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        playlistEventDispatcher.addListener(PlaylistEvent.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onDestroy() {
        // Uses the dispatcher saved by the constructor; after this call, PLAYLIST_ITEM events no
        // longer reach onPlaylistItem.
        this.playlistSource.removeListener(PlaylistEvent.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemSelectedEvent playlistItemSelectedEvent) {
        this.items.clear();
    }
}
