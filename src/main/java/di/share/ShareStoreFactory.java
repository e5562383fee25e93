/*
 * Static helper that obtains a ShareWeatherManager from ShareModule, passing preferences, context
 * and Json through unchanged.
 */
package di.share;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.core.prefs.SharedPrefsStore;
import app.share.ShareWeatherManager;
import kotlinx.serialization.json.Json;

public abstract class ShareStoreFactory implements Factory {
    public static ShareWeatherManager proxyProvideShareStore(ShareModule instance,
            SharedPrefsStore appSharedPreferences, Context context, Json json) {
        // Throws NullPointerException when provideShareStore yields null; otherwise the manager is
        // returned directly.
        return Preconditions.checkNotNullFromProvides(instance.provideShareStore(appSharedPreferences, context, json));
    }
}
