/*
 * Wraps a hub context string in an IgnoreCaseMatcher once at construction, and each get call
 * returns that same matcher.
 */
package app.model;

import app.text.IgnoreCaseMatcher;

public class HubContextCarrier {

    private IgnoreCaseMatcher hubContext;

    public HubContextCarrier(String hubContext) {
        this.hubContext = new IgnoreCaseMatcher(hubContext);
    }

    public IgnoreCaseMatcher getHubContext() {
        return hubContext;
    }
}
