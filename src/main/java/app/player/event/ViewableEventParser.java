/*
 * Turns a ViewableEventType and its JSON arguments into a player event: VIEWABLE yields a
 * FullscreenEvent2 with a boolean, and any other type yields null.
 */
package app.player.event;

import app.event.FullscreenEvent2;
import app.event.PlayerEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playerevents.ViewableEventType;

import org.json.JSONObject;

public final class ViewableEventParser extends BaseEventParser {

  @Override
  @Nullable
  public final PlayerEvent parse(@NotNull Enum enumType, @NotNull JSONObject args) {
    switch ((ViewableEventType) enumType) {
      case VIEWABLE:
        int viewable = args.optInt("viewable", 0);
        // Any positive value counts as true; a missing key gives 0 and so false.
        return new FullscreenEvent2(getApi(), viewable > 0);
      default:
        return null;
    }
  }
}
