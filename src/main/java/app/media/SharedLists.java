/*
 * Holds one static, mutable, process-wide list shared through the class.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

public abstract class SharedLists {
    public static final List items = new ArrayList<Object>() {};
}
