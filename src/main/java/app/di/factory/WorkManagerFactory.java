/*
 * Supplies a WorkScheduler built by LocationModule.provideWorkScheduler from a WorkManager; get()
 * resolves the WorkManager provider on every call and passes it to the static provideInstance.
 */
package app.di.factory;

import androidx.work.WorkManager;

import app.worker.WorkScheduler;

import dagger.internal.Factory;
import js.e_2;

import javax.inject.Provider;

/**
 * Wraps LocationModule.provideWorkScheduler around the WorkManager taken from the single holder.
 */
public final class WorkManagerFactory implements Factory<WorkScheduler> {
    private final LocationModule module;

    private final Provider<WorkManager> workManagerProvider;

    public WorkManagerFactory(LocationModule module, Provider<WorkManager> workManagerProvider) {
        this.module = module;
        this.workManagerProvider = workManagerProvider;
    }

    @Override
    public WorkScheduler get() {
        return provideInstance(module, workManagerProvider.get());
    }

    public static WorkManagerFactory create(LocationModule module,
                                            Provider<WorkManager> workManagerProvider) {
        return new WorkManagerFactory(module, workManagerProvider);
    }

    public static WorkScheduler provideInstance(LocationModule module, WorkManager workManager) {
        // Usable without a Provider when a WorkManager is already at hand; the module result
        // passes through e_2.f and is cast to WorkScheduler.
        return (WorkScheduler) e_2.f(module.provideWorkScheduler(workManager));
    }
}
