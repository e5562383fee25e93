/*
 * Splash image target that loads a Uri, reporting to a callback, and reports its visibility.
 */
package app.account.handler;

import android.net.Uri;

import ads5.AdCallback;

public interface SplashImageView {
    void setImageUri(Uri uri, AdCallback callback);
    boolean isVisible();
}
