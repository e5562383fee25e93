/*
 * Turns a detected activity name into a location request profile and restarts location collection
 * with it. adjustFor passes on only STARTED transitions to applyProfile. applyProfile picks
 * intervals, a priority and a name for each activity, then hands the name and the settings to the
 * shared PLSLocationServices instance.
 */
package app.activity;

import app.breadcrumb.LocationSettings;

import com.rensavel.abl.PLSLocationServices;
import com.rensavel.abl.activitydetection.ActivityDetails;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class ActivityLocationAdjuster {
    public final void applyProfile(String str) {
        // Begins from a settings object built with the constructor's defaults. Each branch below
        // overwrites the same four fields, so nothing else in it depends on the activity.
        LocationSettings locationSettings = new LocationSettings(0, false, 0L, 0L, 0, 0L, null, null, 255, null);
        Logger2.debug("Activity: %s", str);
        // Matching is by enum name, so the string must be exact, for example "RUNNING". A null or
        // any unmatched string, including "UNKNOWN", falls to the last branch.
        if (Intrinsics.areEqual(str, ActivityTracker.ActivityType.RUNNING.name())) {
            Logger2.debug("Activity: is RUNNING");
            locationSettings.setFastestInterval(10000L);
            locationSettings.setInterval(20000L);
            locationSettings.setPriority(102);
            locationSettings.setName("RUNNING");
        } else if (Intrinsics.areEqual(str, ActivityTracker.ActivityType.WALKING.name())) {
            Logger2.debug("Activity: is WALKING");
            locationSettings.setFastestInterval(20000L);
            locationSettings.setInterval(30000L);
            locationSettings.setPriority(102);
            locationSettings.setName("WALKING");
        } else if (Intrinsics.areEqual(str, ActivityTracker.ActivityType.CYCLING.name())) {
            Logger2.debug("Activity: is CYCLING");
            locationSettings.setFastestInterval(5000L);
            locationSettings.setInterval(10000L);
            locationSettings.setPriority(102);
            locationSettings.setName("CYCLING");
        } else if (Intrinsics.areEqual(str, ActivityTracker.ActivityType.DRIVING.name())) {
            Logger2.debug("Activity: is DRIVING");
            locationSettings.setFastestInterval(5000L);
            locationSettings.setInterval(10000L);
            locationSettings.setPriority(100);
            locationSettings.setName("DRIVING");
        } else if (Intrinsics.areEqual(str, ActivityTracker.ActivityType.STATIONARY.name())) {
            Logger2.debug("Activity: is STATIONARY");
            // STATIONARY gets the largest values of any branch, 3600000 and 10800000. In every
            // branch the fastest interval stays below the regular interval.
            locationSettings.setFastestInterval(3600000L);
            locationSettings.setInterval(10800000L);
            locationSettings.setPriority(102);
            locationSettings.setName("STATIONARY");
        } else {
            Logger2.debug("Activity: is UNKNOWN");
            locationSettings.setFastestInterval(360000L);
            locationSettings.setInterval(420000L);
            locationSettings.setPriority(102);
            locationSettings.setName("UNKNOWN");
        }
        Logger2.debug("Restarting Location Collection with profile %s", locationSettings);
        PLSLocationServices pLSLocationServices = PLSLocationServices.INSTANCE;
        // The tracking mode is set to the profile name before updates are restarted with the full
        // settings.
        pLSLocationServices.setTrackingMode(locationSettings.getName());
        pLSLocationServices.restartLocationUpdates(locationSettings);
    }

    public void adjustFor(ActivityDetails activityDetails) {
        Logger2.debug("Adjusting Location Request settings based on: %s", activityDetails);
        Logger2.debug("Activity Transition Type: %s", activityDetails.getTransitionType());
        // STOPPED and UNKNOWN transitions are ignored, so when an activity stops, the previous
        // profile stays in place until another activity starts.
        if (Intrinsics.areEqual(activityDetails.getTransitionType(), "STARTED")) {
            applyProfile(activityDetails.getActivity());
        }
    }
}
