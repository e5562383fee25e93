/*
 * Player event describing a track by type, label, width and height; only width and label have
 * getters, and the constructor takes type first.
 */
package app.event;

public class TrackInfoEvent extends PlayerEvent {
    private final int height;
    private final String label;
    private final String type;
    private final int width;

    public TrackInfoEvent(com.jwplayer.pub.api.a_2 api, String type, String label, int width, int height) {
        super(api);
        this.type = type;
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public String getLabel() {
        return this.label;
    }
}
