/*
 * Adds a protected enabled flag, set once in the constructor, for size-reporting subclasses that
 * still supply computeSize.
 */
package app.tracking2;

import ads.params.PrivacyRule;

public abstract class BaseFlagTracker extends SizeTracker {
    protected boolean enabled;

    public BaseFlagTracker(boolean enabled, PrivacyRule privacyRule) {
        super(privacyRule);
        this.enabled = enabled;
    }
}
