/*
 * Base for named profile requests: it holds a required name, an optional payload and a ready flag
 * that callers set. The pending field is never written in this class, so the base isPending is
 * false unless a subclass overrides it.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public abstract class ProfileRequest {
    private boolean pending;
    private boolean ready;
    private String name;
    private Object value;

    public ProfileRequest(String requestName, Object someObject) {
        Intrinsics.checkNotNullParameter(requestName,"name");
        name = requestName;
        value = someObject;
    }

    public boolean isPending() {
        return pending;
    }

    public final boolean isReady() {
        return ready;
    }

    public final Object getValue() {
        return value;
    }

    public final String getName() {
        return name;
    }

    public final void setReady(boolean newReady) {
        ready = newReady;
    }
}
