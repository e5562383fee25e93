/*
 * Strategy for turning a precipitation model into rain and snow bar heights in dp;
 * GalreLinComputer.barCalculatorFor chooses the implementation.
 */
package galrelin;

import com.rensavel.weathereyeandroid.core.model.data.PrecipitationModel;

public interface PrecipBarHeights {
    float snowHeight(PrecipitationModel precipitationModel);

    boolean isSnowDominant(PrecipitationModel precipitationModel);

    float rainHeight(PrecipitationModel precipitationModel);
}
