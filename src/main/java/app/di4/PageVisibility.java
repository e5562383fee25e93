/*
 * A read-only view of whether a page is visible; HubState implements it.
 */
package app.di4;

public interface PageVisibility {
    boolean isPageVisible();
}
