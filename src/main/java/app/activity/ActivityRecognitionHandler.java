/*
 * Receives activity transition intents, turns each event into an ActivityDetails record, stores it
 * as the current activity and broadcasts it locally. handleEvent first makes sure
 * BreadcrumbRepository is ready, and defers the work to the repository's ready callback when it is
 * not. processIntent needs the repository's config to go on. It initializes PLSLocationServices
 * when needed and broadcasts either at once or from that service's ready listener. The one shared
 * instance is reached through the static field.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.rensavel.abl.PLSLocationServices;
import com.rensavel.abl.activitydetection.ActivityDetails;
import com.rensavel.abl.activitydetection.ActivityRecognitionBroadcastReceiver;

import java.util.List;

import app.breadcrumb.BreadcrumbRepository;
import app.breadcrumb.Config;

import kotlin.jvm.internal.Intrinsics;

import localbroadcast.LocalBroadcaster;

import logging.Logger2;

public final class ActivityRecognitionHandler {
    public static final ActivityRecognitionHandler instance = new ActivityRecognitionHandler();

    private ActivityRecognitionHandler() {
    }

    // Maps a detected activity code to an activity name.
    public final String activityTypeName(int i) {
        // Codes not listed here, for example 2, return UNKNOWN. The listed codes are the same five
        // activity codes requested in buildTransitions.
        if (i == 0) {
            return ActivityTracker.ActivityType.DRIVING.name();
        }
        if (i == 1) {
            return ActivityTracker.ActivityType.CYCLING.name();
        }
        if (i == 3) {
            return ActivityTracker.ActivityType.STATIONARY.name();
        }
        if (i == 7) {
            return ActivityTracker.ActivityType.WALKING.name();
        }
        if (i == 8) {
            return ActivityTracker.ActivityType.RUNNING.name();
        }
        return ActivityTracker.ActivityType.UNKNOWN.name();
    }

    /**
     * 0 gives STARTED, 1 gives STOPPED and any other value gives UNKNOWN. adjustFor acts only on
     * the STARTED name produced here.
     */
    public final String transitionTypeName(int i) {
        if (i != 0) {
            return i != 1 ? ActivityTracker.TransitionType.UNKNOWN.name() : ActivityTracker.TransitionType.STOPPED.name();
        }
        return ActivityTracker.TransitionType.STARTED.name();
    }

    public final void broadcastActivity(Context context, ActivityDetails activityDetails) {
        Logger2.debug("Broadcasting Activity Trigger event...");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ACTIVITY_DETAILS", activityDetails);
        ActivityRecognitionBroadcastReceiver.Companion companion = ActivityRecognitionBroadcastReceiver.Companion;
        // The bundle is stored under the action string itself, not under "ACTIVITY_DETAILS". A
        // receiver reads the extra by the action name and then takes the parcelable from inside
        // that bundle.
        intent.putExtra(companion.getActivityEventAction(), bundle);
        intent.setAction(companion.getActivityEventAction());
        LocalBroadcaster.getInstance(context).sendBroadcast(intent);
        Logger2.debug("Broadcasted Activity event...");
    }

    public final void handleEvent(final Context applicationContext, final Intent intent) {
        BreadcrumbRepository breadcrumbRepository = BreadcrumbRepository.instance;
        if (!breadcrumbRepository.getReady()) {
            Logger2.debug("Repo needs initializing...");
            // The listener is registered before initialize is called. The return below means the
            // event is processed only from onReady, never twice.
            breadcrumbRepository.setReadyListener(new BreadcrumbRepository.ReadyListener() {
                @Override // app.breadcrumb.BreadcrumbRepository.ReadyListener
                public void onReady() {
                    Logger2.debug("PLSLocationServices repo ready. Processing activity recognition event...");
                    ActivityRecognitionHandler.instance.processIntent(applicationContext, intent);
                }
            });
            breadcrumbRepository.initialize(applicationContext);
            return;
        }
        Logger2.debug("PLSLocationServices repo ready. Processing activity recognition event...");
        processIntent(applicationContext, intent);
    }

    public final void processIntent(final Context applicationContext, Intent intent) {
        Config config;
        // Intents whose action differs from the recognition action are ignored; getPendingIntent
        // sets that same action on the registered intent.
        if (Intrinsics.areEqual(intent == null ? null : intent.getAction(), ActivityRecognitionBroadcastReceiver.Companion.getRecognitionAction())) {
            Logger2.debug("Activity action");
            if (ActivityTransitionResult.hasResult(intent)) {
                ActivityTransitionResult extractResult = ActivityTransitionResult.extractResult(intent);
                if (extractResult != null) {
                    List<ActivityTransitionEvent> transitionEvents = extractResult.getTransitionEvents();
                    for (ActivityTransitionEvent activityTransitionEvent : transitionEvents) {
                        Logger2.debug("Event: %s", activityTransitionEvent);
                        // For example, activity code 7 with transition 0 yields WALKING and
                        // STARTED, along with the event's elapsed realtime in nanoseconds.
                        final ActivityDetails activityDetails = new ActivityDetails(activityTypeName(activityTransitionEvent.getActivityType()), transitionTypeName(activityTransitionEvent.getTransitionType()), activityTransitionEvent.getElapsedRealTimeNanos());
                        Logger2.debug("Activity Details: %s", activityDetails);
                        // The current activity is updated before the config check, so it changes
                        // even when the method stops short of broadcasting.
                        ActivityTracker.Companion.updateActivity(activityDetails);
                        // This static listener is replaced on every pass of the loop, so with
                        // several events only the last one's details are tied to it.
                        PLSLocationServices.readyListener = new PLSLocationServices.RepoReadyListener() {
                            @Override // com.rensavel.abl.PLSLocationServices.RepoReadyListener
                            public void onReady() {
                                PLSLocationServices.INSTANCE.startLocationServices(applicationContext);
                                ActivityRecognitionHandler.instance.broadcastActivity(applicationContext, activityDetails);
                            }
                        };
                        BreadcrumbRepository breadcrumbRepository = BreadcrumbRepository.instance;
                        // With no config, nothing is started or broadcast for this event.
                        if ((config = breadcrumbRepository.getConfig()) != null) {
                            PLSLocationServices pLSLocationServices = PLSLocationServices.INSTANCE;
                            if (!pLSLocationServices.isInitialized()) {
                                Logger2.debug("ActivityRecognitionService Initializing PLS Location Services with config %s", config);
                                // No broadcast is sent directly on this path. It is left to the
                                // readyListener assigned above, which also starts location
                                // services.
                                PLSLocationServices.initialize2(applicationContext, config.getUserId(), config.getAamId(), config.getAppVersion(), config.getConfigClassName(), config.getDestinationZone());
                            } else {
                                // On this path startLocationServices is not called; only the
                                // broadcast is sent.
                                broadcastActivity(applicationContext, activityDetails);
                            }
                        }
                    }
                }
            }
        }
    }
}
