package galrelin;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Keys are imperial rain labels with letters removed. Values are dp heights that rise with the
 * amount, up to 75. The "trace" key is read directly for labels without a digit.
 */
final class ImperialRainLabelsFactory extends Lambda implements Function0 {
    public static final ImperialRainLabelsFactory instance = new ImperialRainLabelsFactory();

    ImperialRainLabelsFactory() {
        super(0);
    }

    @Override
    public final Map invoke() {
        return MapsKt.m(new Pair[]{TuplesKt.a("trace", 2), TuplesKt.a("~0.1", 4), TuplesKt.a("<0.25", 6), TuplesKt.a("0.25", 9), TuplesKt.a("<0.5", 15), TuplesKt.a("~0.5", 18), TuplesKt.a("0.5-0.75", 24), TuplesKt.a("0.75", 27), TuplesKt.a("0.75-1.0", 30), TuplesKt.a("~1", 33), TuplesKt.a("1.0-1.5", 38), TuplesKt.a("~1.5", 41), TuplesKt.a("1.5-2.0", 44), TuplesKt.a("~2", 47), TuplesKt.a("2-3", 53), TuplesKt.a("3-4", 59), TuplesKt.a("4-6", 68), TuplesKt.a("6+", 75)});
    }
}
