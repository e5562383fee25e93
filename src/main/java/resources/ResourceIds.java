/*
 * Holds three consecutive int ids as compile-time constants.
 */
package resources;

public abstract class ResourceIds {
    public static final int firstLayoutId = 2131558722;
    public static final int secondLayoutId = 2131558723;
    public static final int thirdLayoutId = 2131558724;
}
