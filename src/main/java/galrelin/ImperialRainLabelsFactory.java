/*
 * Supplies the table mapping imperial rain label strings to bar heights. A TextPrecipBarHeights
 * instance builds it on first use.
 */
package galrelin;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.TuplesKt;

final class ImperialRainLabelsFactory extends Lambda implements Function0 {
    public static final ImperialRainLabelsFactory instance = new ImperialRainLabelsFactory();

    ImperialRainLabelsFactory() {
        super(0);
    }

    @Override
    public final Map invoke() {
        // Keys must match the label after its letters are stripped, except "trace", which
        // rainHeight reads directly for labels with no digit, because stripping letters would
        // leave nothing to match.
        return MapsKt.mapOf(new Pair[]{TuplesKt.to("trace", 2), TuplesKt.to("~0.1", 4), TuplesKt.to("<0.25", 6), TuplesKt.to("0.25", 9), TuplesKt.to("<0.5", 15), TuplesKt.to("~0.5", 18), TuplesKt.to("0.5-0.75", 24), TuplesKt.to("0.75", 27), TuplesKt.to("0.75-1.0", 30), TuplesKt.to("~1", 33), TuplesKt.to("1.0-1.5", 38), TuplesKt.to("~1.5", 41), TuplesKt.to("1.5-2.0", 44), TuplesKt.to("~2", 47), TuplesKt.to("2-3", 53), TuplesKt.to("3-4", 59), TuplesKt.to("4-6", 68), TuplesKt.to("6+", 75)});
    }
}
