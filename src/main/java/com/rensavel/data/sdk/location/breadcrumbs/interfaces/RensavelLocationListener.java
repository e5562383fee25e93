package com.rensavel.data.sdk.location.breadcrumbs.interfaces;

import android.content.Context;

import androidx.annotation.Keep;

import com.rensavel.data.sdk.location.breadcrumbs.models.LocationModel;

/**
 * Interface for receiving {@link LocationModel} from Rensavel Location Provider.
 *
 * @see com.rensavel.data.sdk.location.breadcrumbs.RensavelLocationProvider
 */
@Keep
public interface RensavelLocationListener {

    /**
     * Triggered when a new {@link LocationModel} is created.
     * @param context context for the call
     * @param locationModel contains location data
     */

    void onLocationChanged(Context context, LocationModel locationModel);

}
