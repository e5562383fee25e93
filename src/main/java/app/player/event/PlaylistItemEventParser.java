/*
 * Turns an ItemEventType and its JSON arguments into a player event, using the injected
 * ClockProvider for item conversion. OPEN yields a TimedMetadataEvent with method, relatedFile and
 * the items, CLOSE yields a MessageEvent with the method, and PLAY yields a PlaylistItemEvent2
 * with the item, the auto flag and the position. Any other type yields null.
 */
package app.player.event;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import app.event.MessageEvent;
import app.event.PlayerEvent;
import app.event.PlaylistItemEvent2;
import app.event.TimedMetadataEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playerevents.ItemEventType;

import parsers.ClockProvider;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistItemEventParser extends BaseEventParser {

  private ClockProvider playlistItemMapper;

  public PlaylistItemEventParser(@NotNull ClockProvider playlistItemMapper) {
    this.playlistItemMapper = playlistItemMapper;
  }

  @Override
  @Nullable
  public final PlayerEvent parse(@NotNull Enum enumType, @NotNull JSONObject args) throws JSONException {
    switch (((ItemEventType) enumType)) {
      case OPEN:
        JSONArray itemsArray = new JSONArray();

        // A missing items key leaves the empty array, so the mapper gets a non-null array in this
        // case.
        if (args.has("items")) {
          itemsArray = args.getJSONArray("items");
        }

        List<PlaylistItem> items = playlistItemMapper.toPlaylist(itemsArray);
        // A missing method or relatedFile becomes an empty string.
        String method = args.optString("method", "");
        String relatedFile = args.optString("relatedFile", "");
        return new TimedMetadataEvent(getApi(), method, relatedFile, items);
      case CLOSE:
        // Reuses the method variable declared in the OPEN case, because all cases of one Java
        // switch share a single scope.
        method = args.optString("method", "");
        return new MessageEvent(getApi(), method);
      case PLAY:
        // item is required and throws if it is missing; auto defaults to true and position
        // defaults to 0.
        JSONObject itemObject = args.getJSONObject("item");
        PlaylistItem item = playlistItemMapper.toPlaylistItem(itemObject);
        boolean auto = args.optBoolean("auto", true);
        int adOnItemIndex = args.optInt("position", 0);
        return new PlaylistItemEvent2(getApi(), item, auto, adOnItemIndex);
      default:
        return null;
    }
  }
}
