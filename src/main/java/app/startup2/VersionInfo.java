/*
 * Version details of the running build: channel, build number and version name.
 */
package app.startup2;

import org.jetbrains.annotations.NotNull;

public interface VersionInfo {
    @NotNull
    String getChannel();

    int getBuildNumber();

    @NotNull
    String getVersionName();
}
