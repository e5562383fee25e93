package notification.di;

import androidx.work.WorkManager;

import app.notification.ongoing.WorkScheduler;

import js.c_2;

import js.e_2;

import yt.a_2;

/**
 * Each get() wraps the WorkManager from workManagerProvider in a new WorkManagerScheduler. No
 * scheduler instance is kept between calls.
 */
public final class WorkSchedulerProvider implements c_2 {
    private final NotificationModule module;
    private final a_2 workManagerProvider;

    public WorkSchedulerProvider(NotificationModule notificationModule, a_2 workManagerProvider) {
        this.module = notificationModule;
        this.workManagerProvider = workManagerProvider;
    }

    public static WorkSchedulerProvider create(NotificationModule notificationModule, a_2 workManagerProvider) {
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
