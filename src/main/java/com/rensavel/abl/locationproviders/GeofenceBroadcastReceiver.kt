/*
 * Receives geofence broadcasts, logs each one, and passes the context and possibly null intent
 * unchanged to GeofenceEventHandler, which does all event processing.
 */
package com.rensavel.abl.locationproviders

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import geofencing.GeofenceEventHandler
import logging.Logger

class GeofenceBroadcastReceiver : BroadcastReceiver() {

    /**
     * onReceive never checks the intent's action, so any broadcast delivered here is handled the
     * same way, whichever of these strings it carries.
     */
    companion object {
        val processGeofenceUpdatesAction: String = "com.rensavel.abl.action.ACTION_PROCESS_GEOFENCE_UPDATES"
        val exitGeofenceAction : String = "com.rensavel.abl.action.ACTION_EXIT_GEOFENCE"
    }


    override fun onReceive(context: Context, intent: Intent?) {
        Logger.log("Geofence event trigger...")
        // Hand the raw intent on; the handler extracts the geofencing event itself
        GeofenceEventHandler.handleGeofenceEvent(context, intent)
    }
}
