/*
 * Declares a single hook that receives a Toolbar to set up.
 */
package app.di4;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarBinder {
    void bindToolbar(Toolbar toolbar);
}
