/*
 * Turns a PlaybackEventType and its JSON arguments into a player event. The state cases read a
 * required oldstate and map it to a PlayerState; PLAY and PAUSE also look up an optional reason,
 * BUFFER requires one, and ERROR, WARNING, FIRST_FRAME and PLAYBACK_RATE_CHANGED read numbers and
 * messages. Any other type yields null. A JSONException from a missing required key, or an
 * IllegalArgumentException from an unknown enum name, propagates to the caller.
 */
package app.player.event;

import app.event.AdProgressEvent;
import app.event.AdProgressUpdateEvent;
import app.event.AdStateEvent;
import app.event.BufferReason;
import app.event.ErrorMessageEvent;
import app.event.PlayerEvent;
import app.event.RateEvent;
import app.event.SeekEvent;
import app.event.SetupErrorEvent;
import app.event.VolumeEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playback.PauseReason;
import playback.PlayReason;
import com.jwplayer.pub.api.PlayerState;

import playerevents.ErrorEvent;
import playerevents.PlaybackEventType;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class StateEventParser extends BaseEventParser {

  @Override
  @Nullable
  public final PlayerEvent parse(@NotNull Enum enumType, @NotNull JSONObject args) throws JSONException {
    switch (((PlaybackEventType) enumType)) {
      case PLAY:
        // oldstate is required; Locale.US uppercases "playing" to PLAYING whatever the device
        // locale, and an unrecognised name makes valueOf throw.
        PlayerState oldState = PlayerState.valueOf(args.getString("oldstate").toUpperCase(Locale.US));
        PlayReason playReason = PlayReason.UNKNOWN;

        // Check all possible values for play reason and set playReason if a match is found.
        for (PlayReason reason : PlayReason.values()) {
          // has is checked on each pass, so a missing playReason leaves UNKNOWN; the first
          // constant whose matches accepts the string is kept.
          if (args.has("playReason") && (reason.matches(args.getString("playReason")))) {
            playReason = reason;

            break;
          }
        }

        return new AdProgressUpdateEvent(getApi(), oldState, playReason);
      case PAUSE:
        oldState = PlayerState.valueOf(args.getString("oldstate").toUpperCase(Locale.US));
        PauseReason pauseReason = PauseReason.UNKNOWN;

        // Check all possible values for pauseReason and set pauseReason if a match is found.
        for (PauseReason reason : PauseReason.values()) {
          // Same search as in PLAY: a missing key keeps UNKNOWN, and the first match wins.
          if (args.has("pauseReason") && (reason.matches(args.getString("pauseReason")))) {
            pauseReason = reason;
            break;
          }
        }

        return new AdProgressEvent(getApi(), oldState, pauseReason);
      case BUFFER:
        // Both oldstate and reason are required, and reason must uppercase to an exact
        // BufferReason name.
        return new AdStateEvent(getApi(),
            PlayerState.valueOf(args.getString("oldstate").toUpperCase(Locale.US)),
            BufferReason.valueOf(args.getString("reason").toUpperCase(Locale.US)));
      case IDLE:
        return new SeekEvent(getApi(), PlayerState.valueOf(args.getString("oldstate").toUpperCase(Locale.US)));
      case COMPLETE:
        // Completion reads nothing from args.
        return new SetupErrorEvent(getApi());
      case FIRST_FRAME:
        // A missing loadTime gives 0.
        return new VolumeEvent(getApi(), args.optDouble("loadTime", 0));
      case ERROR:
        String exceptionMessage = args.optString("message", "");
        int exceptionId = args.optInt("exceptionIdentifier", -1);
        int exceptionCode = args.optInt("code", -1);
        // Defaults are an empty message and -1 for both the identifier and the code; the second
        // argument is always null here.
        return new ErrorEvent(getApi(), exceptionMessage, null, exceptionId, exceptionCode);
      case WARNING:
        String message = args.optString("message", "");
        // Defaults are an empty message and a code of -1.
        int code = args.optInt("code", -1);

        return new ErrorMessageEvent(getApi(), message, code);
      case PLAYBACK_RATE_CHANGED:
        // getDouble requires playbackRate and throws JSONException when it is absent.
        return new RateEvent(getApi(), args.getDouble("playbackRate"));
      default:
        return null;
    }
  }
}
