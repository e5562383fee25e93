/*
 * Supplies the table mapping metric label strings to bar heights, which TextPrecipBarHeights
 * shares for rain and snow lookups for every unit other than Imperial.
 */
package galrelin;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.TuplesKt;

final class MetricLabelsFactory extends Lambda implements Function0 {
    public static final MetricLabelsFactory instance = new MetricLabelsFactory();

    MetricLabelsFactory() {
        super(0);
    }

    @Override
    public final Map invoke() {
        // A label whose letter-free text is not a key here falls back to heightFor on the
        // unconverted amount.
        return MapsKt.mapOf(new Pair[]{TuplesKt.to("<1", 1), TuplesKt.to("~1", 2), TuplesKt.to("1-3", 4), TuplesKt.to("2-4", 6), TuplesKt.to("~5", 9), TuplesKt.to("5-10", 13), TuplesKt.to("~10", 15), TuplesKt.to("10-15", 18), TuplesKt.to("~15", 21), TuplesKt.to("15-20", 24), TuplesKt.to("~20", 27), TuplesKt.to("20-25", 30), TuplesKt.to("~25", 33), TuplesKt.to("25-30", 36), TuplesKt.to("25-35", 38), TuplesKt.to("30-40", 41), TuplesKt.to("35-45", 44), TuplesKt.to("40-50", 47), TuplesKt.to("50-75", 53), TuplesKt.to("75-100", 59), TuplesKt.to("100-150", 68), TuplesKt.to("150+", 75)});
    }
}
