/*
 * Static helper that gets a new ScrollHelper from AdsModule.
 */
package di.video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.video.playback.ScrollHelper;

public abstract class VideoNavigatorFactory implements Factory {
    public static ScrollHelper proxyProvideVideoNavigator(AdsModule instance) {
        // The module never returns null here, since it always constructs one.
        return Preconditions.checkNotNullFromProvides(instance.provideVideoNavigator());
    }
}
