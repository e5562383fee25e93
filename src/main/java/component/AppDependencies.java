package component;

import android.annotation.SuppressLint;
import android.app.Application;
import android.provider.Settings;

import javax.inject.Provider;

/** What the app component takes from the Application itself, such as the device id. */
public class AppDependencies {
    private final Application application;

    public AppDependencies(Application application) {
        this.application = application;
    }

    /** The device's id (Android's ANDROID_ID), read each time it is asked for. */
    @SuppressLint("HardwareIds")
    public Provider<String> getDeviceIdProvider() {
        return () -> Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
