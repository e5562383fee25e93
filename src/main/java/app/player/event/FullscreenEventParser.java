/*
 * Turns a FullscreenEventType and its JSON arguments into a player event: FULLSCREEN yields a
 * MuteEvent with the flag, and any other type yields null.
 */
package app.player.event;

import app.event.MuteEvent;
import app.event.PlayerEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playerevents.FullscreenEventType;

import org.json.JSONObject;

public final class FullscreenEventParser extends BaseEventParser {

  @Override
  @Nullable
  public final PlayerEvent parse(@NotNull Enum enumType, @NotNull JSONObject args) {
    switch (((FullscreenEventType) enumType)) {
      case FULLSCREEN:
        // A missing fullscreen key gives false.
        return new MuteEvent(getApi(), args.optBoolean("fullscreen", false));
      default:
        return null;
    }
  }
}
