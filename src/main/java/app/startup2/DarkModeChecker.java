package app.startup2;

import androidx.webkit.WebViewFeature;

public final class DarkModeChecker {
    /**
     * Whether the WebView supports the force-dark feature.
     */
    public final boolean isForceDarkEnabled() {
        // Reports only whether the feature is supported; no dark-mode setting is read.
        return WebViewFeature.isFeatureSupported("FORCE_DARK");
    }
}
