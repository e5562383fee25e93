package di.historical;

import app.callenor.PondMonthlyAveragesSource;
import com.rensavel.android.common.data.api.CalleNorApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HistoricalRepositoryFactory implements Factory {
    public static PondMonthlyAveragesSource proxyProvideHistoricalRepository(HistoricalModule instance,
            CalleNorApi calleNorApi) {
        // Wraps CalleNorApi in the repository; a null repository throws NullPointerException
        // before any fetcher can use it.
        return Preconditions.checkNotNullFromProvides(instance.provideHistoricalRepository(calleNorApi));
    }
}
