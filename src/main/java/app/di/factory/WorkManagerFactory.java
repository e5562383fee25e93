package app.di.factory;

import androidx.work.y_2;

import app.worker.WorkScheduler;

import js.c_2;
import js.e_2;

import yt.a_2;

/**
 * Wraps LocationModule.provideWorkScheduler around the y_2 taken from the single holder.
 */
public final class WorkManagerFactory implements c_2<WorkScheduler> {
    private final LocationModule module;

    private final a_2<y_2> workManagerProvider;

    public WorkManagerFactory(LocationModule module, a_2<y_2> workManagerProvider) {
        this.module = module;
        this.workManagerProvider = workManagerProvider;
    }

    @Override
    public WorkScheduler get() {
        return provideInstance(module, workManagerProvider.get());
    }

    public static WorkManagerFactory create(LocationModule module,
                                            a_2<y_2> workManagerProvider) {
        return new WorkManagerFactory(module, workManagerProvider);
    }

    public static WorkScheduler provideInstance(LocationModule module, y_2 workManager) {
        // The result passes through e_2.f before the cast to WorkScheduler.
        return (WorkScheduler) e_2.f(module.provideWorkScheduler(workManager));
    }
}
