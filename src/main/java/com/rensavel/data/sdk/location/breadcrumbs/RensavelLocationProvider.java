/*
 * Builder collects the user, version, zone and config class settings, and build creates the
 * provider. start(Context) stores a ready callback in a static field of PLSLocationServices,
 * requests initialization, and registers a local broadcast receiver. Tracking itself begins only
 * when that callback fires. Each broadcast is unpacked into a LocationModel and is forwarded only
 * if it passes validation and a listener is set. stop removes the receiver and then stops the
 * services.
 */
package com.rensavel.data.sdk.location.breadcrumbs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Keep;

import app.location4.ProfileSource;

import com.rensavel.abl.PLSLocationServices;
import com.rensavel.abl.locationproviders.LocationUpdatesPublisher;
import com.rensavel.data.sdk.location.breadcrumbs.interfaces.RensavelLocationListener;
import com.rensavel.data.sdk.location.breadcrumbs.models.LocationModel;

import gz.Logger2;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Wraps PLSLocationServices and relays its local location broadcasts to one optional
 * RensavelLocationListener.
 */
public class RensavelLocationProvider {

    /**
     * The filter matches only the publish action, and the same string is also the key of the
     * Bundle extra read in onReceive.
     */
    private IntentFilter intentFilter = new IntentFilter(LocationUpdatesPublisher.publishAction);
    /**
     * Each provider keeps a single receiver, so the register call in start and the unregister call
     * in stop act on the same object.
     */
    private LocationReceiver receiver = new LocationReceiver();

    private String userId;
    private String adobeId;
    private String appVersion;
    private String destinationZone;
    /**
     * start calls getName on this, so it must be set through the builder before start runs.
     */
    private Class breadcrumbConfigClass;
    /**
     * This stays null unless the two-argument start was used. In that case onReceive parses and
     * validates each location, then drops it.
     */
    private RensavelLocationListener listener;

    /**
     * The constructor is private, so instances come only from Builder.build.
     */
    private RensavelLocationProvider(String userId, String adobeId, String appVersion, Class breadcrumbConfigClass, String destinationZone) {
        this.userId = userId;
        this.adobeId = adobeId;
        this.appVersion = appVersion;
        this.breadcrumbConfigClass = breadcrumbConfigClass;
        this.destinationZone = destinationZone;
    }

    /**
     * Starts the PLS location services and listens for their location broadcasts.
     * If a listener was registered using {@link RensavelLocationProvider#start(Context, RensavelLocationListener)}
     * then the listener will also be notified.
     *
     * @param context the context used for the call
     * @see RensavelLocationProvider#start(Context, RensavelLocationListener)
     * @see RensavelLocationProvider#stop(Context)
     */
    @Keep
    public void start(final Context context) {
        Logger2.debug("Starting PLS Location Services...");
        // The callback is assigned before initialize2 runs, and tracking starts only when it
        // fires, not directly from this method. The field is static, so a later start from any
        // provider replaces the callback.
        PLSLocationServices.listener = new PLSLocationServices.RepoReadyListener() {
            @Override
            public void onReady() {
                Logger2.info("PLSLocationServices is ready.  Starting tracking..");
                // This uses the context captured by start, not one supplied at readiness time.
                PLSLocationServices.start(context);
            }
        };
        // The config class is passed by name. adobeId has already been replaced with "00" by the
        // builder if it was never set.
        PLSLocationServices.initialize2(context, userId, adobeId, appVersion, breadcrumbConfigClass.getName(), destinationZone);
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    /**
     * Registers a {@link RensavelLocationListener} and notifies it with new location data.
     *
     * @param context  the context for the call
     * @param listener the listener to be notified
     * @see RensavelLocationProvider#start(Context)
     * @see RensavelLocationProvider#stop(Context)
     */
    @Keep
    public void start(Context context, RensavelLocationListener listener) {
        // The listener is set before start so the receiver sees it from the first broadcast.
        // Passing null clears a listener set earlier.
        this.listener = listener;
        start(context);
    }

    /**
     * Stop listening for device location updates.
     *
     * @param context the context used for the call
     * @see RensavelLocationProvider#start(Context, RensavelLocationListener)
     * @see RensavelLocationProvider#start(Context)
     */
    @Keep
    public void stop(Context context) {
        Logger2.debug("Stopping PLS Location Services...");
        // The receiver is unregistered before the services stop. The listener field is kept, so a
        // later start(Context) still notifies it.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        PLSLocationServices.stop(context);
    }


    /**
     * This is an inner, non-static class, so it reads its provider's current listener field on
     * each broadcast.
     */
    class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger2.debug("PLSLocationProvider OnReceive new Location..");
            // A broadcast without a bundle under the action key is ignored.
            Bundle b = intent.getBundleExtra(LocationUpdatesPublisher.publishAction);
            if (b != null) {
                // A missing "location" entry gives null and ends processing.
                Location location = b.getParcelable("location");
                Logger2.debug("New Location [%s]", location);
                if (location != null) {
                    LocationModel model = new LocationModel(location);
                    // Invalid models are logged as received but never reach the listener.
                    if (model.isValid()) {
                        Logger2.debug("Publishing new location.. [%s]", model);
                        if (listener != null) {
                            listener.onLocationChanged(context, model);
                        }
                    }
                }

            }

        }

    }

    /**
     * Every setter returns the builder for chaining, and build itself requires no field to be set.
     */
    @Keep
    public static class Builder {

        private String userId;
        private String adobeId;
        private String appVersion;
        private String destinationZone;

        /**
         * The setter bounds this to ProfileSource subclasses, while the provider field holds a raw
         * Class.
         */
        private Class<? extends ProfileSource> breadcrumbConfigClass;

        public RensavelLocationProvider build() {
            // Only adobeId gets a default here: null becomes "00", and every other unset field
            // stays null in the provider.
            return new RensavelLocationProvider(userId, adobeId != null ? adobeId : "00", appVersion, breadcrumbConfigClass, destinationZone);
        }

        public Builder setAdobeId(String adobeId) {
            this.adobeId = adobeId;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setBreadcrumbConfigClass(Class<? extends ProfileSource> breadcrumbConfigClass) {
            this.breadcrumbConfigClass = breadcrumbConfigClass;
            return this;
        }

        public Builder setDestinationZone(String destinationZone) {
            this.destinationZone = destinationZone;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }

}
