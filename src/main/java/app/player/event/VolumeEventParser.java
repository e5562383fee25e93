/*
 * Turns a VolumeEventType and its JSON arguments into a player event: MUTE yields a StateEvent,
 * VOLUME yields a CountEvent, and any other type yields null.
 */
package app.player.event;

import app.event.CountEvent;
import app.event.PlayerEvent;
import app.event.StateEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playerevents.VolumeEventType;

import org.json.JSONException;
import org.json.JSONObject;

public final class VolumeEventParser extends BaseEventParser {

  @Override
  @Nullable
  public final PlayerEvent parse(@NotNull Enum enumType, @NotNull JSONObject args) throws JSONException {
    switch (((VolumeEventType) enumType)) {
      case MUTE:
        return new StateEvent(getApi(), args.optBoolean("mute", false));
      case VOLUME:
        // volume is required and getInt throws JSONException when it is missing, whereas mute
        // above defaults to false.
        return new CountEvent(getApi(), args.getInt("volume"));
      default:
        return null;
    }
  }
}
