/*
 * Groups three fixed integer constants as static fields of an abstract holder class.
 */
package app.core2;

public abstract class ColorResIds {
    public static final int colorResIdA = 2131100625;
    public static final int colorResIdB = 2131100679;
    public static final int colorResIdC = 2131100727;
}
