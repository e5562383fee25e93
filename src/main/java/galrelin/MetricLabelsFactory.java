package galrelin;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Keys are metric labels with letters removed, shared by rain and snow. Values are dp heights up
 * to 75. The stripped label must equal a key exactly.
 */
final class MetricLabelsFactory extends Lambda implements Function0 {
    public static final MetricLabelsFactory instance = new MetricLabelsFactory();

    MetricLabelsFactory() {
        super(0);
    }

    @Override
    public final Map invoke() {
        return MapsKt.m(new Pair[]{TuplesKt.a("<1", 1), TuplesKt.a("~1", 2), TuplesKt.a("1-3", 4), TuplesKt.a("2-4", 6), TuplesKt.a("~5", 9), TuplesKt.a("5-10", 13), TuplesKt.a("~10", 15), TuplesKt.a("10-15", 18), TuplesKt.a("~15", 21), TuplesKt.a("15-20", 24), TuplesKt.a("~20", 27), TuplesKt.a("20-25", 30), TuplesKt.a("~25", 33), TuplesKt.a("25-30", 36), TuplesKt.a("25-35", 38), TuplesKt.a("30-40", 41), TuplesKt.a("35-45", 44), TuplesKt.a("40-50", 47), TuplesKt.a("50-75", 53), TuplesKt.a("75-100", 59), TuplesKt.a("100-150", 68), TuplesKt.a("150+", 75)});
    }
}
