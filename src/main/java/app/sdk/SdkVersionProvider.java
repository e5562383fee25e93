package app.sdk;

import android.os.Build;

/**
 * Provides a simple way to check if the device SDK version matches expectations.
 */
public final class SdkVersionProvider {
  /**
   * Checks if Sdk Version is at least of given argument.
   * @param sdkVersion Minimum SDK Version to check for, use [android.os.Build.VERSION_CODES] for readability.
   * @return true if SDK Version is the same or greater value than the argument, false otherwise.
   */
  public final boolean isSdkVersionAtLeast(int sdkVersion) {
    // Example: on API 33, arguments 29 and 33 return true and 34 returns false.
    return Build.VERSION.SDK_INT >= sdkVersion;
  }
}
