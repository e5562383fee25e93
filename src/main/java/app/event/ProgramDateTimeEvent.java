/*
 * Timed range event that adds a program Date to the start and end it forwards to TimedRangeEvent.
 */
package app.event;

import java.util.Date;

public class ProgramDateTimeEvent extends TimedRangeEvent {
    private final Date programDate;

    public ProgramDateTimeEvent(com.jwplayer.pub.api.a_2 api, String type, double start, double end, Date programDate) {
        super(api, type, start, end);
        this.programDate = programDate;
    }

    /**
     * Returns PROGRAM_DATE_TIME whatever type string was passed to the constructor and forwarded
     * to the superclass.
     */
    @Override
    public TimedRangeEvent.RangeType getType() {
        return TimedRangeEvent.RangeType.PROGRAM_DATE_TIME;
    }

    public Date getProgramDate() {
        return this.programDate;
    }
}
