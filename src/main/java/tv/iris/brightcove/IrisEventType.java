/*
 * Event type names and one property key shared between the fragment and the emitter.
 * NUMBER_TO_SKIP is a property key, not an event, and SKIP's string value differs from its
 * constant name.
 */
package tv.iris.brightcove;

public final class IrisEventType {
    private IrisEventType() {
    }
    
    public static final String SKIP = "SKIP_VIDEO";
    public static final String NUMBER_TO_SKIP = "NUMBER_TO_SKIP";
    public static final String SKIP_BACK = "SKIP_BACK_VIDEO";
    public static final String THUMBS_UP = "THUMBS_UP";
    public static final String THUMBS_DOWN = "THUMBS_DOWN";
    public static final String STEP_BACK_AVAILABLE = "STEP_BACK_AVAILABLE";
    public static final String STEP_BACK_NOT_AVAILABLE = "STEP_BACK_NOT_AVAILABLE";
    public static final String NO_MORE_RECOMMENDATIONS = "NO_MORE_RECOMMENDATIONS";
    public static final String IRIS_ERROR = "IRIS_ERROR";
    public static final String CATALOG_ERROR = "CATALOG_ERROR";
    
}
