/*
 * Computes bar heights directly from the numeric rain and snow values through
 * GalreLinComputer.heightFor; barCalculatorFor picks it for hourly models. A null value counts as
 * zero, and unlike getPrecipValues in GalreLinView, no unit conversion is applied.
 */
package galrelin;

import com.rensavel.weathereyeandroid.core.model.data.PrecipitationModel;

import kotlin.jvm.internal.Intrinsics;

public final class HourlyPrecipBarHeights implements PrecipBarHeights {
    private final GalreLinComputer galreLinComputer;

    public HourlyPrecipBarHeights(GalreLinComputer galreLinComputer) {
        Intrinsics.checkNotNullParameter(galreLinComputer, "galreLinComputer");
        this.galreLinComputer = galreLinComputer;
    }

    @Override // galrelin.PrecipBarHeights
    public float snowHeight(PrecipitationModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        GalreLinComputer galreLinComputer = this.galreLinComputer;
        Double snowValue = model.getSnowValue();
        // The integer height from the scale is widened to float for the interface.
        return galreLinComputer.heightFor(snowValue != null ? snowValue.doubleValue() : 0.0d);
    }

    @Override // galrelin.PrecipBarHeights
    public boolean isSnowDominant(PrecipitationModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Snow dominates only when its height is strictly greater; equal heights return false, so
        // updateItem then brings the snow bar to the front.
        float snowHeight = snowHeight(model);
        return rainHeight(model) < snowHeight;
    }

    @Override // galrelin.PrecipBarHeights
    public float rainHeight(PrecipitationModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        GalreLinComputer galreLinComputer = this.galreLinComputer;
        Double rainValue = model.getRainValue();
        return galreLinComputer.heightFor(rainValue != null ? rainValue.doubleValue() : 0.0d);
    }
}
