/*
 * Callback that receives a new Location together with a FollowMeManager.
 */
package app.location.background;

import android.location.Location;

import app.followme.FollowMeManager;

public interface LocationCallback2 {

    public void onLocationResult(FollowMeManager followMeManager, Location location);
}
