/*
 * Declares one callback that receives the new visibility as a boolean.
 */
package app.di4;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
