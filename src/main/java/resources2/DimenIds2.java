/*
 * Holds three larger spacing dimension ids as compile-time int constants that callers inline.
 */
package resources2;

// Android resource ids.
public abstract class DimenIds2 {

    public static final int spacingLarge = 2131166218;
    public static final int spacingXLarge = 2131166220;
    public static final int spacingXXLarge = 2131166221;
}
