/*
 * Holds an optional user name and a required API key; only the name has a getter, and neither
 * field is reassigned after construction.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;

public class UserProfile {
    private String name;
    private final String apiKey;

    public UserProfile(String userName, String apiKey) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.name = userName;
        this.apiKey = apiKey;
    }

    public final String getName() {
        return name;
    }
}
