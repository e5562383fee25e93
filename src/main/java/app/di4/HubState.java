/*
 * Holds one mutable flag saying whether a page is visible, readable through PageVisibility and
 * writable through setPageVisible. Two states are equal exactly when their flags match, and
 * hashCode gives 1 for visible and 0 for not, so equal states always hash alike.
 */
package app.di4;

public final class HubState implements PageVisibility {
    private boolean pageVisible;

    public HubState(boolean pageVisible) {
        this.pageVisible = pageVisible;
    }

    @Override
    public boolean isPageVisible() {
        return this.pageVisible;
    }

    public void setPageVisible(boolean pageVisible) {
        this.pageVisible = pageVisible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HubState)) {
            return false;
        } else {
            HubState state = (HubState)other;
            return this.pageVisible == state.pageVisible;
        }
    }

    @Override
    public int hashCode() {
        boolean visible = this.pageVisible;
        int hash = visible ? 1 : 0;
        if (visible) {
            hash = 1;
        }

        return hash;
    }

    @Override
    public String toString() {
        return "HubState(isPageVisible=" + this.pageVisible + ")";
    }
}
