/*
 * Contract for a refreshing flag, a VisibilityListener collection and a readiness check.
 */
package app.di4;

public interface SettingsCallbacks {
    void setRefreshing(boolean refreshing);

    void addItem(VisibilityListener item);

    void removeItem(VisibilityListener item);

    boolean isReady();
}
