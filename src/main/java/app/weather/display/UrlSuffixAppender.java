/*
 * Appends a suffix to a URL unless the URL is null, the suffix is null, or the URL is exactly
 * "trace".
 */
package app.weather.display;

import kotlin.jvm.internal.Intrinsics;

public final class UrlSuffixAppender {
    public static final UrlSuffixAppender INSTANCE = new UrlSuffixAppender();

    private UrlSuffixAppender() { }

    public final String appendSuffixUnlessTrace(String url, String suffix) {
        if (url == null) {
            return null;
        }
        if (suffix == null) {
            return url;
        }
        // Case-sensitive, so "TRACE" still gets the suffix.
        if (Intrinsics.areEqual(url, "trace")) {
            return url;
        }
        return url + suffix;
    }
}
