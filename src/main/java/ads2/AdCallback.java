/*
 * Declares dismiss and an isShowing check for an ad that can be shown.
 */
package ads2;

public interface AdCallback {

    public void dismiss();

    public boolean isShowing();
}
