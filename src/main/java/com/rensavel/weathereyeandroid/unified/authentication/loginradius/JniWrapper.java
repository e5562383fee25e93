/*
 * Exposes string values produced by the native library loaded when the class is initialized, and
 * picks one of three of them by matching a caller-supplied activity name against two others. The
 * public getKey methods pass straight through to their native counterparts, and selectKey builds
 * on them. Nothing is cached, so each getter call goes back into native code.
 */
package com.rensavel.weathereyeandroid.unified.authentication.loginradius;

public class JniWrapper {
    static{
        // Runs once, on first use of the class; if the library cannot be loaded, class
        // initialization fails with UnsatisfiedLinkError and none of the native methods can be
        // reached.
        System.loadLibrary("keys");
    }
    public native String getNativeKey1();
    public native String getNativeKey2();
    public native String getNativeKey3();
    public native String getNativeKey4();
    public native String getNativeKey5();
    public native String getNativeKey6();
    public native String getNativeKey7();
    public native String getNativeKey8();
    public native String getNativeKey9();
    public native String getNativeKey10();
    public native String getNativeKey11();
    public native String getNativeKey12();
    public native String getNativeKey13();
    public native String getNativeKey14();
    public native String getNativeKey15();
    public native String getNativeKey16();
    public native String getNativeKey17();
    public native String getNativeKey18();

    public String getKey1() {
        return getNativeKey1();
    }

    public String getKey2() {
        return getNativeKey2();
    }

    public String getKey16() {
        return getNativeKey16();
    }

    public String getKey17() {
        return getNativeKey17();
    }

    public String getKey18() {
        return getNativeKey18();
    }

    public String getKey10() {
        return getNativeKey10();
    }

    public String getKey14() {
        return getNativeKey14();
    }

    public String getKey13() {
        return getNativeKey13();
    }

    public String getKey15() {
        return getNativeKey15();
    }

    /**
     * Matching ignores case and is checked in order: a name equal to key 13 yields key 17,
     * otherwise a name equal to key 15 yields key 18, and any other name falls back to key 16.
     * currentActivity must be non-null, since equalsIgnoreCase is called on it.
     */
    public String selectKey(String currentActivity) {

        if (currentActivity.equalsIgnoreCase(getKey13())) {
            return getKey17();
        }

        if (currentActivity.equalsIgnoreCase(getKey15())) {

            return getKey18();
        }
        return getKey16();

    }
}
