/*
 * Holds one boolean fixed at construction, with no setter.
 */
package app.model;

public class FeatureFlag {

    private boolean enabled;

    public FeatureFlag(boolean featureFlag) {
        this.enabled = featureFlag;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
