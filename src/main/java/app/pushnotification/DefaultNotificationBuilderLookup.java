/*
 * Supplies NotificationFactory with the app's notification resources and deep-link settings:
 * target activity, intent extra keys, small icon, accent colour and default title.
 * getIconResForType lower-cases a push type with the device locale and matches it against a fixed
 * set of names. Null or unknown types fall back to the combo icon.
 */
package app.pushnotification;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.deeplinking.DeepLinkActivity;

import java.util.Locale;

public final class DefaultNotificationBuilderLookup implements NotificationBuilderLookup {

    @Override
    public int getDefaultTitleRes() {
        return R.string.notifications_content_title_default;
    }

    @Override
    public Class getTargetActivity() {
        return DeepLinkActivity.class;
    }

    @Override
    public String getModelExtraKey() {
        return "DeepLinkActivity:TargetNotifLocationModel";
    }

    @Override
    public String getPayloadExtraKey() {
        return "DeepLinkActivity:TargetNotifLocationPayLoad";
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_notification_swirl;
    }

    @Override
    public int getIconBackgroundColorRes() {
        return R.color.notifications_icon_background;
    }

    @Override
    public int getIconResForType(String notificationType) {
        // Lower-casing depends on the device locale; under a Turkish locale, for example,
        // "LIGHTNING" becomes "lıghtnıng" with dotless i and falls back to the combo icon.
        String typeLowerCase = notificationType != null ? notificationType.toLowerCase(Locale.getDefault()) : null;
        if (typeLowerCase != null) {
            switch (typeLowerCase) {
                case "temperature":
                    return getTempSwingIcon();

                case "humidex":
                    return getHeatIcon();

                case "windchill":
                    return getColdIcon();

                case "rain":
                    return getRainIcon();

                case "lightning":
                    return getLightningIcon();

                case "snow":
                    return getSnowIcon();

                case "irs":
                    return getImminentPrecipIcon();

                // The four severity types share the PSA icon. "Warning" matches, but
                // "warning-wind" matches no case and gets the combo icon, even though
                // NotificationFactory groups it as a warning.
                case "statement":
                case "watch":
                case "advisory":
                case "warning":
                    return getPsaIcon();
            }
        }

        return getComboIcon();
    }

    public int getPsaIcon() {
        return R.drawable.ic_notification_psa;
    }

    public int getImminentPrecipIcon() {
        return R.drawable.ic_subscription_rcv_imminent_precip;
    }

    public int getComboIcon() {
        return R.drawable.ic_notification_combo;
    }

    public int getTempSwingIcon() {
        return R.drawable.ic_notification_tempswing;
    }

    public int getHeatIcon() {
        return R.drawable.ic_notification_heat;
    }

    public int getColdIcon() {
        return R.drawable.ic_notification_cold;
    }

    public int getRainIcon() {
        return R.drawable.ic_notification_rain;
    }

    public int getLightningIcon() {
        return R.drawable.ic_notification_lightning;
    }

    public int getSnowIcon() {
        return R.drawable.ic_notification_snow;
    }
}
