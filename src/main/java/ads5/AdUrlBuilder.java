/*
 * Maps a location to the ad unit ID that AdLoaderBuilder gives the SDK loader.
 */
package ads5;

import com.rensavel.android.features.location.model.LocationModel;

public interface AdUrlBuilder {

    String buildUrl(LocationModel locationModel);

}
