/*
 * Turns a SeekEventType and its JSON arguments into a player event: SEEK yields a
 * BufferRangeEvent, SEEKED yields a TimeEvent, TIME yields a SeekRangeEvent, and any other type
 * yields null.
 */
package app.player.event;

import app.event.BufferRangeEvent;
import app.event.PlayerEvent;
import app.event.SeekRangeEvent;
import app.event.TimeEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playerevents.SeekEventType;

import org.json.JSONObject;

public final class SeekEventParser extends BaseEventParser {

  @Override
  @Nullable
  public final PlayerEvent parse(@NotNull Enum enumType, @NotNull JSONObject args) {
    switch ((SeekEventType) enumType) {
      case SEEK:
        // Every number defaults to 0 when missing, so {"position":12.5} gives position 12.5 and
        // offset 0.
        return new BufferRangeEvent(getApi(), args.optDouble("position", 0), args.optDouble("offset", 0));
      case SEEKED:
        return new TimeEvent(getApi(), args.optDouble("position", 0));
      case TIME:
        return new SeekRangeEvent(getApi(), args.optDouble("position", 0), args.optDouble("duration", 0));
      default:
        return null;
    }
  }
}
