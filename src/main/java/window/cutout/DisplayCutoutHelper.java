/*
 * Writes a display cutout layout mode into the given window layout params; nothing else is
 * changed.
 */
package window.cutout;

import android.view.WindowManager;

public abstract class DisplayCutoutHelper {
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams winAttrs, int mode) {
        winAttrs.layoutInDisplayCutoutMode = mode;
    }
}
