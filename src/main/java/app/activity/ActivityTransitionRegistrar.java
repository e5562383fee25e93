/*
 * Registers with Google Play services activity recognition for enter and exit transitions of five
 * activities, delivered as a broadcast to ActivityRecognitionBroadcastReceiver. startTracking
 * builds the transition list and the PendingIntent and sends the request. stopTracking removes the
 * registration through a matching PendingIntent and cancels it once removal succeeds. The outcomes
 * of both calls are only logged, and the stored context serves both the client and the intent.
 */
package app.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.rensavel.abl.activitydetection.ActivityRecognitionBroadcastReceiver;

import java.util.ArrayList;
import java.util.List;

import logging.Logger2;

public final class ActivityTransitionRegistrar extends ActivityTracker {
    private final Context context;

    public ActivityTransitionRegistrar(Context context) {
        this.context = context;
    }

    private static final void onRegisterFailure(Exception it) {
        Logger2.error("Error registering activities. %s", it);
    }

    private static final void onRegisterSuccess(Void result) {
        Logger2.debug("Activities registered successfully.");
    }

    private static final void onUnregisterFailure(Exception it) {
        Logger2.error(it.getMessage());
    }

    /**
     * Runs only after removal succeeds, so if removal fails the PendingIntent is left uncancelled.
     */
    private static final void onUnregisterSuccess(PendingIntent pendingIntent, Void result) {
        pendingIntent.cancel();
    }

    // Enter and exit transitions for walking, still, in vehicle, on bicycle and running.
    public final List buildTransitions() {
        ArrayList arrayList = new ArrayList();
        // Each activity code is paired with transition 0 and transition 1, which
        // transitionTypeName later reports as STARTED and STOPPED. The codes are the ones
        // activityTypeName maps, for example 7 to WALKING, giving ten entries in all.
        arrayList.add(new ActivityTransition.Builder().setActivityType(7).setActivityTransition(0).build());
        arrayList.add(new ActivityTransition.Builder().setActivityType(7).setActivityTransition(1).build());
        arrayList.add(new ActivityTransition.Builder().setActivityType(3).setActivityTransition(0).build());
        arrayList.add(new ActivityTransition.Builder().setActivityType(3).setActivityTransition(1).build());
        arrayList.add(new ActivityTransition.Builder().setActivityType(0).setActivityTransition(0).build());
        arrayList.add(new ActivityTransition.Builder().setActivityType(0).setActivityTransition(1).build());
        arrayList.add(new ActivityTransition.Builder().setActivityType(1).setActivityTransition(0).build());
        arrayList.add(new ActivityTransition.Builder().setActivityType(1).setActivityTransition(1).build());
        arrayList.add(new ActivityTransition.Builder().setActivityType(8).setActivityTransition(0).build());
        arrayList.add(new ActivityTransition.Builder().setActivityType(8).setActivityTransition(1).build());
        return arrayList;
    }

    public final PendingIntent getPendingIntent(Context context) {
        Logger2.debug("Getting Pending intent...");
        // Every call uses request code 0 with the same component and action, so each call resolves
        // to the same PendingIntent. This lets stopTracking remove the registration that
        // startTracking made.
        Intent intent = new Intent(context, ActivityRecognitionBroadcastReceiver.class);
        intent.setAction(ActivityRecognitionBroadcastReceiver.Companion.getRecognitionAction());
        // Android 12 (API 31) and later require the mutability flag to be stated explicitly when a
        // PendingIntent is created.
        if (Build.VERSION.SDK_INT >= 31) {
            // FLAG_UPDATE_CURRENT | FLAG_MUTABLE
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, 167772160);
            Logger2.debug("Returning Pending intent.");
            return broadcast;
        }
        // FLAG_UPDATE_CURRENT
        PendingIntent broadcast2 = PendingIntent.getBroadcast(context, 0, intent, 134217728);
        Logger2.debug("Returning Pending intent.");
        return broadcast2;
    }

    public final void requestUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent) {
        // The request is asynchronous, so this method returns before the result arrives. A failure
        // is only logged and is not retried.
        Task<Void> requestActivityTransitionUpdates = ActivityRecognition.getClient(this.context).requestActivityTransitionUpdates(request, pendingIntent);
        requestActivityTransitionUpdates.addOnSuccessListener(new OnSuccessListener() {
            public final void onSuccess(Object obj) {
                ActivityTransitionRegistrar.onRegisterSuccess((Void) obj);
            }
        });
        requestActivityTransitionUpdates.addOnFailureListener(new OnFailureListener() {
            public final void onFailure(Exception exc) {
                ActivityTransitionRegistrar.onRegisterFailure(exc);
            }
        });
    }

    @Override // app.activity.ActivityTracker
    public void startTracking() {
        Logger2.debug("Starting Activity Tracking...");
        // There is no check for an existing registration, so calling this again re-sends the same
        // request with the same PendingIntent.
        requestUpdates(new ActivityTransitionRequest(buildTransitions()), getPendingIntent(this.context));
    }

    @Override // app.activity.ActivityTracker
    public void stopTracking() {
        final PendingIntent pendingIntent = getPendingIntent(this.context);
        // A second getPendingIntent call is used for the removal while the first is kept for
        // cancelling. Both resolve to the same PendingIntent.
        Task<Void> removeActivityTransitionUpdates = ActivityRecognition.getClient(this.context).removeActivityTransitionUpdates(getPendingIntent(this.context));
        removeActivityTransitionUpdates.addOnSuccessListener(new OnSuccessListener() {
            public final void onSuccess(Object obj) {
                ActivityTransitionRegistrar.onUnregisterSuccess(pendingIntent, (Void) obj);
            }
        });
        removeActivityTransitionUpdates.addOnFailureListener(new OnFailureListener() {
            public final void onFailure(Exception exc) {
                ActivityTransitionRegistrar.onUnregisterFailure(exc);
            }
        });
    }
}
