/*
 * Turns precipitation amounts into bar heights and label text sizes, and picks which height
 * strategy a model gets. Heights come from a lazily built list of scale levels that heightInScale
 * walks; the bar-height classes call heightFor and the unit conversions here.
 */
package galrelin;

import kotlin.collections.CollectionsKt;

import com.rensavel.android.features.weather.hourly.model.HourlyViewModel;
import com.rensavel.weathereyeandroid.core.model.data.PrecipitationModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GalreLinComputer {
    /**
     * Built from ScaleLevelsFactory on first use, then reused for every heightFor call on this
     * instance.
     */
    private final Lazy levels = LazyKt.lazy(ScaleLevelsFactory.instance);

    private final List getLevels() {
        return (List) levels.getValue();
    }

    // Walks the scale levels in order; a filled level adds all its units, the last one a partial count.
    private final int heightInScale(double amount, List scale) {
        if (amount < 0.0d) {
            return 0;
        }
        // Reached once the amount has passed every level, so one unit is added on top of the units
        // already summed.
        if (scale.isEmpty()) {
            return 1;
        }
        ScaleLevel level = (ScaleLevel) CollectionsKt.first(scale);
        if (amount <= level.getSpan()) {
            double scaleFactor = 10;
            return (int) ((amount * scaleFactor) / scaleFactor / level.getStep());
        }
        int levelUnits = (int) Math.ceil(level.getSpan() / level.getStep());
        List nextLevels = scale.size() > 1 ? scale.subList(1, scale.size()) : CollectionsKt.emptyList();
        // Example with the default levels: 1.5 exceeds the first span of 1 and adds ceil(1 / 0.1)
        // = 10 units; the remaining 0.5 fits the second level (step 0.2) for 2 more, giving 12.
        return heightInScale(amount - level.getSpan(), nextLevels) + levelUnits;
    }

    public final int labelTextSize(String labelText, boolean smallText) {
        Intrinsics.checkNotNullParameter(labelText, "labelText");
        // Labels of nine or more characters get 9. Eight characters get 10 unless smallText is
        // set. Shorter labels get 12.
        if (labelText.length() >= 9) {
            return 9;
        }
        return (labelText.length() < 8 || smallText) ? 12 : 10;
    }

    public final PrecipBarHeights barCalculatorFor(PrecipitationModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Hourly models get heights straight from numeric values; any other model tries label
        // lookup first. A new strategy object is built on each call.
        if (model instanceof HourlyViewModel) {
            return new HourlyPrecipBarHeights(this);
        }
        return new TextPrecipBarHeights(this);
    }

    public final int heightFor(double value) {
        return heightInScale(value, getLevels());
    }

    public final double inchesToMillimetres(double inches) {
        return inches * 25.4d;
    }

    public final double inchesToCentimetres(double inches) {
        return inches * 2.54d;
    }
}
