/*
 * Immutable event holding a name, a label, a width and a height. Width and label have getters;
 * name and height are kept without one.
 */
package app.event;

import com.jwplayer.pub.api.a_2;

public class VideoSizeEvent extends PlayerEvent {

    private final String name;
    private final String label;
    private final int width;
    private final int height;

    /**
     * Width and height are not checked, so zero or negative sizes are stored as given.
     */
    public VideoSizeEvent(final a_2 api, final String name, final String label, final int width, final int height) {
        super(api);

        this.name = name;
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public String getLabel() {
        return label;
    }
}
