/*
 * Keeps a first-launch flag in shared preferences: it reads true until markLaunched writes false,
 * which is applied asynchronously.
 */
package analytics3;

import android.content.SharedPreferences;

public class FirstLaunchStore {

  private final SharedPreferences prefs;

  public FirstLaunchStore(SharedPreferences prefs) {
    this.prefs = prefs;
  }


  public boolean isFirstLaunch() {
    return prefs.getBoolean("isFirstLaunch", true);
  }

  public void markLaunched() {
    prefs.edit().putBoolean("isFirstLaunch", false).apply();
  }
}
