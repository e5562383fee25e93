package ads;

/** The app's version name and code, as the ad and time settings read them. */
public class ConfigParams {
    private final String versionName;
    private final int versionCode;

    public ConfigParams(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
