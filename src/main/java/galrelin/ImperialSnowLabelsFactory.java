package galrelin;

import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.TuplesKt;

/**
 * Keys are imperial snow labels with letters removed. Values are dp heights topping out at 75,
 * like the other maps. Overlapping ranges get heights in between.
 */
final class ImperialSnowLabelsFactory extends Lambda implements Function0 {
    public static final ImperialSnowLabelsFactory instance = new ImperialSnowLabelsFactory();

    ImperialSnowLabelsFactory() {
        super(0);
    }

    @Override
    public final Map invoke() {
        return MapsKt.m(new Pair[]{TuplesKt.a("~0.25", 1), TuplesKt.a("~0.5", 2), TuplesKt.a("~1", 4), TuplesKt.a("1-2", 6), TuplesKt.a("~2", 9), TuplesKt.a("2-4", 13), TuplesKt.a("3-5", 15), TuplesKt.a("4-6", 18), TuplesKt.a("~6", 21), TuplesKt.a("6-8", 24), TuplesKt.a("~8", 27), TuplesKt.a("8-10", 30), TuplesKt.a("~10", 33), TuplesKt.a("10-12", 36), TuplesKt.a("~12", 38), TuplesKt.a("12-16", 41), TuplesKt.a("14-18", 44), TuplesKt.a("16-20", 47), TuplesKt.a("20-30", 53), TuplesKt.a("30-40", 59), TuplesKt.a("40-60", 68), TuplesKt.a("60+", 75)});
    }
}
