/*
 * Static helper that gets the FacebookShareHelper from ShareModule for a given activity and click
 * tracker.
 */
package di.share;

import analytics3.SingleClickTracker;
import com.rensavel.android.features.weather.share.view.ShareWeatherActivity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import share.FacebookShareHelper;

public abstract class ShareWeatherPresenterFactory implements Factory {
    public static FacebookShareHelper proxyProvideShareWeatherPresenter(ShareModule instance,
            ShareWeatherActivity activity, SingleClickTracker clickEventNoCounter) {
        // Calling this also triggers the Facebook initializer inside provideShareWeatherPresenter,
        // so it is not a pure lookup; a null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideShareWeatherPresenter(activity, clickEventNoCounter));
    }
}
