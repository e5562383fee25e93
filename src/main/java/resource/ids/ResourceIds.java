/*
 * Icon ids as compile-time constants, inlined into callers, so changing them requires recompiling
 * those callers.
 */
package resource.ids;

/**
 * Resource id values.
 */
public abstract class ResourceIds {
    public static final int primaryIconId = 2131231197;
    public static final int secondaryIconId = 2131231198;
    public static final int tertiaryIconId = 2131231199;
}
