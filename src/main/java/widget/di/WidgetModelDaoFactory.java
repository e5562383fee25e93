/*
 * Static Dagger provision helper that obtains the widget DAO from the database through
 * WidgetModule.provideWidgetModelDao and throws if the module returns null.
 */
package widget.di;

import com.rensavel.android.common.data.database.TwnDatabase;
import com.rensavel.android.features.widget.model.WidgetModelDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WidgetModelDaoFactory implements Factory {
    public static WidgetModelDao provideWidgetModelDao(WidgetModule module, TwnDatabase database) {
        return (WidgetModelDao) Preconditions.checkNotNullFromProvides(module.provideWidgetModelDao(database));
    }
}
