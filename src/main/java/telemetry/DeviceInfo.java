/*
 * Gathers device facts for telemetry. Build values and the screen size in dp are read once in the
 * constructor and stay fixed for the instance's life. Device class, device type and carrier name
 * are computed by inner Function0 classes the first time their Lazy is read, then cached. Those
 * inner classes read the outer context and telephonyManager. Power-save mode is the only value
 * queried live on every call.
 */
package telemetry;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.rensavel.telemetry.schema.DeviceClass;

import app.util.VersionUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public class  DeviceInfo {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    /**
     * Kotlin's default lazy is synchronized, so each provider runs at most once per instance even
     * with concurrent first reads.
     */
    private final Lazy deviceClassLazy;
    private final Lazy deviceTypeLazy;
    private final Lazy carrierNameLazy;
    private final TelephonyManager telephonyManager;
    private final PowerManager powerManager;
    private final String model;
    private final String brand;
    private final int sdkVersion;
    private final String osName;
    private final int screenWidthDp;
    private final int screenHeightDp;

    public DeviceInfo(Context context, TelephonyManager telephonyManager, PowerManager powerManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
        Intrinsics.checkNotNullParameter(powerManager, "powerManager");
        this.context = context;
        this.telephonyManager = telephonyManager;
        this.powerManager = powerManager;
        this.model = Build.MODEL != null ? Build.MODEL : "unknown";
        this.brand = Build.BRAND != null ? Build.BRAND : "unknown";
        this.sdkVersion = Build.VERSION.SDK_INT;
        this.osName = "Android";
        // Width and height come from the configuration at construction, so they keep those values
        // even if the configuration later changes, for example on rotation.
        this.screenWidthDp = context.getResources().getConfiguration().screenWidthDp;
        this.screenHeightDp = context.getResources().getConfiguration().screenHeightDp;
        // Only the providers are created here; none of them touches the context or telephony
        // manager until its Lazy is first read.
        this.deviceTypeLazy = LazyKt.lazy(new DeviceTypeProvider());
        this.deviceClassLazy = LazyKt.lazy(new DeviceClassProvider());
        this.carrierNameLazy = LazyKt.lazy(new CarrierNameProvider());
    }

    public boolean isPowerSaveMode() {
        // The SDK check short-circuits so PowerManager.isPowerSaveMode, which needs API 21, is
        // never called on older versions; those report false.
        return VersionUtils.isSdkAtLeast(21) && this.powerManager.isPowerSaveMode();
    }

    public String getCarrierName() {
        return (String) this.carrierNameLazy.getValue();
    }

    public String getBrand() {
        return this.brand;
    }

    public DeviceClass getDeviceClass() {
        return (DeviceClass) this.deviceClassLazy.getValue();
    }

    public String getModel() {
        return this.model;
    }

    public String getOsName() {
        return this.osName;
    }

    public int getSdkVersion() {
        return this.sdkVersion;
    }

    public int getScreenHeightDp() {
        return this.screenHeightDp;
    }

    public int getScreenWidthDp() {
        return this.screenWidthDp;
    }

    // Screens of size class "large" or bigger count as tablets.
    private final class DeviceTypeProvider extends Lambda implements Function0 {
        DeviceTypeProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            return (context.getResources().getConfiguration().screenLayout & 0xf) >= 3 ? "tablet" : "smartphone";
        }
    }

    private final class DeviceClassProvider extends Lambda implements Function0 {
        DeviceClassProvider() {
            super(0);
        }

        @Override
        public final DeviceClass invoke() {
            // The low four bits of screenLayout hold the size class. Any value of 3 or more yields
            // Tablet, so this always agrees with the type provider above.
            return (context.getResources().getConfiguration().screenLayout & 0xf) >= 3 ? DeviceClass.Tablet
                    : DeviceClass.Smartphone;
        }
    }

    // Operator name (or "unknown" when missing or empty), followed by "-" and the network country code if known.
    private final class CarrierNameProvider extends Lambda implements Function0 {
        CarrierNameProvider() {
            super(0);
        }

        @Override
        public final String invoke() {
            // The default is replaced only by a non-empty operator name. The name is read from the
            // telephony manager up to three times, and the innermost null check decides the final
            // value.
            String carrierName = "unknown";
            if (telephonyManager.getNetworkOperatorName() != null) {
                CharSequence operatorName = telephonyManager.getNetworkOperatorName();
                if (operatorName == null || operatorName.length() != 0) {
                    String name = telephonyManager.getNetworkOperatorName();
                    if (name != null) {
                        carrierName = name;
                    }
                }
            }
            String countryIso = telephonyManager.getNetworkCountryIso();
            // A null country code leaves the name without a suffix. An empty one still appends a
            // bare dash, giving "unknown-" for a device with no operator name. Operator "OpName"
            // with code "xx" yields "OpName-xx".
            return countryIso != null ? carrierName + "-" + countryIso : carrierName;
        }
    }

    /**
     * Has no members besides its two constructors; the public one only forwards to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
