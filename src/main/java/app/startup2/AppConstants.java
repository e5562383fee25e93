/*
 * Holds fixed app-wide values in a singleton: a list of news URLs built once when the class loads,
 * eight short string constants with one getter each, and a public int constant. Nothing here
 * changes after static initialisation, so each getter returns the same object on every call.
 */
package app.startup2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AppConstants {
    /**
     * Sole instance; the private constructor blocks creating any other.
     */
    public static final AppConstants INSTANCE = new AppConstants();

    @NotNull
    private static final List<String> newsUrls = au.s_2.p(new String[]{"https://www.forecast-site.example/en/news", "https://www.previsions-site.example/fr/nouvelles"});

    /**
     * Opaque values that the matching getters return unchanged; nothing in this class reads or
     * transforms them.
     */
    private static final String encodedConstant1 = "BhYZVZOA";
    private static final String encodedConstant2 = "qdtdSPjG";
    private static final String encodedConstant3 = "ey9iYZJI";
    private static final String encodedConstant4 = "DbBS8E48";
    private static final String encodedConstant5 = "7eC9bQRH";
    private static final String encodedConstant6 = "91C5eBMU";
    private static final String encodedConstant7 = "mlyMczpM";
    private static final String encodedConstant8 = "BZ9sGbZQ";
    /**
     * Compile-time constant, so code using it gets the value inlined and sees a change here only
     * after it is recompiled.
     */
    public static final int DEFAULT_SIZE = 8;

    private AppConstants() {
    }

    @NotNull
    public final List<String> getNewsUrls() {
        return newsUrls;
    }

    @NotNull
    public final String getEncodedConstant1() {
        return encodedConstant1;
    }

    @NotNull
    public final String getEncodedConstant7() {
        return encodedConstant7;
    }

    @NotNull
    public final String getEncodedConstant3() {
        return encodedConstant3;
    }

    @NotNull
    public final String getEncodedConstant5() {
        return encodedConstant5;
    }

    @NotNull
    public final String getEncodedConstant2() {
        return encodedConstant2;
    }

    @NotNull
    public final String getEncodedConstant6() {
        return encodedConstant6;
    }

    @NotNull
    public final String getEncodedConstant4() {
        return encodedConstant4;
    }

    @NotNull
    public final String getEncodedConstant8() {
        return encodedConstant8;
    }
}
