/*
 * Contract for a persisted, ordered list of saved locations. It covers reading the list, adding,
 * updating, removing or reordering single entries, and replacing the whole list.
 */
package app.location.background;

import com.rensavel.android.features.location.model.LocationModel;

import java.util.ArrayList;
import java.util.List;

public interface SavedLocations {

    ArrayList getSavedLocations();

    void addLocation(LocationModel locationModel);

    void setLocations(List<LocationModel> locationModels);

    void removeLocation(LocationModel locationModel);
    void updateLocations(List<LocationModel> locationModels);
    void moveLocation(LocationModel locationModel, int position);
    void updateLocation(LocationModel locationModel);
}
