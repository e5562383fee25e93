/*
 * An immutable value pairing a progress float with a steps label, with equality, hashing and text
 * all built from both fields.
 */
package notification;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressInfo {
    private final float percentage;
    private final String stepsText;

    public ProgressInfo(float percentage, String stepsText) {
        // Only the label is null-checked. The percentage has no range check, so any float,
        // including NaN, is accepted.
        Intrinsics.checkNotNullParameter(stepsText, "stepsText");
        this.percentage = percentage;
        this.stepsText = stepsText;
    }

    public final float getPercentage() {
        return this.percentage;
    }

    public final String getStepsText() {
        return this.stepsText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProgressInfo)) {
            return false;
        } else {
            ProgressInfo otherInfo = (ProgressInfo)other;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // agrees with floatToIntBits in hashCode.
            if (Float.compare(this.percentage, otherInfo.percentage) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.stepsText, otherInfo.stepsText)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, a percentage of 0.5f has the bits 1056964608. Multiplying by 31 wraps to
        // -1593835520, and adding "a".hashCode(), which is 97, gives -1593835423.
        return Float.floatToIntBits(this.percentage) * 31 + this.stepsText.hashCode();
    }

    @Override
    public String toString() {
        float percentage = this.percentage;
        String stepsText = this.stepsText;
        return "ProgressInfo(percentage=" + percentage + ", stepsText=" + stepsText + ")";
    }
}
