/*
 * Provides the Dagger-facing static create, which forwards to GenAiSearchFactory.factory and
 * passes the result through Preconditions.checkNotNullFromProvides; that call throws if the
 * provided presenter is null.
 */
package search.genai;

import app.analytics3.RemoteConfigManager;
import app.genai.search.GenAiSearchPresenter;
import app.startup2.DeviceSettingsChecker;
import analytics3.SingleClickTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import overview.data.OverviewDataSource;
import random.RandomGroupProvider;

public abstract class GenAiSearchProvider implements Factory {
    public static GenAiSearchPresenter create(OverviewDataSource genAiSearchInteractor, RandomGroupProvider randomGroupProvider, SingleClickTracker clickEventNoCounter, RemoteConfigManager remoteConfigInteractor, DeviceSettingsChecker deviceInfoInteractor) {
        // The argument order matches GenAiSearchFactory.Factory.create.
        return (GenAiSearchPresenter) Preconditions.checkNotNullFromProvides(
                GenAiSearchFactory.factory.create(genAiSearchInteractor, randomGroupProvider, clickEventNoCounter, remoteConfigInteractor, deviceInfoInteractor)
        );
    }
}
