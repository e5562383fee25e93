/*
 * Turns a PlaylistEvent type and its JSON arguments into a player event, using the injected
 * ClockProvider to convert JSON into PlaylistItem objects. PLAYLIST yields a CuesEvent,
 * PLAYLIST_ITEM yields a PlaylistItemSelectedEvent, PLAYLIST_COMPLETE yields a ControlsEvent, and
 * any other type yields null.
 */
package app.player.event;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import app.event.ControlsEvent;
import app.event.CuesEvent;
import app.event.PlayerEvent;
import app.event.PlaylistItemSelectedEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playerevents.PlaylistEvent;

import parsers.ClockProvider;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistEventParser extends BaseEventParser {

  private ClockProvider playlistMapper;

  public PlaylistEventParser(@NotNull ClockProvider playlistMapper) {
    this.playlistMapper = playlistMapper;
  }

  @Override
  @Nullable
  public final PlayerEvent parse(@NotNull Enum enumType, @NotNull JSONObject args) throws JSONException {
    switch ((PlaylistEvent) enumType) {
      case PLAYLIST:
        // getJSONArray throws JSONException when playlist is missing, so no event is built.
        List<PlaylistItem> playlist = playlistMapper.toPlaylist(args.getJSONArray("playlist"));
        return new CuesEvent(getApi(), playlist);
      case PLAYLIST_ITEM:
        // index and item are both required; if either is missing, JSONException is thrown before
        // any event is built.
        int index = args.getInt("index");
        PlaylistItem item = playlistMapper.toPlaylistItem(args.getJSONObject("item"));
        return new PlaylistItemSelectedEvent(getApi(), index, item);
      case PLAYLIST_COMPLETE:
        // Completion carries no payload from args.
        return new ControlsEvent(getApi());
      default:
        return null;
    }
  }
}
