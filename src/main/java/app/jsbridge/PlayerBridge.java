package app.jsbridge;

import java.util.List;

/**
 * Exposes an event trigger, accepts a playlist list, and offers a release call.
 */
public interface PlayerBridge {
    EventTrigger getTrigger();

    void setPlaylist(List playlist);

    void release();
}
