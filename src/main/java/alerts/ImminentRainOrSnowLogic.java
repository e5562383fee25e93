/*
 * Decides whether a push product name means real-time precipitation, using an exact,
 * case-sensitive comparison. NotificationFactory puts the result into an intent extra.
 */
package alerts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImminentRainOrSnowLogic {

    public boolean isRealTimePrecipitation(String productName) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        return Intrinsics.areEqual("Real-Time Precipitation", productName);
    }

    public static final class ImminentRainOrSnowLogicCompanion {
        private ImminentRainOrSnowLogicCompanion() {
        }

        public ImminentRainOrSnowLogicCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final ImminentRainOrSnowLogicCompanion Companion = new ImminentRainOrSnowLogicCompanion(null);
}
