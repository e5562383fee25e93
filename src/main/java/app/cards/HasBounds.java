/*
 * Contract for objects that can report their bounds as an android.graphics.Rect.
 */
package app.cards;

import android.graphics.Rect;

public interface HasBounds {
    Rect getBounds();
}
