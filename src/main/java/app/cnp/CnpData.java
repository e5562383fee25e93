/*
 * Immutable record of one cnp row: two nullable strings, nine boolean flags and an int grid index,
 * all set once in the constructor and exposed through getters. Field order is fixed throughout:
 * the main constructor, the mask-taking constructor, copy and copyWithDefaults all take the same
 * twelve values in the same sequence, and CnpDaoImpl binds and reads columns in that order too.
 * Value equality covers all twelve fields, and hashCode and toString are built over the same set.
 * Changing a value means building a new instance, either directly or through copy.
 */
package app.cnp;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CnpData {
    /**
     * May be null; the DAO stores a null as SQL NULL, and equals compares it with Objects.equals.
     */
    private final String locationKey;

    private final String placeCode;

    private final boolean psaEnabled;

    private final boolean coldEnabled;

    private final boolean snowEnabled;

    private final boolean tempSwingEnabled;

    private final boolean rainEnabled;

    private final boolean lightningEnabled;

    private final boolean heatEnabled;

    private final boolean psaNonWeatherEnabled;

    private final boolean imminentPrecipEnabled;

    /**
     * A plain int with no range check here; the DAO writes it to the grid_index column and reads
     * it back with getInt.
     */
    private final int gridIndex;

    public CnpData(
            String locationKey,
            String placeCode,
            boolean psaEnabled,
            boolean coldEnabled,
            boolean snowEnabled,
            boolean tempSwingEnabled,
            boolean rainEnabled,
            boolean lightningEnabled,
            boolean heatEnabled,
            boolean psaNonWeatherEnabled,
            boolean imminentPrecipEnabled,
            int gridIndex
    ) {
        this.locationKey = locationKey;
        this.placeCode = placeCode;
        this.psaEnabled = psaEnabled;
        this.coldEnabled = coldEnabled;
        this.snowEnabled = snowEnabled;
        this.tempSwingEnabled = tempSwingEnabled;
        this.rainEnabled = rainEnabled;
        this.lightningEnabled = lightningEnabled;
        this.heatEnabled = heatEnabled;
        this.psaNonWeatherEnabled = psaNonWeatherEnabled;
        this.imminentPrecipEnabled = imminentPrecipEnabled;
        this.gridIndex = gridIndex;
    }

    // Uses false / 0 for every argument whose bit is set in mask
    public CnpData(
            String locationKey,
            String placeCode,
            boolean psaEnabled,
            boolean coldEnabled,
            boolean snowEnabled,
            boolean tempSwingEnabled,
            boolean rainEnabled,
            boolean lightningEnabled,
            boolean heatEnabled,
            boolean psaNonWeatherEnabled,
            boolean imminentPrecipEnabled,
            int gridIndex,
            int mask,
            DefaultConstructorMarker marker
    ) {

        // Bit values follow argument order starting from the first string: 4 is psaEnabled, 8 is
        // coldEnabled, and so on, doubling up to 2048 for gridIndex. Bits 1 and 2 are not checked,
        // so the two strings always pass through unchanged. Example: mask 2052 (4 + 2048) forces
        // psaEnabled to false and gridIndex to 0 and keeps every other argument. The marker
        // argument is never read.
        this(
                locationKey,
                placeCode,
                (mask & 4) != 0 ? false : psaEnabled,
                (mask & 8) != 0 ? false : coldEnabled,
                (mask & 16) != 0 ? false : snowEnabled,
                (mask & 32) != 0 ? false : tempSwingEnabled,
                (mask & 64) != 0 ? false : rainEnabled,
                (mask & 128) != 0 ? false : lightningEnabled,
                (mask & 256) != 0 ? false : heatEnabled,
                (mask & 512) != 0 ? false : psaNonWeatherEnabled,
                (mask & 1024) != 0 ? false : imminentPrecipEnabled,
                (mask & 2048) != 0 ? 0 : gridIndex
        );
    }

    public final String getLocationKey() {
        return this.locationKey;
    }

    public final String getPlaceCode() {
        return this.placeCode;
    }

    public final boolean isPsaEnabled() {
        return this.psaEnabled;
    }

    public final boolean isColdEnabled() {
        return this.coldEnabled;
    }

    public final boolean isSnowEnabled() {
        return this.snowEnabled;
    }

    public final boolean isTempSwingEnabled() {
        return this.tempSwingEnabled;
    }

    public final boolean isRainEnabled() {
        return this.rainEnabled;
    }

    public final boolean isLightningEnabled() {
        return this.lightningEnabled;
    }

    public final boolean isHeatEnabled() {
        return this.heatEnabled;
    }

    public final boolean isPsaNonWeatherEnabled() {
        return this.psaNonWeatherEnabled;
    }

    public final boolean isImminentPrecipEnabled() {
        return this.imminentPrecipEnabled;
    }

    public final int getGridIndex() {
        return this.gridIndex;
    }

    // Takes the value from item for every argument whose bit is set in mask
    public static CnpData copyWithDefaults(
            CnpData item,
            String locationKey,
            String placeCode,
            boolean psaEnabled,
            boolean coldEnabled,
            boolean snowEnabled,
            boolean tempSwingEnabled,
            boolean rainEnabled,
            boolean lightningEnabled,
            boolean heatEnabled,
            boolean psaNonWeatherEnabled,
            boolean imminentPrecipEnabled,
            int gridIndex,
            int mask,
            Object marker
    ) {
        // Unlike the constructor above, each of the twelve values has its own bit here, from 1 for
        // locationKey up to 2048 for gridIndex. Example: mask 4093, which is every bit except 2,
        // keeps every field of item and takes only the placeCode argument. With mask 0 the
        // arguments are used exactly as given, and marker is never read.
        if ((mask & 1) != 0) {
            locationKey = item.locationKey;
        }
        if ((mask & 2) != 0) {
            placeCode = item.placeCode;
        }
        if ((mask & 4) != 0) {
            psaEnabled = item.psaEnabled;
        }
        if ((mask & 8) != 0) {
            coldEnabled = item.coldEnabled;
        }
        if ((mask & 16) != 0) {
            snowEnabled = item.snowEnabled;
        }
        if ((mask & 32) != 0) {
            tempSwingEnabled = item.tempSwingEnabled;
        }
        if ((mask & 64) != 0) {
            rainEnabled = item.rainEnabled;
        }
        if ((mask & 128) != 0) {
            lightningEnabled = item.lightningEnabled;
        }
        if ((mask & 256) != 0) {
            heatEnabled = item.heatEnabled;
        }
        if ((mask & 512) != 0) {
            psaNonWeatherEnabled = item.psaNonWeatherEnabled;
        }
        if ((mask & 1024) != 0) {
            imminentPrecipEnabled = item.imminentPrecipEnabled;
        }
        if ((mask & 2048) != 0) {
            gridIndex = item.gridIndex;
        }

        // The merged values go through copy, so item itself is left unchanged and a new instance
        // is returned.
        return item.copy(
                locationKey,
                placeCode,
                psaEnabled,
                coldEnabled,
                snowEnabled,
                tempSwingEnabled,
                rainEnabled,
                lightningEnabled,
                heatEnabled,
                psaNonWeatherEnabled,
                imminentPrecipEnabled,
                gridIndex
        );
    }

    /**
     * Builds a fresh CnpData from exactly the values given; nothing is taken from this instance,
     * so every field must be passed.
     */
    public final CnpData copy(
            String locationKey,
            String placeCode,
            boolean psaEnabled,
            boolean coldEnabled,
            boolean snowEnabled,
            boolean tempSwingEnabled,
            boolean rainEnabled,
            boolean lightningEnabled,
            boolean heatEnabled,
            boolean psaNonWeatherEnabled,
            boolean imminentPrecipEnabled,
            int gridIndex
    ) {
        return new CnpData(
                locationKey,
                placeCode,
                psaEnabled,
                coldEnabled,
                snowEnabled,
                tempSwingEnabled,
                rainEnabled,
                lightningEnabled,
                heatEnabled,
                psaNonWeatherEnabled,
                imminentPrecipEnabled,
                gridIndex
        );
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early; after it, the order of the field checks only decides
        // how soon a mismatch returns false.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof CnpData)) {
            return false;
        }
        CnpData that = (CnpData) o;
        // Objects.equals treats two nulls as equal, so instances with null strings still compare
        // by value.
        if (!Objects.equals(this.locationKey, that.locationKey)) {
            return false;
        }

        if (!Objects.equals(this.placeCode, that.placeCode)) {
            return false;
        }

        if (this.psaEnabled != that.psaEnabled) {
            return false;
        }

        if (this.coldEnabled != that.coldEnabled) {
            return false;
        }

        if (this.snowEnabled != that.snowEnabled) {
            return false;
        }

        if (this.tempSwingEnabled != that.tempSwingEnabled) {
            return false;
        }

        if (this.rainEnabled != that.rainEnabled) {
            return false;
        }

        if (this.lightningEnabled != that.lightningEnabled) {
            return false;
        }

        if (this.heatEnabled != that.heatEnabled) {
            return false;
        }

        if (this.psaNonWeatherEnabled != that.psaNonWeatherEnabled) {
            return false;
        }
        if (this.imminentPrecipEnabled != that.imminentPrecipEnabled) {
            return false;
        }
        return this.gridIndex == that.gridIndex;
    }

    @Override
    public int hashCode() {
        // Folds the same twelve fields that equals compares with a multiplier of 31, so equal
        // instances give equal hashes, and each boolean adds 1 or 0. Example for the last two
        // steps: with imminentPrecipEnabled true and gridIndex 5, a running value r becomes r*31 +
        // 1, and that result then becomes (r*31 + 1)*31 + 5. Overflow wraps, as int arithmetic
        // does.
        int $result = this.locationKey.hashCode();
        $result = $result * 31 + this.placeCode.hashCode();
        $result = $result * 31 + (this.psaEnabled ? 1 : 0);
        $result = $result * 31 + (this.coldEnabled ? 1 : 0);
        $result = $result * 31 + (this.snowEnabled ? 1 : 0);
        $result = $result * 31 + (this.tempSwingEnabled ? 1 : 0);
        $result = $result * 31 + (this.rainEnabled ? 1 : 0);
        $result = $result * 31 + (this.lightningEnabled ? 1 : 0);
        $result = $result * 31 + (this.heatEnabled ? 1 : 0);
        $result = $result * 31 + (this.psaNonWeatherEnabled ? 1 : 0);
        $result = $result * 31 + (this.imminentPrecipEnabled ? 1 : 0);
        return $result * 31 + this.gridIndex;
    }

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order; a null string prints as the text null.
        return "CnpData(locationKey=" + locationKey + ", placeCode=" + placeCode + ", psaEnabled=" + psaEnabled
                + ", coldEnabled=" + coldEnabled + ", snowEnabled=" + snowEnabled + ", tempSwingEnabled="
                + tempSwingEnabled + ", rainEnabled=" + rainEnabled + ", lightningEnabled=" + lightningEnabled
                + ", heatEnabled=" + heatEnabled + ", psaNonWeatherEnabled=" + psaNonWeatherEnabled
                + ", imminentPrecipEnabled=" + imminentPrecipEnabled + ", gridIndex=" + gridIndex + ")";
    }
}
