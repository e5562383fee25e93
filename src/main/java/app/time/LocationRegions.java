/*
 * Reports whether a location's country code is CA or US, ignoring case. A null location or code
 * gives false.
 */
package app.time;

import com.rensavel.android.features.location.model.LocationModel;

public class LocationRegions {
    public static boolean isNorthAmerican(LocationModel location)
    {
        String cc;
        boolean res = false;
        if(location != null) {
            cc = location.getCountryCode();
            res = "ca".equalsIgnoreCase(cc) || "us".equalsIgnoreCase(cc);
        }
        return res;
    }
}
