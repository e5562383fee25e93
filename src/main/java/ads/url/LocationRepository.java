package ads.url;

import com.rensavel.android.features.location.model.LocationModel;


/**
 * Both methods take the kotlin.coroutines.Continuation argument last and return Object, which callers must cast.
 */
public interface LocationRepository {

    Object getCurrentLocation(kotlin.coroutines.Continuation continuation);

    Object updateLocation(LocationModel locationModel, String language, kotlin.coroutines.Continuation continuation);
}
