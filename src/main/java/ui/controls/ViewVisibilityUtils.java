/*
 * Sets one visibility value on every VisibilityToggle in a list; any other element type throws
 * ClassCastException.
 */
package ui.controls;

import java.util.Iterator;
import java.util.List;

public abstract class ViewVisibilityUtils {
    public static void setAllVisible(List list, boolean z) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((VisibilityToggle) it.next()).setVisible(z);
        }
    }
}
