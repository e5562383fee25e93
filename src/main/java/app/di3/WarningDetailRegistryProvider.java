/*
 * Static factory that returns the warning-detail fragment's host activity registry through
 * ActivityModule. It throws if the fragment is detached or if the module yields null.
 */
package app.di3;

import androidx.activity.result.ActivityResultRegistry;

import com.rensavel.weathereyeandroid.unified.fragments.FragmentWarningDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WarningDetailRegistryProvider implements Factory<ActivityResultRegistry> {
    public static ActivityResultRegistry provideWarningDetailRegistry(ActivityModule instance, FragmentWarningDetail fragment) {
        return (ActivityResultRegistry) Preconditions.checkNotNullFromProvides(instance.provideWarningDetailRegistry(fragment));
    }
}
