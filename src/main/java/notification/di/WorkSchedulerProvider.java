/*
 * Supplies the WorkScheduler that ObservingPresenterProvider passes on to the combined
 * notification presenter. get() resolves a WorkManager from its provider, then
 * provideWorkScheduler asks NotificationModule.createWorkScheduler to wrap it in a
 * WorkManagerScheduler. Each call produces a new wrapper.
 */
package notification.di;

import androidx.work.WorkManager;

import app.notification.ongoing.WorkScheduler;

import dagger.internal.Factory;

import js.e_2;

import javax.inject.Provider;

public final class WorkSchedulerProvider implements Factory {
    private final NotificationModule module;
    private final Provider workManagerProvider;

    public WorkSchedulerProvider(NotificationModule notificationModule, Provider workManagerProvider) {
        this.module = notificationModule;
        this.workManagerProvider = workManagerProvider;
    }

    public static WorkSchedulerProvider create(NotificationModule notificationModule, Provider workManagerProvider) {
        return new WorkSchedulerProvider(notificationModule, workManagerProvider);
    }

    public static WorkScheduler provideWorkScheduler(NotificationModule notificationModule, WorkManager workManager) {
        return (WorkScheduler) e_2.f(notificationModule.createWorkScheduler(workManager));
    }

    @Override
    public WorkScheduler get() {
        return provideWorkScheduler(this.module, (WorkManager) this.workManagerProvider.get());
    }
}
