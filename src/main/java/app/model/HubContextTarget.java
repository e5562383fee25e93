/*
 * Stores a label and a hub context matcher. The matcher stays null until setHubContext is called,
 * and neither field is read here.
 */
package app.model;

import app.text.IgnoreCaseMatcher;

public class HubContextTarget {

    private String label;
    private IgnoreCaseMatcher hubContext;

    public HubContextTarget(String label) {
        this.label = label;
    }

    public void setHubContext(IgnoreCaseMatcher hubContext) {
        this.hubContext = hubContext;
    }

}
