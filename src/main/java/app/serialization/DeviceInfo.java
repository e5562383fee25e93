/*
 * Static accessors for the device model and the OS release string from Build.
 */
package app.serialization;

import android.os.Build;

public class DeviceInfo {
    public static String  getDeviceModel() {return Build.MODEL;}
    public static String  getOsVersion() {return Build.VERSION.RELEASE;}
}
