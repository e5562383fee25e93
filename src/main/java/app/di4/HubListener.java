/*
 * Declares a pair of no-argument callbacks, one for being shown and one for being hidden.
 */
package app.di4;

public interface HubListener {
    void onShow();
    void onHide();
}
