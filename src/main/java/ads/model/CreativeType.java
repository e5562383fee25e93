/*
 * Linear or nonlinear creative kind, printed in lowercase.
 */
package ads.model;

import android.util.Log;

import java.util.Locale;

public enum CreativeType {
    LINEAR("LINEAR"   ),
    NONLINEAR("NONLINEAR" );

    private final String label;

    CreativeType(String label) {
        this.label = label;
    }

    /**
     * Falls back to LINEAR and logs on any failure, including null or "companion" text, while
     * "nonlinear" gives NONLINEAR.
     */
    public static CreativeType parse(String text) {
        CreativeType type = LINEAR;
        try {
            type  = CreativeType.valueOf(text.toUpperCase(Locale.US));
        } catch (Exception e) {
            Log.e("ADTYPE ERROR",  e.getMessage() != null ? e.getMessage() : e.toString());
        }
        return type;
    }

    @Override
    final public String toString() {
        return this.label.toLowerCase(Locale.US);
    }
}
