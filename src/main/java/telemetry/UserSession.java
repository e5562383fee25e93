/*
 * Pairs a fixed user id with a mutable session id, which starts as a random UUID string at
 * construction. describe reports only the user id, never the session. The session id can be
 * replaced outright or regenerated, and both paths reject null.
 */
package telemetry;

import java.util.UUID;

import app.telemetry6.Describable;
import kotlin.jvm.internal.Intrinsics;

public class UserSession implements Describable {
    private final String userId;
    private String sessionId;

    public UserSession(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        this.sessionId = uuid;
    }

    @Override
    public String describe() {
        return this.userId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void resetSessionId() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        // Going through the setter keeps the new id under the same non-null check as an external
        // set.
        setSessionId(uuid);
    }

    public void setSessionId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.sessionId = str;
    }
}
