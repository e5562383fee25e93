/*
 * Supplies WorkManager through Dagger's Factory interface by forwarding to
 * NotificationModule.createWorkManager. That method ignores the module's Application and reads the
 * process-wide instance on every get().
 */
package notification.di;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import js.e_2;

public final class WorkManagerProvider implements Factory {
	private final NotificationModule module;

	public WorkManagerProvider(NotificationModule notificationModule) {
		this.module = notificationModule;
	}

	public static WorkManagerProvider create(NotificationModule notificationModule) {
		return new WorkManagerProvider(notificationModule);
	}

	public static WorkManager provideWorkManager(NotificationModule notificationModule) {
		return (WorkManager) e_2.f(notificationModule.createWorkManager());
	}

	@Override
	public WorkManager get() {
		return provideWorkManager(this.module);
	}
}
