/*
 * Reacts to boot and package-replaced broadcasts. On boot it starts WeatherEyeServices with the
 * check-timer action. When this app's own package is replaced, it builds a chain of upgrade steps,
 * runs it from the version code saved by the previous install, then saves the current version code
 * and refreshes the widgets. The version code is read from and written to AppInfoStorage, so each
 * upgrade starts from whatever the last run stored.
 */
package com.rensavel.WeatherEyeAndroid.phone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rensavel.WeatherEyeAndroid.WeatherEyeServices;
import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.b.AppInfo;
import com.rensavel.WeatherEyeAndroid.core.g.Logger;
import com.rensavel.WeatherEyeAndroid.core.j.ActivityRef;
import com.rensavel.WeatherEyeAndroid.core.j.ApplicationSettings;
import com.rensavel.WeatherEyeAndroid.core.j.AppInfoRepository;
import com.rensavel.WeatherEyeAndroid.core.j.AppInfoStorage;
import com.rensavel.WeatherEyeAndroid.core.j.ContextPreferences;
import com.rensavel.WeatherEyeAndroid.core.j.ContextStorage;
import com.rensavel.WeatherEyeAndroid.core.m.UpgradeChain;
import com.rensavel.WeatherEyeAndroid.core.m.UpgradeRunner;
import com.rensavel.WeatherEyeAndroid.core.m.UpgradeStep;
import com.rensavel.WeatherEyeAndroid.core.m.VersionRange;
import com.rensavel.WeatherEyeAndroid.core.model.AppInfoModel;
import com.rensavel.WeatherEyeAndroid.phone.j.CachedPhoneStorage;
import com.rensavel.WeatherEyeAndroid.phone.j.KeySeparator;
import com.rensavel.WeatherEyeAndroid.phone.j.PhoneAlertStore;
import com.rensavel.WeatherEyeAndroid.phone.j.PhoneContextSource;
import com.rensavel.WeatherEyeAndroid.phone.j.PhoneDataSource;
import com.rensavel.WeatherEyeAndroid.phone.j.PhoneDefaults;
import com.rensavel.WeatherEyeAndroid.phone.j.PhoneKeyEncoder;
import com.rensavel.WeatherEyeAndroid.phone.j.PhoneLocaleStore;
import com.rensavel.WeatherEyeAndroid.phone.j.PhoneLocationStore;
import com.rensavel.WeatherEyeAndroid.phone.j.PhoneSettingsRepository;
import com.rensavel.WeatherEyeAndroid.phone.j.PhoneStorage;
import com.rensavel.WeatherEyeAndroid.phone.j.PhoneWidgetStore;
import com.rensavel.WeatherEyeAndroid.phone.widget.WidgetProvider;

/**
 * Receive boot completed broad cast intent.
 */
public class TwnPhoneReceiver extends BroadcastReceiver {
    /**
     * Any exception from building or running the chain is logged and swallowed, so the version
     * code is still stored and the caller still refreshes the widgets.
     */
    private void upgradeApp(Context context) {
        try {
            RensavelApplication application = (RensavelApplication) context.getApplicationContext();

            CachedPhoneStorage storage = new CachedPhoneStorage(new PhoneStorage(context));
            PhoneSettingsRepository settingsRepository = new PhoneSettingsRepository(new ContextPreferences(context), application.getLocationProvider(), new ApplicationSettings(application));
            PhoneKeyEncoder phoneKeyEncoder = new PhoneKeyEncoder(new KeySeparator("_"));
            // The first two steps are raw UpgradeStep instances built from storages and helpers.
            // Each of the five steps gets its own version range before it is added to the chain.
            UpgradeStep contextUpgrader = new UpgradeStep<>(storage, settingsRepository, phoneKeyEncoder);
            contextUpgrader.setVersionRange(new VersionRange(0, 4000));

            PhoneDataSource phoneDataSource = new PhoneDataSource(new PhoneContextSource(context));
            PhoneLocationStore oldLocationStorage = new PhoneLocationStore(new ActivityRef(context), new ContextStorage(context));
            PhoneDefaults phoneDefaults = new PhoneDefaults();
            UpgradeStep locationUpgrader = new UpgradeStep<>(phoneDataSource, oldLocationStorage, phoneDefaults);
            locationUpgrader.setVersionRange(new VersionRange(0, 4000));

            // The widget, alert and locale stores are added to the chain directly. They share a
            // lower bound of 4003 and have different upper bounds.
            PhoneWidgetStore phoneWidgetStore = new PhoneWidgetStore(context);
            phoneWidgetStore.setVersionRange(new VersionRange(4003, 4006));

            PhoneAlertStore phoneAlertStore = new PhoneAlertStore(context);
            phoneAlertStore.setVersionRange(new VersionRange(4003, 4017));

            PhoneLocaleStore phoneLocaleStore = new PhoneLocaleStore(context);
            phoneLocaleStore.setVersionRange(new VersionRange(4003, 4022));

            UpgradeChain upgradeChain = new UpgradeChain();
            upgradeChain
                .add(contextUpgrader)
                .add(locationUpgrader)
                .add(phoneWidgetStore)
                .add(phoneAlertStore)
                .add( phoneLocaleStore);

            UpgradeRunner upgradeRunner = new UpgradeRunner();
            upgradeRunner.setUpgradeChain(upgradeChain);

            // Runs the steps starting from the previously stored version code
            upgradeRunner.upgrade(loadStoredVersionCode(context));
        } catch (Exception e) {
            Logger.getInstance().error("TwnPhoneReceiver", "Error occured while upgrading the application. " + e.getMessage());
        }

        // Runs after the try block even when a step failed, so the next package replace reads the
        // new code instead of starting again from the old one.
        storeCurrentVersionCode(context);
    }

    private int loadStoredVersionCode(Context context) {
        AppInfoModel version = new AppInfoStorage(context).load();
        // A missing record or a stored code of 0 is treated as 4000; for example, a first run with
        // no AppInfoModel upgrades from 4000.
        return version == null || version.getVersionCode() == 0 ? 4000 : version.getVersionCode();
    }

    /**
     * Loads the existing record so its other fields are kept, and creates a fresh model only when
     * none is stored. Only the version code is overwritten, with the installed one.
     */
    private void storeCurrentVersionCode(Context context) {
        AppInfoRepository storage = new AppInfoStorage(context);
        AppInfoModel version = storage.load();
        if (version == null) {
            version = new AppInfoModel();
        }
        version.setVersionCode(AppInfo.getVersionCode(context));
        storage.save(version);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Action names are compared ignoring case, and any action other than these two is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equalsIgnoreCase(action)) {
            Logger.getInstance().debug("TwnPhoneReceiver", "Boot");
            Intent checkTimerIntent = new Intent(context, WeatherEyeServices.class);
            checkTimerIntent.setAction("WeatherEyeServices_check_timer");
            context.startService(checkTimerIntent);
        } else if (Intent.ACTION_PACKAGE_REPLACED.equalsIgnoreCase(action)) {
            String currentPackageName = context.getPackageName();
            // Package-replaced broadcasts carry a package: URI whose scheme-specific part is the
            // package name, so updates to other apps are skipped.
            if (intent.getData().getSchemeSpecificPart().equalsIgnoreCase(currentPackageName)) {
                Logger.getInstance().debug("TwnPhoneReceiver", "Upgrading the application.");
                upgradeApp(context);
                Logger.getInstance().debug("TwnPhoneReceiver", "Upgrade complete.");
                // Widgets are refreshed after every upgrade of this package, whether or not the
                // steps succeeded.
                WidgetProvider.updateWidgets(context);
            }
        }
    }
}
