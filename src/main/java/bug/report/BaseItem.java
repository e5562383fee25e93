/*
 * Common supertype for list entries, holding a non-null string id that each subclass passes to its
 * constructor.
 */
package bug.report;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseItem {

    private final String id;

    public BaseItem(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
