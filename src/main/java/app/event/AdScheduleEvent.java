/*
 * Immutable event holding ad schedule fields (index, tag, URL, size, position, duration and text).
 * As a side effect of construction, it parses the metadata's ad schedule when one is present. The
 * constructor runs the parse before it assigns any field. A JSONException is printed and
 * swallowed, so the event is still built with all its fields.
 */
package app.event;

import ads.model.AdPosition;
import ads.model.AdSystem;
import com.jwplayer.pub.api.a_2;
import org.json.JSONException;
import org.json.JSONObject;
import parser.AdScheduleParser;

public class AdScheduleEvent extends PlayerEvent {

    private final int index;
    private final String tag;
    private final String type;
    private final AdSystem mode;
    private final AdPosition kind;
    private final String url;
    private final int width;
    private final int height;
    private final String label;
    private final String position;
    private final int duration;
    private final String title;
    private final String description;

    /**
     * metadata and adScheduleParser are used only in the constructor. The parser is called only
     * when metadata is non-null and has an "adschedule" key, so a null parser causes no failure
     * otherwise.
     */
    public AdScheduleEvent(final a_2 api, final int index, final JSONObject metadata, final String tag, final String type, final AdSystem mode, final AdPosition kind, final String url, final int width,
                    final int height, final String label, final String position, final int duration, final String title, final String description, final AdScheduleParser adScheduleParser) {
        super(api);

        // The parsed ad schedule is handed on and not kept in this event
        if (metadata != null && metadata.has("adschedule")) {
            try {
                androidx.appcompat.app.a0_2.a(adScheduleParser.parse(metadata));
            } catch (JSONException e) {
                // A parse failure does not stop construction: the stack trace is printed and field
                // assignment continues.
                e.printStackTrace();
            }
        }

        this.index = index;
        this.tag = tag;
        this.type = type;
        this.mode = mode;
        this.kind = kind;
        this.url = url;
        this.width = width;
        this.height = height;
        this.label = label;
        this.position = position;
        this.duration = duration;
        this.title = title;
        this.description = description;
    }
}
