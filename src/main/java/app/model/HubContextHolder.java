/*
 * Builds its IgnoreCaseMatcher from the given string in the constructor, and the getter always
 * returns that one matcher.
 */
package app.model;

import app.text.IgnoreCaseMatcher;

public class HubContextHolder {

    private IgnoreCaseMatcher hubContext;

    public HubContextHolder(String hubContext) {
        this.hubContext = new IgnoreCaseMatcher(hubContext);
    }

    public IgnoreCaseMatcher getHubContext() {
        return hubContext;
    }
}
