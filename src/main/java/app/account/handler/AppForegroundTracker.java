/*
 * Derives an app-wide foreground or background state from activity pause and resume callbacks. A
 * resume marks the app foreground at once. Only on the change from background does it post
 * AppForegroundEvent and call each listener's onForeground. A pause schedules notifyBackground
 * after 500 ms, and any resume cancels it, so going from one activity to the next produces no
 * events. notifyBackground reports only if the app is still foreground and paused, then clears
 * isForeground so the next resume reports foreground again. Listeners sit in copy-on-write lists,
 * so they can be added or removed during a dispatch, and a listener that throws is logged without
 * stopping the others.
 */
package app.account.handler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

import app.core.log.Logger2;
import app.model.AppBackgroundEvent;
import app.model.AppForegroundEvent;

/**
 * Tracks whether the app is in the foreground, posting events on the event bus and notifying listeners when that changes.
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks{
    private static final String TAG = "nq.b";
    /**
     * Shared instance, created lazily by getInstance; the public constructor can still make
     * separate instances.
     */
    private static AppForegroundTracker instance;

    /**
     * Starts false, so the very first resume counts as a change to foreground and fires the
     * events.
     */
    private boolean isForeground = false;
    /**
     * Set on every pause and cleared on every resume; the delayed check reads it to see whether a
     * resume came after the pause.
     */
    private boolean isPaused = true;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the tracker, and
     * the delayed checks run there.
     */
    private Handler handler = new Handler();
    /**
     * The most recently scheduled background check, kept so a later pause or resume can cancel it.
     */
    private Runnable pendingPauseTask;

    private List<AppForegroundTracker.ForegroundListener> listeners;
    private List<Object> lifecycleObservers;

    /**
     * Milliseconds between a pause and the background report.
     */
    private static final int DEFAULT_DELAY_FOR_BATCH_PROCESSING = 500;

    /**
     * Listener whose callbacks do nothing, so a subclass can override just the one it needs.
     */
    public static class NoOpForegroundListener implements AppForegroundTracker.ForegroundListener {
        public void onForeground(Activity activity) {
        }

        public void onBackground() {
        }
    }

    public interface ForegroundListener {
        /**
         * Receives the activity whose resume caused the change to foreground.
         */
        void onForeground(Activity activity);

        void onBackground();
    }

    public static AppForegroundTracker getInstance(){
        if(instance == null){
            instance = new AppForegroundTracker();
        }
        return instance;
    }

    public AppForegroundTracker() {
        listeners = new CopyOnWriteArrayList<>();
        lifecycleObservers = new CopyOnWriteArrayList<>();
    }

    /**
     * Null is ignored; the list allows duplicates, so a listener added twice is notified twice.
     */
    public void addListener(AppForegroundTracker.ForegroundListener listener) {
        if (listener != null && listeners != null) {
            listeners.add(listener);
        }
    }

    /**
     * Removes one occurrence only.
     */
    public void removeListener(AppForegroundTracker.ForegroundListener listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityStarted(Activity activity) { }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (Object observer : lifecycleObservers) {
            try {
                // registered observers have no callable handler, so each one fails and is logged
                throw null;
            } catch (Exception e) {
                Logger2.getInstance().errorWithThrowable(TAG, "Listener threw exception!", e);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Set before scheduling, so the check sees the pause unless a resume clears the flag
        // first.
        isPaused = true;

        // Cancels any earlier check so only one is queued; each pause restarts the 500 ms window.
        // For example, pause at 0 ms and again at 300 ms gives a single check at 800 ms.
        if (pendingPauseTask != null) {
            handler.removeCallbacks(pendingPauseTask);
        }

        // background is only reported if no activity resumes within the delay
        handler.postDelayed(pendingPauseTask = () -> notifyBackground(), DEFAULT_DELAY_FOR_BATCH_PROCESSING);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isPaused = false;
        // Read before isForeground is set, since it decides whether this resume is a change.
        boolean wasBackground = !isForeground;
        isForeground = true;

        // Cancelling here suppresses the background report when a resume follows a pause within
        // the delay.
        if (pendingPauseTask != null) {
            handler.removeCallbacks(pendingPauseTask);
        }

        if (wasBackground) {
            // The bus event is posted before any listener is called.
            EventBus.getDefault().post(new AppForegroundEvent());
            for (AppForegroundTracker.ForegroundListener l : listeners) {
                try {
                    l.onForeground(activity);
                } catch (Exception e) {
                    Logger2.getInstance().errorWithThrowable(TAG, "Listener threw exception!", e);
                }
            }

            for (Object observer : lifecycleObservers) {
                try {
                    // registered observers have no callable handler, so each one fails and is logged
                    throw null;
                } catch (Exception e) {
                    Logger2.getInstance().errorWithThrowable(TAG, "Listener threw exception!", e);
                }
            }
        }

    }

    private void notifyBackground() {
        // Example: a pause at 0 ms followed by a resume at 200 ms cancels this check. A resume at
        // 600 ms comes after it ran at 500 ms and reported background, so that resume reports
        // foreground again.
        if (isForeground && isPaused) {
            isForeground = false;
            EventBus.getDefault().post(new AppBackgroundEvent());
            for (AppForegroundTracker.ForegroundListener l : listeners) {
                try {
                    l.onBackground();
                } catch (Exception e) {
                    Logger2.getInstance().errorWithThrowable(TAG, "Listener threw exception!", e);
                }
            }
        }
    }
}
