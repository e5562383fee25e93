/*
 * No-argument callback whose only method takes and returns nothing.
 */
package app.auth2;

public interface Callback2 {
    public void onComplete();
}
