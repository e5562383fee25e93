/*
 * Timed range event that adds an attribute map, an id, a start Date and a duration to the name and
 * start/end times kept by TimedRangeEvent. It reports its kind as DATE_RANGE.
 */
package app.event;

import com.jwplayer.pub.api.a_2;
import java.util.Date;
import java.util.Map;

public class DateRangeEvent extends TimedRangeEvent {

    private final double duration;
    private final String id;
    private final Date startDate;
    private final Map attributes;

    /**
     * The name and both times go to the superclass. duration is stored separately, so it is not
     * derived from endTime minus startTime, and the two can disagree.
     */
    public DateRangeEvent(final a_2 request, final Map attributes, final String name, final double startTime, final double endTime, final String id, final Date startDate, final double duration) {
        super(request, name, startTime, endTime);

        this.attributes = attributes;
        this.id = id;
        this.startDate = startDate;
        this.duration = duration;
    }

    @Override
    public RangeType getType() {
        return RangeType.DATE_RANGE;
    }

    /**
     * Returns the same Map reference that was passed in, so changes made through it are seen by
     * every holder.
     */
    public Map getAttributes() {
        return this.attributes;
    }

    public double getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public Date getStartDate() {
        return this.startDate;
    }
}
