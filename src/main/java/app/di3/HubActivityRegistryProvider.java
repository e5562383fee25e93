/*
 * Static factory that returns the hub screen's activity-result registry through ActivityModule,
 * throwing through Dagger's null check rather than handing out a null registry.
 */
package app.di3;

import androidx.activity.result.ActivityResultRegistry;

import com.rensavel.android.features.home.view.HubActivityScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HubActivityRegistryProvider implements Factory<ActivityResultRegistry> {
    public static ActivityResultRegistry provideHubActivityRegistry(ActivityModule activityModule, HubActivityScreen hubActivityScreen) {
        return (ActivityResultRegistry) Preconditions.checkNotNullFromProvides(activityModule.provideHubActivityRegistry(hubActivityScreen));
    }
}
