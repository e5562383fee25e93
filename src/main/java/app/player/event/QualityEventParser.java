/*
 * Turns a LevelsEventType and its JSON arguments into a player event, using one shared
 * QualityMapper for JSON conversion. LEVELS yields a ListIndexEvent with all levels and the
 * current index, LEVELS_CHANGED yields an IndexEvent2, and VISUAL_QUALITY yields a
 * QualityChangedEvent built from the mode, the reason and the level. Any other type yields null.
 */
package app.player.event;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import app.event.IndexEvent2;
import app.event.ListIndexEvent;
import app.event.PlayerEvent;
import app.event.QualityChangedEvent;
import app.event.QualityChangedEvent.ChangeSource;
import app.event.QualityChangedEvent.SelectionMode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playerevents.LevelsEventType;

import parsers.QualityMapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QualityEventParser extends BaseEventParser {

  private static final QualityMapper qualityMapper = new QualityMapper();

  @Override
  @Nullable
  public final PlayerEvent parse(@NotNull Enum enumType, @NotNull JSONObject args) throws JSONException {
    switch ((LevelsEventType) enumType) {
      case LEVELS:
        // optJSONArray gives null when levels is missing, and that value goes to the mapper
        // unchanged.
        JSONArray sources = args.optJSONArray("levels");
        // An absent currentQuality becomes -1 here, unlike the 0 default in LEVELS_CHANGED.
        int currentQuality = args.optInt("currentQuality", -1);

        List<QualityLevel> levels = qualityMapper.toQualityLevels(sources);
        return new ListIndexEvent(getApi(), levels, currentQuality);
      case LEVELS_CHANGED:
        return new IndexEvent2(getApi(), args.optInt("currentQuality", 0));
      case VISUAL_QUALITY:
        // Only mode manual, in any letter case, gives MANUAL; a missing mode reads as an empty
        // string and gives AUTO.
        SelectionMode mode = args.optString("mode").equalsIgnoreCase("manual") ? SelectionMode.MANUAL : SelectionMode.AUTO;

        ChangeSource source;
        // The match ignores case: "Initial Choice" gives INITIAL and "API" gives API, while a
        // missing or other reason gives UNKNOWN.
        String reason = args.optString("reason");
        if (reason.equalsIgnoreCase("initial choice")) {
          source = ChangeSource.INITIAL;
        } else if (reason.equalsIgnoreCase("api")) {
          source = ChangeSource.API;
        } else if (reason.equalsIgnoreCase("auto")) {
          source = ChangeSource.AUTO;
        } else {
          source = ChangeSource.UNKNOWN;
        }

        // optJSONObject gives null when level is missing, and that value goes to the mapper
        // unchanged.
        JSONObject levelObject = args.optJSONObject("level");
        QualityLevel level = qualityMapper.toQualityLevel(levelObject);

        return new QualityChangedEvent(getApi(), mode, source, level);
      default:
        return null;
    }
  }
}
