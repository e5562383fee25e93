/*
 * Gathers device, app, locale, clock, network and location-permission values for ad requests.
 * Everything is written in addConditionalData, so the inherited write includes it only when the
 * privacy rule allows, and addBaseData adds nothing. Each value is read fresh on every call.
 * Lookups that can fail, such as the app version or the carrier, fall back to an empty string
 * instead of throwing.
 */
package ads.params;

import android.app.Application;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import app.core.log.Logger2;
import app.permissions2.LocationPermissionChecker;
import app.sdk.SdkVersionProvider;
import app.serialization.LocaleUtils;
import app.startup2.ConnectivityUtils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceAdParams extends AdParamsProvider {

    /**
     * Built through the constructor that takes a DefaultConstructorMarker, which only delegates to
     * the private constructor.
     */
    public static final Factory FACTORY = new Factory(null);
    private static final String TAG = DeviceAdParams.class.getSimpleName();
    /**
     * Flag 16 is Pattern.LITERAL, so the dot matches a literal period rather than any character.
     */
    private static final Pattern DOT_PATTERN = Pattern.compile(".", 16);
    private final Application appContext;
    private final LocationPermissionChecker locationPermissionInteractor;
    private final ConnectivityManager connectivityManager;
    private final SdkVersionProvider sdkVersionProvider;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Every dependency is checked for null at construction, so a missing one throws here rather
     * than during a later write.
     */
    public DeviceAdParams(PrivacyRule privacyRule, Application appContext, LocationPermissionChecker locationPermissionInteractor, ConnectivityManager connectivityManager, SdkVersionProvider sdkVersionProvider) {
        super(privacyRule);
        Intrinsics.checkNotNullParameter(privacyRule, "privacyRule");
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(locationPermissionInteractor, "locationPermissionInteractor");
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(sdkVersionProvider, "sdkVersionProvider");
        this.appContext = appContext;
        this.locationPermissionInteractor = locationPermissionInteractor;
        this.connectivityManager = connectivityManager;
        this.sdkVersionProvider = sdkVersionProvider;
    }

    /**
     * Reads versionName from the package manager for this app's own package; a null name and a
     * NameNotFoundException both yield "", and the exception is also logged.
     */
    private final String getAppVersionName() {
        try {
            String versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.getInstance().errorWithThrowable(TAG, "Error while reading app version name!", e);
            return "";
        }
    }

    private final String getCarrierName() {
        // "phone" is the telephony service name; when the service is absent or is not a
        // TelephonyManager, the carrier is "".
        Object systemService = appContext.getSystemService("phone");
        TelephonyManager telephonyManager = systemService instanceof TelephonyManager ? (TelephonyManager) systemService : null;
        if (telephonyManager == null) {
            return "";
        }
        String networkOperatorName = telephonyManager.getNetworkOperatorName();
        Intrinsics.checkNotNullExpressionValue(networkOperatorName, "manager.networkOperatorName");
        return networkOperatorName;
    }

    private final String getDayOfWeek() {
        // Locale.CANADA fixes the day name to English whatever the device locale is, for example
        // "Monday".
        String str = new SimpleDateFormat("EEEE", Locale.CANADA).format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(str, "dateFormat.format(Calendar.getInstance().time)");
        return str;
    }

    private final String getLocale() {
        String gaLocaleString = LocaleUtils.getGaLocaleString();
        Intrinsics.checkNotNullExpressionValue(gaLocaleString, "getGaLocaleString()");
        return gaLocaleString;
    }

    private final String getHour() {
        // Pattern "H" gives the 24-hour hour without padding, e.g. "9" at 09:15 and "21" at 21:40.
        String str = new SimpleDateFormat("H", Locale.CANADA).format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(str, "dateFormat.format(Calendar.getInstance().time)");
        return str;
    }

    private final String getLanguage() {
        String localeString = LocaleUtils.getLocaleString();
        Intrinsics.checkNotNullExpressionValue(localeString, "getLocaleString()");
        return localeString;
    }

    private final String getLocationPermission() {
        // Three levels: "ON" when background or foreground location is granted, "WhenInUse" when
        // only some other location permission is held, otherwise "OFF".
        return locationPermissionInteractor.hasBackgroundOrForegroundLocation() ? "ON" : locationPermissionInteractor.hasAnyLocationPermission() ? "WhenInUse" : "OFF";
    }

    private final String getOsBrand() {
        String BRAND = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(BRAND, "BRAND");
        return BRAND;
    }

    private final String getOsModel() {
        String MODEL = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(MODEL, "MODEL");
        return MODEL;
    }

    private final String getOsVersion() {
        String RELEASE = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(RELEASE, "RELEASE");
        return RELEASE;
    }

    private final String getPositiveRandom() {
        // nextInt with bound Integer.MAX_VALUE yields a value from 0 to 2147483646, never a
        // negative one.
        return String.valueOf(new Random().nextInt(Integer.MAX_VALUE));
    }

    private final String getRandom() {
        // Unlike PositiveRandom, this may be any int, including negatives.
        return String.valueOf(new Random().nextInt());
    }

    /**
     * Keeps only the first two dot-separated parts of the version name: "4.12.3" gives "4.12",
     * while "5" or an unreadable version gives "".
     */
    private final String getShortAppVersionName() {
        CharSequence appVersionName = getAppVersionName();
        if (appVersionName == null || appVersionName.length() == 0) {
            return "";
        }
        String[] split = DOT_PATTERN.split(appVersionName);
        if (split.length <= 1) {
            return "";
        }
        return split[0] + '.' + split[1];
    }

    private final String getTimeHourOnly() {
        // Rounds down to the hour with zero padding, e.g. 09:47 gives "09:00".
        String str = new SimpleDateFormat("HH:00", Locale.CANADA).format(Calendar.getInstance().getTime());
        Intrinsics.checkNotNullExpressionValue(str, "dateFormat.format(Calendar.getInstance().time)");
        return str;
    }

    private final String getWeekdayWeekend() {
        // Field 7 is Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday; those two days
        // count as "Weekend".
        int i = Calendar.getInstance().get(7);
        return (i == 1 || i == 7) ? "Weekend" : "Weekday";
    }

    @Override
    public void addBaseData(PrefixedParams packageData, Map options) {
        // Nothing is added unconditionally by this source.
        Intrinsics.checkNotNullParameter(packageData, "packageData");
    }

    @Override
    public void addConditionalData(PrefixedParams packageData, Map options) {
        Intrinsics.checkNotNullParameter(packageData, "packageData");
        // Wi-Fi is tested before cellular, so a device that reports both counts as "Wifi";
        // anything else is "Other".
        String str = ConnectivityUtils.isOnWifi(connectivityManager) ? "Wifi" : ConnectivityUtils.isOnCellular(connectivityManager) ? "Cellular" : "Other";
        // The chain writes sixteen values into the package on every allowed call.
        packageData.put("AppVersionName", getAppVersionName()).put("ShortAppVersionName", getShortAppVersionName()).put("Language", getLanguage()).put("OsVersion", getOsVersion()).put("OsModel", getOsModel()).put("OsBrand", getOsBrand()).put("Carrier", getCarrierName()).put("WeekdayWeekend", getWeekdayWeekend()).put("DayOfWeek", getDayOfWeek()).put("TimeHourOnly", getTimeHourOnly()).put("Hour", getHour()).put("Random", getRandom()).put("PositiveRandom", getPositiveRandom()).put("Locale", getLocale()).put("LocationPermission", getLocationPermission()).put("SettingsWifiConnection", str);
        // PreciseLocation is added only when the SDK provider reports API level 31 or higher;
        // otherwise the key is absent.
        if (sdkVersionProvider.isSdkVersionAtLeast(31)) {
            packageData.put("PreciseLocation", String.valueOf(locationPermissionInteractor.hasPreciseLocation()));
        }
    }
}
