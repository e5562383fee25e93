/*
 * A profile request that is also an iterable container of child requests. The children live in a
 * synchronized list created per instance; they are added with addRequest and read back through
 * iterator or getRequests, and isPending is worked out from them again on every call.
 */
package app.profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ProfileRequestGroup
        extends ProfileRequest
        implements Iterable, KMappedMarker {

    private List requests;

    public ProfileRequestGroup(String name, Object value) {
        super(name, value);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        // The synchronized wrapper locks each single add or isEmpty call, but iteration is not
        // locked, so code that iterates while others add must synchronize on the list itself.
        List list = Collections.synchronizedList(new ArrayList());
        Intrinsics.checkNotNullExpressionValue(list, "synchronizedList(ArrayList<T>())");
        this.requests = list;
    }

    // Pending as soon as any child request is pending.
    @Override
    public boolean isPending() {
        Iterable requestList = (Iterable)this.requests;
        boolean pending = false;
        // The emptiness check returns false at once when there are no children, so an empty group
        // is never pending.
        if (!(requestList instanceof Collection) || !((Collection)requestList).isEmpty()) {
            Iterator i = requestList.iterator();

            while (true) {
                if (!i.hasNext()) {
                    break;
                }

                if (((ProfileRequest)i.next()).isPending()) {
                    pending = true;
                    break;
                }
            }
        }

        return pending;
    }

    public final boolean isEmpty() {
        return requests.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return requests.iterator();
    }

    public final void addRequest(ProfileRequest child) {
        Intrinsics.checkNotNullParameter(child, "request");
        requests.add(child);
    }

    public void onStateChanged(boolean enabled) {
    }

    /**
     * Returns the live synchronized list, not a copy, so anything added through it also shows up
     * in the group.
     */
    public final List getRequests() {
        return requests;
    }
}
