/*
 * Groups two spacing dimension ids, which are inlined into callers as compile-time constants.
 */
package resources2;

// Android resource ids.
public abstract class DimenIds {

    public static final int spacingSmall = 2131099801;
    public static final int spacingMedium = 2131099806;
}
