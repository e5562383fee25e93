/*
 * Every public entry point passes into the private inject. That method reaches the Application
 * through the given context and asks the component it holds to set the object's fields. Activities
 * and services are their own context. Workers and receivers are not Contexts, so they supply one
 * separately.
 */
package app.injection;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.work.ListenableWorker;

import component.AppComponentHolder;

/**
 * Injects an entry point when it starts, as dagger-android's AndroidInjection does: the Application holds the
 * component (AppComponentHolder), and the component sets the entry point's fields.
 */
public final class DaggerInjector {
    private DaggerInjector() {
    }

    public static void inject(Activity activity) {
        inject(activity, activity);
    }

    public static void injectActivity(Activity activity) {
        inject(activity, activity);
    }

    public static void inject(Service service) {
        inject(service, service);
    }

    public static void inject(ListenableWorker worker) {
        // A ListenableWorker is not a Context, so its application context is used to reach the
        // component.
        inject(worker, worker.getApplicationContext());
    }

    public static void injectReceiver(BroadcastReceiver receiver, Context context) {
        inject(receiver, context);
    }

    private static void inject(Object entryPoint, Context context) {
        Context application = context.getApplicationContext();
        // The check fails fast and names the actual Application class when it does not implement
        // AppComponentHolder.
        if (!(application instanceof AppComponentHolder)) {
            throw new IllegalStateException(application.getClass().getName() + " does not hold the app component");
        }
        ((AppComponentHolder) application).getAppComponent().inject(entryPoint);
    }
}
