/*
 * Builds the ordered list of ScaleLevel entries that heightInScale walks from first to last,
 * reading each entry's span and step.
 */
package galrelin;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class ScaleLevelsFactory extends Lambda implements Function0 {
    public static final ScaleLevelsFactory instance = new ScaleLevelsFactory();

    ScaleLevelsFactory() {
        super(0);
    }

    @Override
    public final List invoke() {
        // Order matters: an amount fills earlier levels completely before later ones count, and an
        // amount beyond the last level gets one extra unit.
        return CollectionsKt.listOf(new ScaleLevel[]{new ScaleLevel(1.0d, 0.1d), new ScaleLevel(2.0d, 0.2d), new ScaleLevel(3.0d, 0.3d), new ScaleLevel(4.0d, 0.4d), new ScaleLevel(5.0d, 0.5d), new ScaleLevel(6.0d, 0.6d), new ScaleLevel(9.0d, 1.0d), new ScaleLevel(20.0d, 2.0d), new ScaleLevel(30.0d, 3.0d), new ScaleLevel(40.0d, 4.0d), new ScaleLevel(30.0d, 5.0d)});
    }
}
