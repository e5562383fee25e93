/*
 * Builds GenAiSearchPresenter instances through the nested Factory held in the static factory
 * field. create checks each argument for null and then adds the IO coroutine dispatcher and the
 * default EventBus itself, so callers pass only the five domain dependencies.
 */
package search.genai;

import app.analytics3.RemoteConfigManager;
import app.genai.search.GenAiSearchPresenter;
import app.startup2.DeviceSettingsChecker;
import analytics3.SingleClickTracker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import overview.data.OverviewDataSource;
import random.RandomGroupProvider;

public abstract class GenAiSearchFactory {

    /**
     * Made through the marker constructor, which only calls the private one; this is the instance
     * that GenAiSearchProvider delegates to.
     */
    public static final Factory factory = new Factory(null);

    public static final class Factory {

        public final GenAiSearchPresenter create(OverviewDataSource genAiSearchInteractor, RandomGroupProvider randomGroupProvider, SingleClickTracker clickEventNoCounter, RemoteConfigManager remoteConfigInteractor, DeviceSettingsChecker deviceInfoInteractor) {
            Intrinsics.checkNotNullParameter(genAiSearchInteractor, "genAiSearchInteractor");
            Intrinsics.checkNotNullParameter(randomGroupProvider, "randomGroupProvider");
            Intrinsics.checkNotNullParameter(clickEventNoCounter, "clickEventNoCounter");
            Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
            Intrinsics.checkNotNullParameter(deviceInfoInteractor, "deviceInfoInteractor");

            // Dispatchers.IO is a shared dispatcher, so every presenter gets the same one.
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            EventBus bus = EventBus.getDefault();
            Intrinsics.checkNotNullExpressionValue(bus, "getDefault()");
            // The constructor order differs from create's parameters: deviceInfoInteractor comes
            // before remoteConfigInteractor.
            return new GenAiSearchPresenter(
                    genAiSearchInteractor,
                    dispatcher,
                    randomGroupProvider,
                    bus,
                    clickEventNoCounter,
                    deviceInfoInteractor,
                    remoteConfigInteractor
            );
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

    }
}
