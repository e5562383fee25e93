/*
 * Supplies the table mapping imperial snow label strings to bar heights, in the same units
 * heightFor returns. A TextPrecipBarHeights instance builds it lazily.
 */
package galrelin;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.TuplesKt;

final class ImperialSnowLabelsFactory extends Lambda implements Function0 {
    public static final ImperialSnowLabelsFactory instance = new ImperialSnowLabelsFactory();

    ImperialSnowLabelsFactory() {
        super(0);
    }

    @Override
    public final Map invoke() {
        // Lookups use the snow label with its letters removed, so a key must equal that remainder
        // exactly, including spaces and symbols. A miss falls back to heightFor on the amount
        // converted to centimetres.
        return MapsKt.mapOf(new Pair[]{TuplesKt.to("~0.25", 1), TuplesKt.to("~0.5", 2), TuplesKt.to("~1", 4), TuplesKt.to("1-2", 6), TuplesKt.to("~2", 9), TuplesKt.to("2-4", 13), TuplesKt.to("3-5", 15), TuplesKt.to("4-6", 18), TuplesKt.to("~6", 21), TuplesKt.to("6-8", 24), TuplesKt.to("~8", 27), TuplesKt.to("8-10", 30), TuplesKt.to("~10", 33), TuplesKt.to("10-12", 36), TuplesKt.to("~12", 38), TuplesKt.to("12-16", 41), TuplesKt.to("14-18", 44), TuplesKt.to("16-20", 47), TuplesKt.to("20-30", 53), TuplesKt.to("30-40", 59), TuplesKt.to("40-60", 68), TuplesKt.to("60+", 75)});
    }
}
