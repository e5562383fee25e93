/*
 * Pairs a view with a nullable Boolean visibility. Both fields are package-visible, and only
 * visible has a getter.
 */
package app.model;

import android.view.View;

public class ViewVisibility {

    View view;
    Boolean visible;

    public ViewVisibility(View view, Boolean visible) {
        this.view = view;
        this.visible = visible;
    }

    public Boolean getVisible() {
        return visible;
    }

}
