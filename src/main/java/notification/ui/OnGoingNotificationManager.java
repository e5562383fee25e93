/*
 * Keeps one ongoing weather notification up to date by filling RemoteViews layouts and posting
 * them through a shared NotificationCompat.Builder. update picks its layouts by SDK level and
 * fills them from the model. It then loads the weather icon asynchronously with Glide, and
 * WeatherIconTarget installs the views into the builder and posts them once the load either
 * succeeds or fails. showError swaps in error layouts that point to the permission screen and
 * posts right away. The pending intents, the Glide manager and the SDK check are each created
 * lazily on first use and then reused.
 */
package notification.ui;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.common.permission.view.PermissionDialogActivity;
import com.rensavel.android.features.home.view.HubActivityScreen;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.android.features.notification.manager.OnGoingNotificationUpdateIntentService;
import com.rensavel.android.features.notification.model.OnGoingNotificationModel;
import com.rensavel.android.features.onboarding.view.SplashScreenActivity;

import imageloading.GlideRequestManagerProvider;
import notification2.OngoingNotificationPresenter;
import app.permissions2.BackgroundLabelProvider;
import app.di4.ResourceUtils;
import app.sdk.SdkVersionProvider;
import app.ui.system.RemoteViewsFactory;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public class OnGoingNotificationManager implements OngoingNotificationView {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final Context context;
    private final OngoingNotificationPresenter presenter;
    private final NotificationCompat.Builder notificationBuilder;
    private final NotificationManagerCompat notificationManager;

    private final SdkVersionProvider sdkVersionProvider;
    private final BackgroundLabelProvider permissionLabelProvider;
    private final GlideRequestManagerProvider glideRequestManagerProvider;
    private final RemoteViewsFactory remoteViewsProvider;
    /**
     * Each of these lazy values is computed on first access from its supplier class below, then
     * kept for the life of this manager.
     */
    private final Lazy glideRequestManager;
    private final Lazy settingsPendingIntent;
    private final Lazy refreshPendingIntent;
    private final Lazy openAppPendingIntent;
    private final Lazy sdkAtLeast31;
    private OnGoingNotificationModel model;
    public static final int PRIORITY = 8;

    public OnGoingNotificationManager(Context context, OngoingNotificationPresenter ongoingNotificationPresenter, NotificationCompat.Builder mOnGoingNotificationBuilder, NotificationManagerCompat mNotificationManager, SdkVersionProvider sdkVersionProvider, BackgroundLabelProvider permissionLabelProvider, GlideRequestManagerProvider glideRequestManagerProvider, RemoteViewsFactory remoteViewsProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ongoingNotificationPresenter, "presenter");
        Intrinsics.checkNotNullParameter(mOnGoingNotificationBuilder, "mOnGoingNotificationBuilder");
        Intrinsics.checkNotNullParameter(mNotificationManager, "mNotificationManager");
        Intrinsics.checkNotNullParameter(sdkVersionProvider, "sdkVersionProvider");
        Intrinsics.checkNotNullParameter(permissionLabelProvider, "permissionLabelProvider");
        Intrinsics.checkNotNullParameter(glideRequestManagerProvider, "glideRequestManagerProvider");
        Intrinsics.checkNotNullParameter(remoteViewsProvider, "remoteViewsProvider");
        this.context = context;
        this.presenter = ongoingNotificationPresenter;
        this.notificationBuilder = mOnGoingNotificationBuilder;
        this.notificationManager = mNotificationManager;
        this.sdkVersionProvider = sdkVersionProvider;
        this.permissionLabelProvider = permissionLabelProvider;
        this.glideRequestManagerProvider = glideRequestManagerProvider;
        this.remoteViewsProvider = remoteViewsProvider;
        this.glideRequestManager = LazyKt.lazy(new GlideManagerSupplier(this));
        this.settingsPendingIntent = LazyKt.lazy(new SettingsIntentSupplier(this));
        this.refreshPendingIntent = LazyKt.lazy(new RefreshIntentSupplier(this));
        this.openAppPendingIntent = LazyKt.lazy(new OpenAppIntentSupplier(this));
        this.sdkAtLeast31 = LazyKt.lazy(new SdkAtLeast31Supplier(this));
        // Sets a default small icon and the channel up front; update later replaces the small icon
        // and showError sets it back.
        mOnGoingNotificationBuilder.setSmallIcon(R.drawable.ic_twn_swirl).setChannelId("twn_ongoing");
    }

    static final class GlideManagerSupplier extends Lambda implements Function0 {
        final OnGoingNotificationManager manager;

        GlideManagerSupplier(OnGoingNotificationManager onGoingNotificationManager) {
            super(0);
            this.manager = onGoingNotificationManager;
        }

        public final RequestManager invoke() {
            // Takes the Glide manager from the injected provider for this manager's context.
            return OnGoingNotificationManager.getGlideProvider(this.manager).getRequestManager(this.manager.getContext());
        }
    }

    static final class SettingsIntentSupplier extends Lambda implements Function0 {
        final OnGoingNotificationManager manager;

        SettingsIntentSupplier(OnGoingNotificationManager onGoingNotificationManager) {
            super(0);
            this.manager = onGoingNotificationManager;
        }

        public final PendingIntent invoke() {
            Intent intent = new Intent(this.manager.getContext(), PermissionDialogActivity.class);
            intent.setFlags(268468224);
            // Request code 0 is shared by all the activity pending intents built here; they are
            // told apart by their target component.
            return PendingIntent.getActivity(this.manager.getContext(), 0, intent, 201326592);
        }
    }

    static final class RefreshIntentSupplier extends Lambda implements Function0 {
        final OnGoingNotificationManager manager;

        RefreshIntentSupplier(OnGoingNotificationManager onGoingNotificationManager) {
            super(0);
            this.manager = onGoingNotificationManager;
        }

        public final PendingIntent invoke() {
            // Tapping refresh starts OnGoingNotificationUpdateIntentService rather than an
            // activity.
            Intent intent = new Intent(this.manager.getContext(), OnGoingNotificationUpdateIntentService.class);
            Context context = this.manager.getContext();
            return PendingIntent.getService(context, 0, intent, 67108864);
        }
    }

    static final class OpenAppIntentSupplier extends Lambda implements Function0 {
        final OnGoingNotificationManager manager;

        OpenAppIntentSupplier(OnGoingNotificationManager onGoingNotificationManager) {
            super(0);
            this.manager = onGoingNotificationManager;
        }

        public final PendingIntent invoke() {
            Intent intent = new Intent(this.manager.getContext(), SplashScreenActivity.class);
            return PendingIntent.getActivity(this.manager.getContext(), 0, intent, 201326592);
        }
    }

    static final class SdkAtLeast31Supplier extends Lambda implements Function0 {
        final OnGoingNotificationManager manager;

        SdkAtLeast31Supplier(OnGoingNotificationManager onGoingNotificationManager) {
            super(0);
            this.manager = onGoingNotificationManager;
        }

        public final Boolean invoke() {
            // The SDK is checked only once; the cached answer drives every choice between the
            // collapsed and the single layout.
            return Boolean.valueOf(OnGoingNotificationManager.getSdkVersionProvider(this.manager).isSdkVersionAtLeast(31));
        }
    }

    /**
     * Glide target that finishes an icon load by writing the image into both views, installing
     * them in the builder and posting. Posting happens only in these callbacks, not in update
     * itself.
     */
    public static final class WeatherIconTarget extends CustomTarget {
        final RemoteViews views;
        final RemoteViews expandedViews;
        final OnGoingNotificationManager manager;

        WeatherIconTarget(RemoteViews remoteViews, RemoteViews expandedRemoteViews, OnGoingNotificationManager onGoingNotificationManager) {
            this.views = remoteViews;
            this.expandedViews = expandedRemoteViews;
            this.manager = onGoingNotificationManager;
        }

        public void applyIcon(Bitmap bitmap, Transition transition) {
            Intrinsics.checkNotNullParameter(bitmap, "resource");
            this.views.setImageViewBitmap(R.id.notification_weather_icon, bitmap);
            RemoteViews remoteViews = this.expandedViews;
            // The expanded views are null below SDK 31, so only the main views get the icon there.
            if (remoteViews != null) {
                remoteViews.setImageViewBitmap(R.id.notification_weather_icon, bitmap);
            }
            OnGoingNotificationManager.getNotificationBuilder(this.manager).setCustomContentView(this.views);
            OnGoingNotificationManager.getNotificationBuilder(this.manager).setCustomBigContentView(this.expandedViews);
            // Posts with the builder's current state, including whichever content intent was last
            // set by createViews or createErrorViews.
            this.manager.postNotification();
        }

        @Override
        public void onLoadCleared(Drawable drawable) {
        }

        /**
         * On a failed load the default swirl takes the icon's place, so the notification is still
         * posted.
         */
        @Override
        public void onLoadFailed(Drawable drawable) {
            super.onLoadFailed(drawable);
            this.views.setImageViewResource(R.id.notification_weather_icon, R.drawable.ic_twn_swirl);
            RemoteViews remoteViews = this.expandedViews;
            if (remoteViews != null) {
                remoteViews.setImageViewResource(R.id.notification_weather_icon, R.drawable.ic_twn_swirl);
            }
            OnGoingNotificationManager.getNotificationBuilder(this.manager).setCustomContentView(this.views);
            OnGoingNotificationManager.getNotificationBuilder(this.manager).setCustomBigContentView(this.expandedViews);
            this.manager.postNotification();
        }

        @Override
        public void onResourceReady(Object resource, Transition transition) {
            applyIcon((Bitmap) resource, transition);
        }
    }

    public static final /* synthetic */ GlideRequestManagerProvider getGlideProvider(OnGoingNotificationManager onGoingNotificationManager) {
        return onGoingNotificationManager.glideRequestManagerProvider;
    }

    public static final /* synthetic */ NotificationCompat.Builder getNotificationBuilder(OnGoingNotificationManager onGoingNotificationManager) {
        return onGoingNotificationManager.notificationBuilder;
    }

    public static final /* synthetic */ SdkVersionProvider getSdkVersionProvider(OnGoingNotificationManager onGoingNotificationManager) {
        return onGoingNotificationManager.sdkVersionProvider;
    }

    /**
     * Builds an error layout with a working refresh button and a message that includes the
     * background location label. As a side effect it points the shared builder's tap action at the
     * permission dialog.
     */
    private final RemoteViews createErrorViews(int i) {
        RemoteViewsFactory remoteViewsFactory = this.remoteViewsProvider;
        String packageName = this.context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        RemoteViews remoteViews = remoteViewsFactory.createRemoteViews(packageName, i);
        remoteViews.setOnClickPendingIntent(R.id.notification_refresh, getRefreshPendingIntent());
        remoteViews.setTextViewText(R.id.on_going_notification_error_message, this.context.getString(R.string.ongoing_notification_while_in_use_error, new Object[]{this.permissionLabelProvider.getBackgroundLocationLabel()}));
        this.notificationBuilder.setContentIntent(getSettingsPendingIntent());
        return remoteViews;
    }

    /**
     * Builds a normal layout with refresh and settings buttons. As a side effect it resets the
     * builder's tap action to open the app, undoing any earlier error view.
     */
    private final RemoteViews createViews(int i) {
        RemoteViewsFactory remoteViewsFactory = this.remoteViewsProvider;
        String packageName = this.context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
        RemoteViews remoteViews = remoteViewsFactory.createRemoteViews(packageName, i);
        setOpenAppIntent();
        remoteViews.setOnClickPendingIntent(R.id.notification_refresh, getRefreshPendingIntent());
        Intent intent = new Intent(this.context, HubActivityScreen.class);
        // The hub screen gets the extra RedirectScreen=settings to read. This pending intent is
        // built fresh on every call and is not cached.
        intent.putExtra("RedirectScreen", "settings");
        remoteViews.setOnClickPendingIntent(R.id.notification_settings, PendingIntent.getActivity(this.context, 0, intent, 201326592));
        return remoteViews;
    }

    private final void loadWeatherIcon(RemoteViews remoteViews, String str, RemoteViews expandedRemoteViews) {
        ((RequestBuilder) getGlideRequestManager().asBitmap().centerCrop()).load(str).into(new WeatherIconTarget(remoteViews, expandedRemoteViews, this));
    }

    /**
     * True on SDK 31 and above, where a collapsed layout is used as the content and a separate
     * expanded layout as the big content.
     */
    private final boolean shouldUseCollapsedLayout() {
        return ((Boolean) this.sdkAtLeast31.getValue()).booleanValue();
    }

    private final void setOpenAppIntent() {
        this.notificationBuilder.setContentIntent(getOpenAppPendingIntent());
    }

    public void onLocationChanged(LocationModel locationModel) {
        Intrinsics.checkNotNullParameter(locationModel, "location");
        this.presenter.refreshCurrentObservations(locationModel);
    }

    public void cancel() {
        // Uses the same fixed id, Integer.MAX_VALUE, as postNotification; the two must match for
        // cancel to remove the posted notification.
        this.notificationManager.cancel(Integer.MAX_VALUE);
    }

    /**
     * Example: on SDK 31+ this fills ongoing_notification_collpased plus
     * ongoing_notification_expanded; below that it fills ongoing_notification only, and the
     * expanded views stay null.
     */
    public void update(OnGoingNotificationModel onGoingNotificationModel) {
        RemoteViews remoteViews;
        Intrinsics.checkNotNullParameter(onGoingNotificationModel, "onGoingNotificationModel");
        if (shouldUseCollapsedLayout()) {
            remoteViews = createViews(R.layout.ongoing_notification_collpased);
        } else {
            remoteViews = createViews(R.layout.ongoing_notification);
        }
        RemoteViews createViews = shouldUseCollapsedLayout() ? createViews(R.layout.ongoing_notification_expanded) : null;
        this.model = onGoingNotificationModel;
        remoteViews.setTextViewText(R.id.txt_notification_temperature, onGoingNotificationModel.getTemperature());
        remoteViews.setTextViewText(R.id.txt_notification_condition, onGoingNotificationModel.getCondition());
        remoteViews.setTextViewText(R.id.txt_notification_location, onGoingNotificationModel.getLocationName());
        remoteViews.setImageViewResource(com.comscore.R.id.notification_background, onGoingNotificationModel.getBackgroundResId());
        remoteViews.setTextViewText(R.id.txt_notification_updated_time, this.context.getString(R.string.ongoing_notification_updated_on, onGoingNotificationModel.getUpdateTime()));
        if (createViews != null) {
            createViews.setTextViewText(R.id.txt_notification_temperature, onGoingNotificationModel.getTemperature());
            // Only the expanded layout shows feels-like, wind, gust and humidity; the main layout
            // gets temperature, condition, location, background and updated time.
            createViews.setTextViewText(R.id.txt_notification_feels_like, this.context.getString(R.string.weather_feels_like_format, new Object[]{onGoingNotificationModel.getFeelsLike()}));
            createViews.setTextViewText(R.id.txt_notification_condition, onGoingNotificationModel.getCondition());
            createViews.setTextViewText(R.id.txt_notification_location, onGoingNotificationModel.getLocationName());
            createViews.setImageViewResource(com.comscore.R.id.notification_background, onGoingNotificationModel.getBackgroundResId());
            createViews.setTextViewText(R.id.txt_notification_updated_time, this.context.getString(R.string.ongoing_notification_updated_on, onGoingNotificationModel.getUpdateTime()));
            createViews.setTextViewText(R.id.windspeed, onGoingNotificationModel.getWindSpeed());
            createViews.setTextViewText(R.id.wind_direction, onGoingNotificationModel.getWindDirection());
            createViews.setTextViewText(R.id.wind_units, onGoingNotificationModel.getWindUnits());
            createViews.setTextViewText(R.id.gust_speed, onGoingNotificationModel.getWindGust());
            createViews.setTextViewText(R.id.gust_units, onGoingNotificationModel.getWindUnits());
            createViews.setTextViewText(R.id.humidity, onGoingNotificationModel.getHumidity());
            // When humidity is the "-" placeholder, the humidity unit label is hidden so no unit
            // shows next to the dash.
            if (Intrinsics.areEqual("-", onGoingNotificationModel.getHumidity())) {
                createViews.setViewVisibility(R.id.humidity_unit, 4);
            }
        }
        // Picks a drawable by the model's temperature resource name, passing the swirl as the
        // fallback.
        this.notificationBuilder.setSmallIcon(ResourceUtils.getDrawableId(this.context, onGoingNotificationModel.getTemperatureResName(), R.drawable.ic_twn_swirl));
        String weatherIconUrl = onGoingNotificationModel.getWeatherIconUrl();
        // Null or blank URLs skip Glide and put the default swirl into both views.
        if (weatherIconUrl == null || StringsKt.isBlank(weatherIconUrl)) {
            remoteViews.setImageViewResource(R.id.notification_weather_icon, R.drawable.ic_twn_swirl);
            if (createViews != null) {
                createViews.setImageViewResource(R.id.notification_weather_icon, R.drawable.ic_twn_swirl);
                return;
            }
            return;
        }
        String iconUrl = onGoingNotificationModel.getWeatherIconUrl();
        // Checked a second time because the getter is called again; this keeps a null from
        // reaching Glide.
        if (iconUrl != null) {
            loadWeatherIcon(remoteViews, iconUrl, createViews);
        }
    }

    public void showError() {
        // The error layouts follow the same rule as update: collapsed error content plus the full
        // error layout as big content on SDK 31+, and the full error layout alone below that.
        RemoteViews createErrorViews = shouldUseCollapsedLayout() ? createErrorViews(R.layout.on_going_notification_error_collapsed) : createErrorViews(R.layout.on_going_notification_error);
        this.notificationBuilder.setSmallIcon(R.drawable.ic_twn_swirl);
        RemoteViews expandedErrorViews = shouldUseCollapsedLayout() ? createErrorViews(R.layout.on_going_notification_error) : null;
        this.notificationBuilder.setCustomContentView(createErrorViews);
        this.notificationBuilder.setCustomBigContentView(expandedErrorViews);
        // Unlike update, the error state is posted at once because no image load is involved.
        postNotification();
    }

    public final Context getContext() {
        return this.context;
    }

    public OnGoingNotificationManager(Context context, OngoingNotificationPresenter ongoingNotificationPresenter, NotificationCompat.Builder builder, NotificationManagerCompat notificationManagerCompat, SdkVersionProvider sdkVersionProvider, BackgroundLabelProvider backgroundLabelProvider, GlideRequestManagerProvider glideRequestManagerProvider, RemoteViewsFactory remoteViewsFactory, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument constructor: bit 64 of the mask swaps in a new
        // GlideRequestManagerProvider and bit 128 a new RemoteViewsFactory. For example, a mask of
        // 192 replaces both.
        this(context, ongoingNotificationPresenter, builder, notificationManagerCompat, sdkVersionProvider, backgroundLabelProvider, (i & 64) != 0 ? new GlideRequestManagerProvider() : glideRequestManagerProvider, (i & 128) != 0 ? new RemoteViewsFactory() : remoteViewsFactory);
    }

    public Notification buildNotification() {
        // Builds whatever the shared builder holds at the moment, so the content views and tap
        // action are those of the last update or error call.
        Notification notification = this.notificationBuilder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "mOnGoingNotificationBuilder.build()");
        return notification;
    }

    public final PendingIntent getOpenAppPendingIntent() {
        Object value = this.openAppPendingIntent.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-openAppPendingIntent>(...)");
        return (PendingIntent) value;
    }

    public final PendingIntent getRefreshPendingIntent() {
        Object value = this.refreshPendingIntent.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-refreshPendingIntent>(...)");
        return (PendingIntent) value;
    }

    public final RequestManager getGlideRequestManager() {
        return (RequestManager) this.glideRequestManager.getValue();
    }

    public final PendingIntent getSettingsPendingIntent() {
        Object value = this.settingsPendingIntent.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-settingsPendingIntent>(...)");
        return (PendingIntent) value;
    }

    public void postNotification() {
        this.notificationManager.notify(Integer.MAX_VALUE, buildNotification());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
