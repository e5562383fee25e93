/*
 * Computes bar heights by looking up the model's label text in fixed tables, falling back to
 * GalreLinComputer.heightFor on the numeric amount. Imperial models use separate rain and snow
 * tables and convert inches to millimetres or centimetres for the fallback; all other units use
 * the metric table. Each table is built once per instance on first access, and barCalculatorFor
 * creates a new instance on each call.
 */
package galrelin;

import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.weathereyeandroid.core.model.data.PrecipitationModel;

import kotlin.text.Regex;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.startup2.StringUtilsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TextPrecipBarHeights implements PrecipBarHeights {
    private final GalreLinComputer galreLinComputer;
    /**
     * Each Lazy runs its factory on the first get, so an instance that never sees imperial data
     * never builds the imperial tables.
     */
    private final Lazy metricLabels;
    private final Lazy imperialSnowLabels;
    private final Lazy imperialRainLabels;

    public TextPrecipBarHeights(GalreLinComputer galreLinComputer) {
        Intrinsics.checkNotNullParameter(galreLinComputer, "galreLinComputer");
        this.galreLinComputer = galreLinComputer;
        this.metricLabels = LazyKt.lazy(MetricLabelsFactory.instance);
        this.imperialSnowLabels = LazyKt.lazy(ImperialSnowLabelsFactory.instance);
        this.imperialRainLabels = LazyKt.lazy(ImperialRainLabelsFactory.instance);
    }

    private final Map getImperialRainLabels() {
        return (Map) this.imperialRainLabels.getValue();
    }

    private final Map getImperialSnowLabels() {
        return (Map) this.imperialSnowLabels.getValue();
    }

    private final Map getMetricLabels() {
        return (Map) this.metricLabels.getValue();
    }

    @Override // galrelin.PrecipBarHeights
    public float snowHeight(PrecipitationModel model) {
        double amount;
        Intrinsics.checkNotNullParameter(model, "model");
        // A null label becomes an empty string, and a null unit is treated as metric.
        String snow = model.getSnow();
        if (snow == null) {
            snow = "";
        }
        Unit unit = model.getUnit();
        if (unit == null) {
            unit = Unit.Metric;
        }
        // The amount is used only when no table entry matches; imperial inches become centimetres
        // here.
        if (model.getUnit() == Unit.Imperial) {
            GalreLinComputer galreLinComputer = this.galreLinComputer;
            Double snowValue = model.getSnowValue();
            amount = galreLinComputer.inchesToCentimetres(snowValue != null ? snowValue.doubleValue() : 0.0d);
        } else {
            Double snowValue = model.getSnowValue();
            amount = snowValue != null ? snowValue.doubleValue() : 0.0d;
        }
        // Letters are stripped before lookup, so a metric label "~5cm" is looked up as "~5".
        Regex letters = new Regex("[A-Za-z]+");
        if (unit == Unit.Imperial) {
            Integer imperialHeight = (Integer) getImperialSnowLabels().get(StringUtilsKt.removeMatches(snow, letters));
            if (imperialHeight != null) {
                return imperialHeight.intValue();
            }
            // An imperial label with no table entry falls back to the numeric height of the
            // converted amount.
            return this.galreLinComputer.heightFor(amount);
        }
        Integer metricHeight = (Integer) getMetricLabels().get(StringUtilsKt.removeMatches(snow, letters));
        if (metricHeight != null) {
            return metricHeight.intValue();
        }
        return this.galreLinComputer.heightFor(amount);
    }

    @Override // galrelin.PrecipBarHeights
    public boolean isSnowDominant(PrecipitationModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // The two heights may come from different paths, one from a table and one from heightFor,
        // and snow counts as dominant only when it is strictly taller.
        float snowHeight = snowHeight(model);
        return rainHeight(model) < snowHeight;
    }

    @Override // galrelin.PrecipBarHeights
    public float rainHeight(PrecipitationModel model) {
        double amount;
        Intrinsics.checkNotNullParameter(model, "model");
        String rain = model.getRain();
        if (rain == null) {
            rain = "";
        }
        Unit unit = model.getUnit();
        if (unit == null) {
            unit = Unit.Metric;
        }
        // Imperial rain is converted to millimetres for the fallback path.
        if (model.getUnit() == Unit.Imperial) {
            GalreLinComputer galreLinComputer = this.galreLinComputer;
            Double rainValue = model.getRainValue();
            amount = galreLinComputer.inchesToMillimetres(rainValue != null ? rainValue.doubleValue() : 0.0d);
        } else {
            Double rainValue = model.getRainValue();
            amount = rainValue != null ? rainValue.doubleValue() : 0.0d;
        }
        Regex letters = new Regex("[A-Za-z]+");
        if (unit == Unit.Imperial) {
            // Imperial labels without any digit are treated as a trace amount.
            if (!new Regex("[0-9]").a(rain)) {
                Integer traceHeight = (Integer) getImperialRainLabels().get("trace");
                if (traceHeight != null) {
                    return traceHeight.intValue();
                }
                return this.galreLinComputer.heightFor(amount);
            }
            // A label with digits is matched after its letters are removed; a miss falls back to
            // the numeric height.
            Integer imperialHeight = (Integer) getImperialRainLabels().get(StringUtilsKt.removeMatches(rain, letters));
            if (imperialHeight != null) {
                return imperialHeight.intValue();
            }
            return this.galreLinComputer.heightFor(amount);
        }
        // Metric, and any unit other than Imperial, uses this one table for both rain and snow.
        Integer metricHeight = (Integer) getMetricLabels().get(StringUtilsKt.removeMatches(rain, letters));
        if (metricHeight != null) {
            return metricHeight.intValue();
        }
        return this.galreLinComputer.heightFor(amount);
    }
}
