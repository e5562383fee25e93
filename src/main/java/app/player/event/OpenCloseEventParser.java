/*
 * Maps OpenCloseEventType to events that take no payload: OPEN yields ReadyEvent, CLOSE yields
 * PlaylistLoadEvent, and any other type yields null; args is never read.
 */
package app.player.event;

import app.event.PlayerEvent;
import app.event.PlaylistLoadEvent;
import app.event.ReadyEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playerevents.OpenCloseEventType;

import org.json.JSONObject;

public final class OpenCloseEventParser extends BaseEventParser {

  @Override
  @Nullable
  public final PlayerEvent parse(@NotNull Enum enumType, @NotNull JSONObject args) {
    switch (((OpenCloseEventType) enumType)) {
      case OPEN:
        return new ReadyEvent(getApi());
      case CLOSE:
        return new PlaylistLoadEvent(getApi());
      default:
        return null;
    }
  }
}
