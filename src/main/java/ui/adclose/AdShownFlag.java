/*
 * Holds one boolean that markShown sets; no member here clears it.
 */
package ui.adclose;

public final class AdShownFlag {
    private boolean shown;

    public final void markShown() {
        this.shown = true;
    }
}
