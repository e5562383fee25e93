/*
 * Turns a MetadataEvent type and its JSON arguments into a player event: META yields a
 * MetadataEvent2 holding the parsed Metadata, and any other type yields null.
 */
package app.player.event;

import com.jwplayer.pub.api.media.meta.Metadata;

import app.event.MetadataEvent2;
import app.event.PlayerEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playerevents.MetadataEvent;

import parsers.MetadataParser;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataEventParser extends BaseEventParser {

  /**
   * One static parser is shared by every instance of this class.
   */
  private static final MetadataParser metadataParser = new MetadataParser();

  @Override
  @Nullable
  public final PlayerEvent parse(@NotNull Enum enumType, @NotNull JSONObject args) throws JSONException {
    switch (((MetadataEvent) enumType)) {
      case META:
        // getJSONObject throws JSONException when metadata is absent or not an object, and parse
        // passes that to its caller.
        Metadata metadata = metadataParser.parse(args.getJSONObject("metadata"));
        return new MetadataEvent2(getApi(), metadata);
      default:
        return null;
    }
  }
}
