/*
 * Schedules WidgetDataWorker through WorkManager in two ways. One is a periodic refresh every
 * 900000 ms under the unique name updateWidgetDataWork. The other is one-time on-demand refreshes
 * under updateWidgetDataOnDemandWork. Every request carries a TelemetrySource name under
 * arg_source, and on-demand requests also carry arg_widget_id. Each scheduling call reads
 * WidgetRemoteConfig to decide whether to attach the connected-network constraint, which is built
 * once per scheduler and reused. isWorkScheduled and cancelWork act only on the periodic name.
 */
package app.widget.work;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.analytics3.RemoteConfigManager;
import app.core.log.Logger2;
import app.telemetry2.TelemetrySource;

import com.rensavel.android.common.configuration.model.WidgetRemoteConfig;
import com.rensavel.android.features.widget.workers.WidgetDataWorker;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Schedules work when necessary.
 *
 * Future.get() might block the current thread and so it should be called in a background thread.
 */
public final class WidgetWorkScheduler {

    public static final Companion companion = new Companion(null);
    private static final String TAG = WidgetWorkScheduler.class.getSimpleName();

    private final WorkManager workManager;
    private final RemoteConfigManager remoteConfigInteractor;
    /**
     * Kotlin's default lazy is synchronized, so WorkConstraintsProvider runs at most once even if
     * two threads ask for the constraints at the same time.
     */
    private final Lazy constraintsLazy = LazyKt.lazy(WorkConstraintsProvider.INSTANCE);

    public WidgetWorkScheduler(WorkManager workManager, RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        this.workManager = workManager;
        this.remoteConfigInteractor = remoteConfigInteractor;
    }

    private Constraints getConstraints() {
        return (Constraints) constraintsLazy.getValue();
    }

    public final void cancelWork() {
        Logger2.getInstance().debug(TAG, "cancelling work updateWidgetDataWork");
        workManager.cancelUniqueWork("updateWidgetDataWork");
    }

    public final boolean isWorkScheduled() {
        try {
            // Only the first WorkInfo is inspected. An empty list means not scheduled, and states
            // such as BLOCKED, SUCCEEDED, FAILED or CANCELLED also count as not scheduled.
            Future<List<WorkInfo>> infos = workManager.getWorkInfosForUniqueWork("updateWidgetDataWork");
            Intrinsics.checkNotNullExpressionValue(infos, "workManager.getWorkInfosForUniqueWork(WORK_NAME)");
            List<WorkInfo> list = infos.get();
            Intrinsics.checkNotNullExpressionValue(list, "info.get()");
            WorkInfo workInfo = (WorkInfo) CollectionsKt.firstOrNull(list);
            Logger2.getInstance().debug(TAG, "Current work STATE: " + (workInfo != null ? workInfo.getState() : null));
            return workInfo != null && (workInfo.getState() == WorkInfo.State.RUNNING || workInfo.getState() == WorkInfo.State.ENQUEUED);
        } catch (Throwable throwable) {
            // Exceptions from Future.get, such as InterruptedException or ExecutionException,
            // propagate unchanged and unwrapped through rethrow.
            throw rethrow(throwable);
        }
    }

    public final void refreshNow() {
        // Passes widget id 0 as the arg_widget_id value.
        enqueueOnDemandRefresh(0);
    }

    public final void enqueueOnDemandRefresh(int appWidgetId) {
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WidgetDataWorker.class)
            .setInputData(new Data.Builder()
                .put("arg_widget_id", appWidgetId)
                .put("arg_source", TelemetrySource.WIDGET_ON_DEMAND_REFRESH.name())
                .build());
        Intrinsics.checkNotNullExpressionValue(builder, "OneTimeWorkRequestBuilde\u2026H.name\n                ))");
        WorkRequest.Builder workRequestBuilder = builder;
        // The remote config is read on every call, so a change to useWorkManagerConstraints
        // applies to the next request without rebuilding the scheduler.
        WidgetRemoteConfig config = (WidgetRemoteConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(WidgetRemoteConfig.class));
        if (config.getUseWorkManagerConstraints()) {
            workRequestBuilder.setConstraints(getConstraints());
        }
        WorkRequest build = workRequestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "workRequestBuilder.build()");
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) build;
        Logger2.getInstance().debug(TAG, "scheduling on demand work updateWidgetDataWork");
        // REPLACE cancels any existing request under this name, so at most one on-demand refresh
        // is queued at a time.
        workManager.enqueueUniqueWork("updateWidgetDataOnDemandWork", ExistingWorkPolicy.REPLACE, workRequest);
    }

    public final void schedulePeriodicRefresh() {
        // Returns early while the periodic work is running or enqueued, so an active schedule
        // keeps its timing. The REPLACE policy below only acts when existing work is in some other
        // state or absent.
        if (isWorkScheduled()) {
            return;
        }
        // 900000 ms equals 15 minutes, the shortest interval WorkManager allows for periodic work.
        WorkRequest.Builder builder = new PeriodicWorkRequest.Builder(WidgetDataWorker.class, 900000L, TimeUnit.MILLISECONDS).setInputData(
            new Data.Builder()
                .put("arg_source", TelemetrySource.WIDGET_SCHEDULED_REFRESH.name())
                .build());
        Intrinsics.checkNotNullExpressionValue(builder, "PeriodicWorkRequestBuild\u2026D_REFRESH.name\n        ))");
        WorkRequest.Builder workRequestBuilder = builder;
        WidgetRemoteConfig config = (WidgetRemoteConfig) remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(WidgetRemoteConfig.class));
        if (config.getUseWorkManagerConstraints()) {
            workRequestBuilder.setConstraints(getConstraints());
        }
        WorkRequest build = workRequestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "workRequestBuilder.build()");
        PeriodicWorkRequest workRequest = (PeriodicWorkRequest) build;
        Logger2.getInstance().debug(TAG, "scheduling work updateWidgetDataWork");
        workManager.enqueueUniquePeriodicWork("updateWidgetDataWork", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    // Rethrows the caught throwable unchanged, checked exceptions included.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The declared RuntimeException return type lets callers write throw rethrow(t), which
        // ends the calling method without a return statement; this method itself never returns.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
