/*
 * Handles two system broadcasts for the tablet app. After boot, it asks the upgrade-package
 * WeatherEyeServices to re-check its repeating timer, since alarms do not survive a reboot. When
 * this app's own package is replaced, it runs a chain of version-gated upgrade steps against the
 * version code stored before the upgrade, then updates the widgets. Upgrade failures are logged
 * rather than thrown, so the widget update and the completion log still run.
 */
package com.rensavel.WeatherEyeAndroid.tablet.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rensavel.WeatherEyeAndroid.core.RensavelApplication;
import com.rensavel.WeatherEyeAndroid.core.common.AppLog;
import com.rensavel.WeatherEyeAndroid.core.data.ActivityHelper;
import com.rensavel.WeatherEyeAndroid.core.data.AppInfoRepository;
import com.rensavel.WeatherEyeAndroid.core.data.LocationProvider;
import com.rensavel.WeatherEyeAndroid.core.data.PrizmProvider;
import com.rensavel.WeatherEyeAndroid.core.data.SettingsStore;
import com.rensavel.WeatherEyeAndroid.core.data.WidgetRepository;
import com.rensavel.WeatherEyeAndroid.core.upgrade.TripleStep;
import com.rensavel.WeatherEyeAndroid.core.upgrade.UpgradeChain;
import com.rensavel.WeatherEyeAndroid.core.upgrade.UpgradeRunner;
import com.rensavel.WeatherEyeAndroid.core.upgrade.VersionRange;
import com.rensavel.WeatherEyeAndroid.core.model.AppInfoModel;
import com.rensavel.WeatherEyeAndroid.tablet.widget.WeatherWidgetProvider;

public class UpgradeBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		if (Intent.ACTION_BOOT_COMPLETED.equalsIgnoreCase(action)) {
            AppLog.getInstance().info("UpgradeBroadcastReceiver", "Boot");

            Intent alarmIntent = new Intent(context, WeatherEyeServices.class);
            // This literal matches the check-timer action that the upgrade-package service
            // dispatches on, which re-evaluates its alarm.
            alarmIntent.setAction("WeatherEyeServices_check_timer");
            context.startService(alarmIntent);

		} else if (Intent.ACTION_PACKAGE_REPLACED.equalsIgnoreCase(action)
				&& intent.getData().getSchemeSpecificPart().equalsIgnoreCase(context.getPackageName())) {

			// Reached only when the replaced package, read from the intent data's scheme-specific
			// part, is this app's own. Updates to other apps are ignored.
			AppLog.getInstance().info("UpgradeBroadcastReceiver", "Upgrading the app.");

            runUpgradeTasks(context);

            // refresh the widgets
            WeatherWidgetProvider.updateWidgets(context);

            AppLog.getInstance().info("UpgradeBroadcastReceiver", "Upgrade app complete.");
		}
	}

    /**
     * Builds the upgrade steps, each with its own version range, and links them in one chain in
     * the order others, prefs, app1. The chain is then run from the stored version code. Which
     * steps actually run depends on how the runner matches that code against each range. Any
     * exception ends the whole upgrade and is only logged.
     */
    private void runUpgradeTasks(Context context) {
        try {
            RensavelApplication app = (RensavelApplication)context.getApplicationContext();

            StorageUpgrade storageUpgrade = new StorageUpgrade(new AppStorage(context));
            LocationUpgrade locationUpgrade = new LocationUpgrade(
                    new SettingsStore(context),
                    new LocationProvider(app),
                    new WidgetRepository(app));
            KeyNormalizer keyNormalizer = new KeyNormalizer(new KeySplitter("_"));
            PrefsUpgrade prefsUpgrade = new PrefsUpgrade(new PrefsStore(context));
            ActivityPrizmUpgrade activityPrizmUpgrade = new ActivityPrizmUpgrade(
                    new ActivityHelper(context),
                    new PrizmProvider(context));
            DefaultFilter defaultFilter = new DefaultFilter();

            TripleStep<StorageUpgrade, LocationUpgrade, KeyNormalizer> others =
                    new TripleStep<StorageUpgrade, LocationUpgrade, KeyNormalizer>(storageUpgrade, locationUpgrade, keyNormalizer);
            // Both triple steps share the range 0 to 4008, while the app-level step below is
            // limited to 4003 to 4006.
            others.setVersionRange(new VersionRange(0, 4008));

            TripleStep<PrefsUpgrade, ActivityPrizmUpgrade, DefaultFilter> prefs =
                    new TripleStep<PrefsUpgrade, ActivityPrizmUpgrade, DefaultFilter>(prefsUpgrade, activityPrizmUpgrade, defaultFilter);
            prefs.setVersionRange(new VersionRange(0, 4008));

            AppUpgrade app1 = new AppUpgrade(app);
            app1.setVersionRange(new VersionRange(4003, 4006));

            UpgradeChain chain = new UpgradeChain();
            chain.then(others).then(prefs).then(app1);

            UpgradeRunner runner = new UpgradeRunner();
            runner.add(chain);
            runner.run(getStoredVersionCode(context));

        } catch (Exception e) {
            AppLog.getInstance().error("UpgradeBroadcastReceiver", "Error occured while upgrading the application. " + e.getMessage());
        }
    }

    /**
     * Reads the version code saved by the app info repository. When nothing was saved or the code
     * is zero, 4008 is assumed. For example, a null model yields 4008, while a stored 4005 is
     * returned unchanged.
     */
    private int getStoredVersionCode(Context context) {
        AppInfoRepository repo = new AppInfoRepository(context);
        AppInfoModel model = repo.get();
        int version = (model == null || model.getVersionCode() == 0) ? 4008 : model.getVersionCode();

        return version;
    }
}
