/*
 * Gives each install a stable number in 0..99, stored in preferences under
 * RandomGroupProvider::number and read at most once per instance. It also draws fresh uniform
 * values from a range the caller supplies. getGroupNumber triggers the lazy read-or-draw on its
 * first call, while pickRandomGroup keeps no state.
 */
package random;

import app.core.prefs.SharedPrefsStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;
import kotlin.random.RandomKt;

import kotlin.ranges.IntRange;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RandomGroupProvider {
    public static final Companion Companion = new Companion(null);

    public static final int GROUP_COUNT = 8;

    private final Lazy<Integer> groupNumber;

    public RandomGroupProvider(final SharedPrefsStore preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // Draws a number in [0, 100) once and keeps it in the preferences.
        groupNumber = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public final Integer invoke() {
                // The -1 default marks an absent key, and any negative stored value also leads to
                // a new draw. For example, a first run reads -1, draws 42 and stores it, and a
                // later instance then reads 42 and returns it.
                int number = preferences.getInt("RandomGroupProvider::number", -1);
                if (number < 0) {
                    number = Random.Default.nextInt(0, 100);
                    preferences.putInt("RandomGroupProvider::number", number);
                }
                return number;
            }
        });
    }

    public final int getGroupNumber() {
        // The first call runs the initializer, and later calls reuse the cached value without
        // reading preferences again.
        return groupNumber.getValue().intValue();
    }

    public final int pickRandomGroup(IntRange range) {
        Intrinsics.checkNotNullParameter(range, "range");
        // Both ends of the range are inclusive, so 1..8 can yield 1 or 8. An empty range makes the
        // Kotlin call throw, and the result is never stored.
        return RandomKt.nextInt(Random.Default, range);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
