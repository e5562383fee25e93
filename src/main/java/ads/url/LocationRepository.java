package ads.url;

import com.rensavel.android.features.location.model.LocationModel;

import du.d_2;

/**
 * Both methods take the d_2 argument last and return Object, which callers must cast.
 */
public interface LocationRepository {

    Object getCurrentLocation(d_2 continuation);

    Object updateLocation(LocationModel locationModel, String language, d_2 continuation);
}
