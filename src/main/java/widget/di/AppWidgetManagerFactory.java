/*
 * Static Dagger provision helper that delegates to WidgetModule.provideAppWidgetManager and
 * throws, through checkNotNullFromProvides, if the module returns null.
 */
package widget.di;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AppWidgetManagerFactory implements Factory {
    public static AppWidgetManager provideAppWidgetManager(WidgetModule module, Context context) {
        return (AppWidgetManager) Preconditions.checkNotNullFromProvides(module.provideAppWidgetManager(context));
    }
}
