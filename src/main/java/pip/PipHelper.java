/*
 * Abstract holder for a static reset method, callable without an instance.
 */
package pip;

public abstract class PipHelper {
    /**
     * Does nothing.
     */
    public static void reset() {
    }

}
