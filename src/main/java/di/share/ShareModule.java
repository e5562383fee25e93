/*
 * Builds the two share-feature objects: a Facebook share helper bound to one ShareWeatherActivity,
 * and a ShareWeatherManager over shared preferences, a context and a Json instance. The helper
 * method has a side effect, making sure the Facebook initializer has run. It uses the activity
 * both as the startup context and as the dialog's host.
 */
package di.share;

import android.content.Context;

import androidx.startup.AppInitializer;
import analytics3.SingleClickTracker;
import app.core.prefs.SharedPrefsStore;
import app.share.ShareWeatherManager;
import com.facebook.CallbackManager;
import com.facebook.share.widget.ShareDialog;
import com.rensavel.android.features.weather.share.view.ShareWeatherActivity;
import com.rensavel.android.initializers.FacebookInitializer;
import kotlinx.serialization.json.Json;
import share.FacebookShareHelper;

public final class ShareModule {

    public final FacebookShareHelper provideShareWeatherPresenter(
            ShareWeatherActivity activity,
            SingleClickTracker clickEventNoCounter
    ) {
        // The Facebook SDK is initialized before the share dialog is created.
        AppInitializer startupInitializer = AppInitializer.getInstance(activity);
        // androidx.startup records which components it has initialized, so a later share screen
        // calling this does not run the initializer a second time.
        startupInitializer.initializeComponent(FacebookInitializer.class);

        // Each call creates its own ShareDialog and a fresh CallbackManager for this activity's
        // helper; neither is reused across activities.
        return new FacebookShareHelper(
                new ShareDialog(activity),
                CallbackManager.Factory.create(),
                clickEventNoCounter
        );
    }

    public final ShareWeatherManager provideShareStore(
            SharedPrefsStore appSharedPreferences,
            Context context,
            Json json
    ) {
        return new ShareWeatherManager(
                appSharedPreferences,
                context,
                json
        );
    }
}
