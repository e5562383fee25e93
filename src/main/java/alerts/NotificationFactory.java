/*
 * Turns incoming push messages into NotificationModel objects ready to post. buildNotifications
 * takes a PushNotificationModel. buildPayloadNotifications takes a payload whose place code is
 * first resolved against the saved and follow-me locations. Both paths get icons, titles and the
 * deep-link activity from the injected lookup, build a PendingIntent that carries the message as
 * JSON extras, and call buildNotificationModel once per notification. A group-summary notification
 * comes first when the notification manager shows nothing active in the target group, so a
 * returned list holds at most two entries, summary first.
 */
package alerts;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.rensavel.android.common.pushnotification.model.PushNotificationModel;
import com.rensavel.android.common.pushnotification.model.PushNotificationPayloadModel;
import com.rensavel.android.common.util.UiUtils;
import com.rensavel.android.features.alerts.model.NotificationModel;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.NotificationLocation;

import app.followme.FollowMeManager;
import app.location.background.SavedLocations;
import app.location.search.LocationSearchHasher;
import app.pushnotification.NotificationBuilderLookup;
import app.startup2.StringUtilsKt;

import kotlinx.serialization.json.Json;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationFactory {

    /**
     * Serves as the Context for builders, resources, vector bitmaps and intents.
     */
    private final Application appContext;
    private final NotificationManager notificationManager;
    private final SavedLocations locationRepository;
    private final FollowMeManager followMeManager;
    private final NotificationBuilderLookup notificationBuilderLookup;
    private final UiUtils uiUtils;
    private final Json json;
    /**
     * Supplies the int id of a group-summary notification from a location search code.
     */
    private final LocationSearchHasher notificationIdProvider;
    private final PushNotificationPayloadMapper pushPayloadConversionInteractor;
    private final ImminentRainOrSnowLogic imminentRainOrSnowLogic;

    /**
     * Main constructor; every dependency is null-checked and stored, with no other work.
     */
    public NotificationFactory(Application appContext,
                               NotificationBuilderLookup notificationBuilderLookup,
                               SavedLocations locationRepository,
                               FollowMeManager followMeManager,
                               NotificationManager notificationManager, UiUtils uiUtils, Json json,
                               LocationSearchHasher notificationIdProvider,
                               PushNotificationPayloadMapper pushNotificationPayloadModelConversionInteractor,
                               ImminentRainOrSnowLogic imminentRainOrSnowCommonLogic) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(notificationBuilderLookup, "notificationBuilderLookup");
        Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
        Intrinsics.checkNotNullParameter(followMeManager, "followMeManager");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(uiUtils, "uiUtils");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(notificationIdProvider, "notificationIdProvider");
        Intrinsics.checkNotNullParameter(pushNotificationPayloadModelConversionInteractor, "pushNotificationPayloadModelConversionInteractor");
        Intrinsics.checkNotNullParameter(imminentRainOrSnowCommonLogic, "imminentRainOrSnowCommonLogic");
        this.appContext = appContext;
        this.notificationBuilderLookup = notificationBuilderLookup;
        this.locationRepository = locationRepository;
        this.followMeManager = followMeManager;
        this.notificationManager = notificationManager;
        this.uiUtils = uiUtils;
        this.json = json;
        this.notificationIdProvider = notificationIdProvider;
        this.pushPayloadConversionInteractor = pushNotificationPayloadModelConversionInteractor;
        this.imminentRainOrSnowLogic = imminentRainOrSnowCommonLogic;
    }

    /** The form Kotlin callers use: the last three collaborators take their defaults. */
    public NotificationFactory(Application appContext, NotificationBuilderLookup notificationBuilderLookup, SavedLocations locationRepository, FollowMeManager followMeManager, NotificationManager notificationManager, UiUtils uiUtils, Json json) {
        this(appContext, notificationBuilderLookup, locationRepository, followMeManager, notificationManager, uiUtils, json, new LocationSearchHasher(), new PushNotificationPayloadMapper(), new ImminentRainOrSnowLogic());
    }

    /**
     * Kotlin default-argument bridge. Each set mask bit (128, 256 or 512) replaces the matching
     * argument (hasher, payload mapper, rain/snow logic) with a fresh default. Example: mask 384
     * (128 + 256) keeps only the passed ImminentRainOrSnowLogic.
     */
    public /* synthetic */ NotificationFactory(Application application, NotificationBuilderLookup notificationBuilderLookup, SavedLocations savedLocations, FollowMeManager followMeManager, NotificationManager notificationManager, UiUtils uiUtils, Json json, LocationSearchHasher locationSearchHasher, PushNotificationPayloadMapper pushNotificationPayloadMapper, ImminentRainOrSnowLogic imminentRainOrSnowLogic, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(application, notificationBuilderLookup, savedLocations, followMeManager, notificationManager, uiUtils, json, (mask & 128) != 0 ? new LocationSearchHasher() : locationSearchHasher, (mask & 256) != 0 ? new PushNotificationPayloadMapper() : pushNotificationPayloadMapper, (mask & 512) != 0 ? new ImminentRainOrSnowLogic() : imminentRainOrSnowLogic);
    }

    // Default-argument bridge: bit 2 of the mask means isLocationPush keeps its default of false.
    public static List buildNotificationsDefault(NotificationFactory factory, PushNotificationModel pushNotificationModel, boolean isLocationPush, int mask, Object marker) {
        // The marker is ignored, and only bit 2 is examined, so a mask of 2 forces false even when
        // true is passed.
        return factory.buildNotifications(pushNotificationModel, (mask & 2) != 0 ? false : isLocationPush);
    }

    /**
     * The child notification id is the String hashCode of the message id, so two messages with the
     * same id get the same notification id. The summary id comes instead from
     * notificationIdProvider applied to the location code.
     */
    public List buildNotifications(PushNotificationModel pushNotificationModel, boolean isLocationPush) {
        Intrinsics.checkNotNullParameter(pushNotificationModel, "pushNotificationModel");
        int notificationId = pushNotificationModel.getId().hashCode();
        // A follow-me push is grouped under the fixed key "FollowMe", the same search code
        // findLocation gives the follow-me location.
        String locationSearchCode = isLocationPush ? "FollowMe" : pushNotificationModel.getLocationCode();
        int iconId = notificationBuilderLookup.getIconResForType(pushNotificationModel.getType());
        Bitmap bitmap = uiUtils.getVectorBitmap(appContext, iconId);
        ArrayList notifications = new ArrayList();
        // The summary and the child share one PendingIntent, whose request code is the message-id
        // hash.
        PendingIntent pendingIntent = createDeepLinkIntent(notificationId, pushNotificationModel.getLocationCode(), pushNotificationModel);

        // The summary is added only when no active notification already has this group key, so a
        // second push for the same group adds just the child.
        if (!hasActiveGroup(locationSearchCode)) {
            notifications.add(buildNotificationModel(notificationIdProvider.hashLocationSearchCode(pushNotificationModel.getLocationCode()), locationSearchCode, pushNotificationModel.getTitle(), pushNotificationModel.getBody(), bitmap, pendingIntent, true));
        }

        NotificationModel notificationModel = buildNotificationModel(notificationId, locationSearchCode, pushNotificationModel.getTitle(), pushNotificationModel.getBody(), bitmap, pendingIntent, false);
        // Only the child has the source push model attached.
        notificationModel.setOriginalModel(pushNotificationModel);
        notifications.add(notificationModel);

        return notifications;
    }

    /**
     * Returns an empty list when the place code is null or matches neither a saved location nor
     * the follow-me location.
     */
    public List buildPayloadNotifications(PushNotificationPayloadModel pushNotificationPayloadModel) {
        Intrinsics.checkNotNullParameter(pushNotificationPayloadModel, "pushNotificationPayloadModel");
        NotificationLocation notificationLocation = findLocation(pushNotificationPayloadModel.getData().getPlaceCode());
        return buildAlertNotifications(pushNotificationPayloadModel, notificationLocation);
    }

    private List buildAlertNotifications(PushNotificationPayloadModel pushNotificationPayloadModel, NotificationLocation notificationLocation) {
        if (notificationLocation == null) {
            return CollectionsKt.emptyList();
        }

        int iconId = notificationBuilderLookup.getIconResForType(pushNotificationPayloadModel.getData().getType());
        Bitmap bitmap = uiUtils.getVectorBitmap(appContext, iconId);
        String body = pushNotificationPayloadModel.getAlert();
        ArrayList notifications = new ArrayList();

        String alertID = pushNotificationPayloadModel.getAlertId();
        // A missing alert id gives 0, so every such alert uses notification id 0 and request code
        // 0.
        int alertIdHash = alertID != null ? alertID.hashCode() : 0;
        String searchCode = notificationLocation.getSearchCode();
        Intrinsics.checkNotNullExpressionValue(searchCode, "locationData.searchCode");
        PendingIntent pendingIntent = createPayloadIntent(alertIdHash, searchCode, pushNotificationPayloadModel);

        // The title is the location name; when that name is null, the lookup's default title
        // string resource is used instead.
        String title = notificationLocation.getName() != null ? notificationLocation.getName() : appContext.getResources().getString(notificationBuilderLookup.getDefaultTitleRes());
        // Only types starting with "warning", in any case, are grouped. Other types get a null
        // group and leave isGroupActive true, so they get no summary. Example: "Warning-Wind" is
        // grouped under the search code, while "watch" becomes one ungrouped notification.
        boolean isWarning = StringUtilsKt.startsWithIgnoreCase(pushNotificationPayloadModel.getData().getType(), "warning");

        String notificationGroup = isWarning ? notificationLocation.getSearchCode() : null;
        boolean isGroupActive = true;
        if (isWarning == true) {
            String searchCode2 = notificationLocation.getSearchCode();
            Intrinsics.checkNotNullExpressionValue(searchCode2, "locationData.searchCode");
            isGroupActive = hasActiveGroup(searchCode2);
        }

        if (!isGroupActive) {
            LocationSearchHasher locationSearchHasher = notificationIdProvider;
            String searchCode3 = notificationLocation.getSearchCode();
            Intrinsics.checkNotNullExpressionValue(searchCode3, "locationData.searchCode");
            int locationSearchHash = locationSearchHasher.hashLocationSearchCode(searchCode3);
            // The summary id comes from the search-code hash, separate from the alert-id hash used
            // by the child built next.
            notifications.add(buildNotificationModel(locationSearchHash, notificationGroup, title, body, bitmap, pendingIntent, true));
        }

        notifications.add(buildNotificationModel(alertIdHash, notificationGroup, title, body, bitmap, pendingIntent, false));

        return notifications;
    }


    /**
     * Builds one notification on the "twn_alerts" channel with big-text style so a long body can
     * expand, and auto-cancel removes it when tapped. With a group key, the summary flag marks the
     * group header, while children get only-alert-once so re-posting with the same id does not
     * alert again.
     */
    private NotificationModel buildNotificationModel(int notificationId, String searchCode, String title, String body, Bitmap bitmap, PendingIntent pendingIntent, boolean isGroupedSummary) {
        Resources resources = appContext.getResources();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, "twn_alerts")
                .setSmallIcon(notificationBuilderLookup.getIconRes())
                .setContentTitle(title)
                .setContentText(body)
                .setLargeIcon(bitmap)
                .setColor(resources.getColor(notificationBuilderLookup.getIconBackgroundColorRes()))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(1)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        Intrinsics.checkNotNullExpressionValue(builder,"Builder(appContext, Noti\u2026igText(notificationText))");
        // With a null searchCode no group or summary flags are set, so isGroupedSummary has no
        // effect.
        if (searchCode != null) {
            builder.setGroup(searchCode);
            if (isGroupedSummary) {
                builder.setGroupSummary(true);
            } else {
                builder.setOnlyAlertOnce(true);
            }
        }

        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification,"notificationBuilder.build()");
        return new NotificationModel(notificationId, notification, null, 4, null);
    }

    /**
     * Converts the push model to payload form first, so this intent carries the same JSON payload
     * extra as createPayloadIntent. The String parameter locationModel receives the message's
     * location code.
     */
    private PendingIntent createDeepLinkIntent(int requestCode, String locationModel, PushNotificationModel pushNotificationModel) {
        PushNotificationPayloadModel pushNotificationPayloadModel = pushPayloadConversionInteractor.toPayload(pushNotificationModel);
        Intent intent = new Intent(appContext, notificationBuilderLookup.getTargetActivity());
        intent.putExtra(notificationBuilderLookup.getModelExtraKey(), locationModel);
        intent.putExtra("DeepLinkActivity:PlaceCode", pushNotificationPayloadModel.getData().getPlaceCode());
        intent.putExtra("DeepLinkActivity:TargetNotificationType", pushNotificationPayloadModel.getData().getType());
        intent.putExtra(notificationBuilderLookup.getPayloadExtraKey(), json.encodeToString(PushNotificationPayloadModel.Companion.serializer(), pushNotificationPayloadModel));
        String product = pushNotificationModel.getProduct();
        if (product != null) {
            // Example: "psa-weather-x" gives "notificationsToAppPSASevereWx" and "PSA-nonweather"
            // gives "notificationsToAppPSAOther". Any other product puts a null label. Both extras
            // here are written only when product is non-null.
            String psaTrackingLabel = StringUtilsKt.startsWithIgnoreCase(product, "PSA-weather") ? "notificationsToAppPSASevereWx" : StringUtilsKt.startsWithIgnoreCase(product, "PSA-nonweather") ? "notificationsToAppPSAOther" : null;
            intent.putExtra("DeepLinkActivity:TargetNotificationPsaTrackingLabel", psaTrackingLabel);
            intent.putExtra("_IMMINNENT_RAIN_OR_SNOW", imminentRainOrSnowLogic.isRealTimePrecipitation(product));
        }

        intent.setFlags(335577088);
        // The system treats PendingIntents with equal intents and equal request codes as the same
        // one, so the request code keeps different messages' intents apart.
        PendingIntent result = PendingIntent.getActivity(appContext, requestCode, intent, 201326592);
        Intrinsics.checkNotNullExpressionValue(result,"getActivity(appContext, \u2026ingIntent.FLAG_IMMUTABLE)");
        return result;
    }

    /**
     * Carries the same extras as createDeepLinkIntent, taken straight from the payload, but
     * without the product tracking label and rain/snow extras.
     */
    private PendingIntent createPayloadIntent(int requestCode, String locationModel, PushNotificationPayloadModel pushNotificationPayloadModel) {
        Intent intent = new Intent(appContext, notificationBuilderLookup.getTargetActivity());
        intent.putExtra(notificationBuilderLookup.getModelExtraKey(), locationModel);
        intent.putExtra("DeepLinkActivity:PlaceCode", pushNotificationPayloadModel.getData().getPlaceCode());
        intent.putExtra("DeepLinkActivity:TargetNotificationType", pushNotificationPayloadModel.getData().getType());
        intent.putExtra(notificationBuilderLookup.getPayloadExtraKey(), json.encodeToString(PushNotificationPayloadModel.Companion.serializer(), pushNotificationPayloadModel));
        intent.setFlags(335577088);
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, requestCode, intent, 201326592);
        Intrinsics.checkNotNullExpressionValue(pendingIntent,"getActivity(appContext, \u2026ingIntent.FLAG_IMMUTABLE)");
        return pendingIntent;
    }

    /**
     * Scans the app's currently shown notifications for one whose group key equals the given code;
     * a notification with no group never matches a non-null code.
     */
    private boolean hasActiveGroup(String locationSearchCode) {
        StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
        Intrinsics.checkNotNullExpressionValue(notifications, "notifications");
        StatusBarNotification active = null;

        for (StatusBarNotification active2 : notifications) {
            if (Intrinsics.areEqual(locationSearchCode, active2.getNotification().getGroup())) {
                active = active2;
                break;
            }
        }

        return active != null;
    }

    /**
     * Saved locations are searched first, by case-insensitive place code, and take priority. The
     * follow-me location matches only when no saved one does, and then it gets the fixed search
     * code "FollowMe".
     */
    private NotificationLocation findLocation(String locationCode) {
        if (locationCode != null) {
            List<LocationModel> list = locationRepository.getSavedLocations();
            Intrinsics.checkNotNullExpressionValue(list, "locationRepository.locations");
            LocationModel followMeLocation = followMeManager.getStateAndListen(null).getLocationModel();
            for (LocationModel locationModel : list) {
                if (StringsKt.equals(locationModel.getPlaceCode(), locationCode, true)) {
                    return new NotificationLocation(locationModel.getSearchCode(), locationModel.getName());
                }
            }
            if (followMeLocation != null && StringsKt.equals(followMeLocation.getPlaceCode(), locationCode, true)) {
                return new NotificationLocation("FollowMe", followMeLocation.getName());
            }
        }

        return null;
    }

    public static final class NotificationFactoryCompanion {
        private NotificationFactoryCompanion() {
        }

        public NotificationFactoryCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final NotificationFactoryCompanion Companion = new NotificationFactoryCompanion(null);
}
