/*
 * Loads every Font's typeface from the app assets the first time any font is requested and keeps
 * them in a static array indexed by enum ordinal. Later lookups then return the same Typeface
 * objects without reading the assets again. The Font enum maps each constant to an asset path by
 * position and turns names or ordinals into constants, falling back to DINOT_Medium.
 */
package app.di4;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

public abstract class TypefaceCache
{
    static private Typeface[] typefaces;

    static private void loadTypefaces(Context context)
    {
        // The array is sized from the enum so that the length check in areTypefacesLoaded passes;
        // all fonts load together on the first request.
        typefaces = new Typeface[Font.getCount()];
        AssetManager assets = context.getAssets();
        for (Font font : Font.values()) {
            typefaces[font.ordinal()] = Typeface.createFromAsset(assets, font.getFileName());
        }
    }

    static private boolean areTypefacesLoaded()
    {
        return (typefaces != null && typefaces.length == Font.getCount());
    }

    static public Typeface getTypeface(Context context, Font font)
    {
        // A null context or font returns null without loading anything.
        if (context == null || font == null) return null;
        if (!areTypefacesLoaded()) TypefaceCache.loadTypefaces(context);
        return typefaces[font.ordinal()];
    }

    public enum Font {
        DINOT,
        DINOT_Bold,
        DINOT_CondBold,
        DINOT_Medium,
        DINOT_CondMedium;

        /**
         * Needs one path per constant in declaration order, because getFileName indexes this array
         * by ordinal; a constant added without a path throws ArrayIndexOutOfBoundsException during
         * loading.
         */
        private static String[] fontFiles = new String[] {
            "fonts/DINOT.otf",
            "fonts/DINOT-Bold.otf",
            "fonts/DINOT-CondBold.otf",
            "fonts/DINOT-Medium.otf",
            "fonts/DINOT-CondMedium.otf"
        };

        static public int getCount() {
             return Font.values().length;
        }

        /**
         * An out-of-range ordinal such as -1 or 5 gives DINOT_Medium instead of throwing.
         */
        static public Font fromOrdinal(int ordinal) {
            if (ordinal < 0 || ordinal >= Font.values().length)
                return DINOT_Medium;
            return Font.values()[ordinal];
        }

        /**
         * Matching ignores case, so "dinot_bold" gives DINOT_Bold; a null, empty or unknown name
         * gives DINOT_Medium.
         */
        static public Font fromName(String name) {
            if (name != null && name.length() > 0) {
                if (name.equalsIgnoreCase("DINOT")) return DINOT;
                if (name.equalsIgnoreCase("DINOT_Bold")) return DINOT_Bold;
                if (name.equalsIgnoreCase("DINOT_CondBold")) return DINOT_CondBold;
                if (name.equalsIgnoreCase("DINOT_Medium")) return DINOT_Medium;
                if (name.equalsIgnoreCase("DINOT_CondMedium")) return DINOT_CondMedium;
            }
            return DINOT_Medium;
        }

        protected String getFileName()
        {
            return fontFiles[this.ordinal()];
        }
    }

}
