/*
 * Names the supported ad systems, each paired with a label used for parsing and printing.
 */
package ads.model;

import java.util.Locale;

public enum AdSystem {
    VAST("VAST"   ),
    IMA("GOOGIMA_SDKS" ),
    IMA_DAI("IMA_DAI");

    private final String label;

    AdSystem(String label) {
        this.label = label;
    }

    /**
     * Returns the first constant, in declaration order, whose label or name contains the
     * uppercased text. So "ima" gives IMA, not IMA_DAI. With no match, valueOf throws.
     */
    public static AdSystem parse(String text) {
        for (AdSystem value : AdSystem.values()) {
            if (value.label.contains(text.toUpperCase(Locale.US)) ||
                    value.name().contains(text.toUpperCase(Locale.US))) {
                return value;
            }
        }
        return valueOf(text.toUpperCase(Locale.US));
    }

    @Override
    final public String toString() {
        return this.label.toLowerCase(Locale.US);
    }
}
