/*
 * Supplies experiment-variant ad parameters per position and an all-positions query string.
 */
package ads.experiment;

import java.util.Map;

public interface OverviewExperimentAdParams {
    Map getPositionParams(String position);

    String getAllAdPositionQuery();

    Map getAdParams(String position);
}
