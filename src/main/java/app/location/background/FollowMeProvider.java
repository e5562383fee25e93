/*
 * Contract for reading, replacing and clearing the persisted follow-me record, the location it
 * tracks and its GPS coordinates.
 */
package app.location.background;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.FollowMeModel;

public interface FollowMeProvider {

    void clear();

    FollowMeModel getFollowMe();
    LocationModel getFollowMeLocation2();

    void updateFollowMe(LocationModel locationModel, Double lat, Double lng);
}
