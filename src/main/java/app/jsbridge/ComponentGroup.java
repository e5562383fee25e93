/*
 * Pairs a name and an enabled flag with a set of license features; the varargs array is stored as
 * it is passed, so a caller passing an array shares it.
 */
package app.jsbridge;

import app.license.LicenseFeature;

public final class ComponentGroup {
    public final String name;
    public final boolean enabled;
    public final LicenseFeature[] components;

    ComponentGroup(String name, boolean enabled, LicenseFeature... components) {
        this.name = name;
        this.components = components;
        this.enabled = enabled;
    }
}
