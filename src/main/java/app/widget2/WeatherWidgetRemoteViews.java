/*
 * Turns a widget model into the RemoteViews a home-screen app widget displays. It picks one of
 * four data layouts by widget type, or a message layout when the widget is deleted or has no data.
 * createRemoteViews is the single entry point: it builds a deep-link PendingIntent and an image
 * RequestManager, hands both to the matching build method, and sets the refresh button state last.
 * Each build method inflates its layout through the injected factory, fills the shared header in
 * bindCommonViews, then toggles the storm-centre, weather-highlight and hourly sections from the
 * nested model. No per-call state is kept, and images are fetched synchronously in loadBitmap, so
 * each build blocks until its downloads finish or fail.
 */
package app.widget2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.rensavel.android.common.permission.view.PermissionDialogActivity;
import com.rensavel.android.features.welletro.model.WeatherHighlightType;
import com.rensavel.android.features.weather.hourly.model.HourlyViewModel;
import com.rensavel.android.features.weather.observation.model.ObservationViewModel;
import com.rensavel.android.features.widget.model.WelleTroWidgetViewModel;
import com.rensavel.android.features.widget.model.WelleTroWidgetViewModelKt;
import com.rensavel.android.features.widget.model.WidgetType;
import com.rensavel.android.features.widget.model.WidgetViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import image.GlideRequestManagerProvider;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import app.permissions2.BackgroundLabelProvider;
import app.permissions2.LocationPermissionChecker;
import app.ui.system.RemoteViewsFactory;
import res.BackgroundResources;
import res.DrawableRes;
import res.ErrorCode;
import res.IdRes;
import res.LayoutBinding;
import app.di4.ResourceUtils;

/**
 * Stateless builder that converts [WidgetViewModel] instances into [RemoteViews].
 */
public final class WeatherWidgetRemoteViews {
    /**
     * Empty holder with only a private constructor; nothing is reached through it.
     */
    public static final Companion Companion = new Companion(null);
    // Shown when a weather icon URL is missing
    private static final int FALLBACK_ICON = DrawableRes.fallback_weather_icon;
    /**
     * Collaborators are fixed at construction and shared by every call. The factory inflates
     * layouts, the permission checker and label provider feed the permission message, and the
     * Glide provider supplies the RequestManager for image loads.
     */
    private final RemoteViewsFactory remoteViewsProvider;
    private final LocationPermissionChecker locationPermissionInteractor;
    private final BackgroundLabelProvider permissionLabelProvider;
    private final GlideRequestManagerProvider requestManagerProvider;

    public WeatherWidgetRemoteViews(
            RemoteViewsFactory remoteViewsProvider,
            LocationPermissionChecker locationPermissionInteractor,
            BackgroundLabelProvider permissionLabelProvider,
            GlideRequestManagerProvider requestManagerProvider
    ) {
        this.remoteViewsProvider = remoteViewsProvider;
        this.locationPermissionInteractor = locationPermissionInteractor;
        this.permissionLabelProvider = permissionLabelProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    /**
     * Constructor that lets callers omit the Glide provider. When bit 8 of defaultsMask is set, a
     * new GlideRequestManagerProvider replaces the passed one. The other three arguments pass
     * through unchanged and the marker is ignored.
     */
    public /* synthetic */ WeatherWidgetRemoteViews(
            RemoteViewsFactory remoteViewsFactory,
            LocationPermissionChecker locationPermissionChecker,
            BackgroundLabelProvider backgroundLabelProvider,
            GlideRequestManagerProvider glideRequestManagerProvider,
            int defaultsMask,
            DefaultConstructorMarker defaultConstructorMarker
    ) {
        this(remoteViewsFactory, locationPermissionChecker, backgroundLabelProvider, (defaultsMask & 8) != 0 ? new GlideRequestManagerProvider() : glideRequestManagerProvider);
    }

    /**
     * Returns a data layout only when the model is not deleted and has data; every other
     * combination goes to buildMessageViews. isRefreshing affects only the refresh button and
     * spinner, which are set after the layout is built.
     */
    public final RemoteViews createRemoteViews(Context context, WidgetViewModel widgetViewModel, int appWidgetId, boolean isRefreshing) {
        if (!widgetViewModel.isDeleted() && widgetViewModel.getHasData()) {
            Intent intent = new Intent();
            // Suffix for the tracking label. Storm centre wins over weather highlight when both
            // flags are set. The suffix stays empty when there is no nested model or neither flag
            // is set.
            String trackingSuffix = "";
            WelleTroWidgetViewModel welleTroWidgetViewModel = widgetViewModel.getWelleTroWidgetViewModel();
            if (welleTroWidgetViewModel != null) {
                if (welleTroWidgetViewModel.isStormCentre()) {
                    trackingSuffix = "|StormCentre";
                } else if (welleTroWidgetViewModel.isWeatherHighlight()) {
                    trackingSuffix = "|WeatherHighlights";
                }
            }
            // The intent carries no component, only a deep-link URI made from the scheme and
            // authority strings plus the placeCode and trackingCategory query parameters. Android
            // therefore resolves it to whichever activity handles that URI.
            Uri.Builder uriBuilder = new Uri.Builder().scheme(context.getString(ErrorCode.deeplink_scheme)).authority(context.getString(ErrorCode.deeplink_authority)).appendQueryParameter("placeCode", widgetViewModel.getPlaceCode()).appendQueryParameter("trackingCategory", "widget");
            // Example: a widget type whose toString is "MEDIUM", with a storm-centre model, gives
            // the label widgetToAppClick_medium|StormCentre. Locale.CANADA keeps the lower-casing
            // independent of the device locale.
            Object[] formatArgs = new Object[]{widgetViewModel.getWidgetType().toString().toLowerCase(Locale.CANADA) + trackingSuffix};
            String trackingLabel = String.format("widgetToAppClick_%s", Arrays.copyOf(formatArgs, 1));
            intent.setData(uriBuilder.appendQueryParameter("trackingLabel", trackingLabel).build());
            // Every PendingIntent in this class uses request code 0 and this same flag pair, so
            // calls whose intents compare equal under Intent.filterEquals map to the same
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 67108864 | 0x8000000);
            GlideRequestManagerProvider glideRequestManagerProvider = this.requestManagerProvider;
            // The RequestManager is obtained for the application context rather than the passed
            // context, so image requests are not tied to that context's lifecycle.
            Context applicationContext = context.getApplicationContext();
            RequestManager requestManager = glideRequestManagerProvider.getRequestManager(applicationContext);
            WidgetType widgetType = widgetViewModel.getWidgetType();
            RemoteViews remoteViews;
            // Each widget type maps to one layout builder. A null type fails at the switch with a
            // NullPointerException, and any other value throws NoWhenBranchMatchedException.
            switch (widgetType) {

                case SMALL: {
                    remoteViews = this.buildSmallViews(context, widgetViewModel, pendingIntent, requestManager, appWidgetId);
                    break;
                }
                case MEDIUM: {
                    remoteViews = this.buildMediumViews(context, widgetViewModel, pendingIntent, requestManager, appWidgetId);
                    break;
                }
                case LARGE: {
                    remoteViews = this.buildLargeViews(context, widgetViewModel, pendingIntent, requestManager, appWidgetId);
                    break;
                }
                case CONDENSED: {
                    remoteViews = this.buildCondensedViews(context, widgetViewModel, pendingIntent, requestManager, appWidgetId);
                    break;
                }
                default: {
                    throw new NoWhenBranchMatchedException();
                }
            }
            RemoteViews result = remoteViews;
            // Runs after the builder, so the visibility it sets for the refresh button and
            // progress views replaces whatever the builder set for them. That includes the
            // condensed storm-centre layout, which hides both.
            this.updateRefreshButton(context, widgetViewModel, result, appWidgetId, isRefreshing);
            return result;
        }
        return this.buildMessageViews(context, widgetViewModel, appWidgetId);
    }

    /**
     * Shows either the progress view or the refresh button. The click intent is attached only in
     * the non-refreshing branch, where the refresh broadcast for this widget id is built.
     */
    private final void updateRefreshButton(Context context, WidgetViewModel widgetViewModel, RemoteViews remoteViews, int appWidgetId, boolean isRefreshing) {
        if (isRefreshing) {
            remoteViews.setViewVisibility(IdRes.refresh_button, 8);
            remoteViews.setViewVisibility(IdRes.refresh_progress, 0);
        } else {
            PendingIntent pendingIntent = this.createRefreshPendingIntent(context, widgetViewModel, appWidgetId);
            remoteViews.setOnClickPendingIntent(IdRes.refresh_button, pendingIntent);
            remoteViews.setViewVisibility(IdRes.refresh_progress, 8);
            remoteViews.setViewVisibility(IdRes.refresh_button, 0);
        }
    }

    /**
     * Small layout: the shared views come first, then section visibility from the nested model. A
     * storm-centre model only shows its container here; no callout or thumbnail is filled. A
     * highlight hides the secondary content and fills the highlight. With no nested model, both
     * special containers are hidden.
     */
    private final RemoteViews buildSmallViews(Context context, WidgetViewModel widgetViewModel, PendingIntent pendingIntent, RequestManager requestManager, int appWidgetId) {
        RemoteViews remoteViews = this.remoteViewsProvider.createRemoteViews(context.getPackageName(), LayoutBinding.widget_small);
        Resources resources = context.getResources();
        this.bindCommonViews(remoteViews, widgetViewModel, resources, pendingIntent, requestManager, context, appWidgetId);
        WelleTroWidgetViewModel welleTroWidgetViewModel = widgetViewModel.getWelleTroWidgetViewModel();
        if (welleTroWidgetViewModel != null) {
            if (welleTroWidgetViewModel.isStormCentre()) {
                remoteViews.setViewVisibility(IdRes.storm_centre_container, 0);
            } else {
                remoteViews.setViewVisibility(IdRes.storm_centre_container, 8);
                if (welleTroWidgetViewModel.isWeatherHighlight()) {
                    remoteViews.setViewVisibility(IdRes.secondary_content, 8);
                    this.applyWeatherHighlight(remoteViews, widgetViewModel);
                } else {
                    remoteViews.setViewVisibility(IdRes.secondary_content, 0);
                }
            }
        } else {
            remoteViews.setViewVisibility(IdRes.secondary_content, 0);
            remoteViews.setViewVisibility(IdRes.storm_centre_container, 8);
            remoteViews.setViewVisibility(IdRes.weather_highlight_container, 8);
        }
        return remoteViews;
    }

    /**
     * Medium layout. The storm-centre branch shows the callout and thumbnail, hides the hourly
     * forecast and returns early, so no hourly slot is filled. Otherwise the highlight is applied
     * or hidden, the storm container is hidden, and three hourly slots get icon, period,
     * temperature and feels-like. When the nested model is null, this method leaves the highlight
     * container's visibility alone.
     */
    private final RemoteViews buildMediumViews(Context context, WidgetViewModel widgetViewModel, PendingIntent pendingIntent, RequestManager requestManager, int appWidgetId) {
        Resources resources = context.getResources();
        RemoteViews remoteViews = this.remoteViewsProvider.createRemoteViews(context.getPackageName(), LayoutBinding.widget_medium);
        this.bindCommonViews(remoteViews, widgetViewModel, resources, pendingIntent, requestManager, context, appWidgetId);
        WelleTroWidgetViewModel welleTroWidgetViewModel = widgetViewModel.getWelleTroWidgetViewModel();
        if (welleTroWidgetViewModel != null) {
            if (welleTroWidgetViewModel.isStormCentre()) {
                remoteViews.setViewVisibility(IdRes.storm_centre_container, 0);
                remoteViews.setViewVisibility(IdRes.hourly_forecast, 8);
                String stormCentreCallout = welleTroWidgetViewModel.getStormCentreCallout();
                String stormCentreText = "";
                if (stormCentreCallout != null) {
                    // The trailing space separates callout from ticker. With a null callout the
                    // text is the ticker alone; with both null it is empty.
                    stormCentreText = stormCentreCallout + " ";
                }
                String stormCentreTicker = welleTroWidgetViewModel.getStormCentreTicker();
                if (stormCentreTicker != null) {
                    stormCentreText = stormCentreText + stormCentreTicker;
                }
                SpannableStringBuilder spannable = new SpannableStringBuilder(stormCentreText);
                String calloutForSpan = welleTroWidgetViewModel.getStormCentreCallout();
                // Bold covers exactly the callout characters. Example: callout "Storm" and ticker
                // "Rain ahead" give "Storm Rain ahead", bold over 0 to 5. A null callout gives
                // length 0, an empty span, and all-plain text.
                int boldLength = calloutForSpan != null ? calloutForSpan.length() : 0;
                spannable.setSpan(new StyleSpan(1), 0, boldLength, 17);
                remoteViews.setTextViewText(IdRes.storm_centre_callout, spannable);
                // The thumbnail URL is requested for width 200, and the image is decoded into a
                // 200 by 200 bitmap.
                String thumbnailUrl = WelleTroWidgetViewModelKt.getThumbnailUrl(welleTroWidgetViewModel, 200);
                this.loadBitmap(remoteViews, requestManager, IdRes.storm_centre_thumbnail, thumbnailUrl, 200, 200);
                return remoteViews;
            }
            if (welleTroWidgetViewModel.isWeatherHighlight()) {
                this.applyWeatherHighlight(remoteViews, widgetViewModel);
            } else {
                remoteViews.setViewVisibility(IdRes.weather_highlight_container, 8);
            }
        }
        remoteViews.setViewVisibility(IdRes.storm_centre_container, 8);
        remoteViews.setViewVisibility(IdRes.hourly_forecast, 0);
        String value;
        // Slots use getOrNull, so a null list or one shorter than three leaves later slots with
        // the fallback icon, a null period and "-" for temperature. Example: with two hourly
        // entries, slots 1 and 2 are filled and slot 3 shows the fallback icon and "-".
        List<HourlyViewModel> hourlyViewModels = widgetViewModel.getHourlyViewModels();
        HourlyViewModel hourlyViewModel = null;
        if (hourlyViewModels != null) {
            hourlyViewModel = (HourlyViewModel)CollectionsKt.getOrNull(hourlyViewModels, 0);
        }
        this.loadIconImage(remoteViews, requestManager, IdRes.hourly_icon_1, hourlyViewModel != null ? hourlyViewModel.getWeatherIconUrl() : null);
        remoteViews.setTextViewText(IdRes.hourly_period_1, hourlyViewModel != null ? hourlyViewModel.getPeriod() : null);
        remoteViews.setTextViewText(IdRes.hourly_temperature_1, hourlyViewModel != null && (value = hourlyViewModel.getTemperature()) != null ? value : "-");
        String feelsLikeLabel = resources.getString(ErrorCode.feels_like);
        String feelsLike = hourlyViewModel != null ? hourlyViewModel.getFeelsLike() : null;
        // Reads as the localized feels-like label, a space, then the value or "-". A missing value
        // therefore still shows the label.
        remoteViews.setTextViewText(IdRes.hourly_feels_like_1, feelsLikeLabel + " " + (feelsLike != null ? feelsLike : "-"));
        hourlyViewModels = widgetViewModel.getHourlyViewModels();
        HourlyViewModel hourlyViewModel2 = null;
        if (hourlyViewModels != null) {
            hourlyViewModel2 = (HourlyViewModel)CollectionsKt.getOrNull(hourlyViewModels, 1);
        }
        this.loadIconImage(remoteViews, requestManager, IdRes.hourly_icon_2, hourlyViewModel2 != null ? hourlyViewModel2.getWeatherIconUrl() : null);
        remoteViews.setTextViewText(IdRes.hourly_period_2, hourlyViewModel2 != null ? hourlyViewModel2.getPeriod() : null);
        remoteViews.setTextViewText(IdRes.hourly_temperature_2, hourlyViewModel2 != null && (value = hourlyViewModel2.getTemperature()) != null ? value : "-");
        String feelsLikeLabel2 = resources.getString(ErrorCode.feels_like);
        String feelsLike2 = hourlyViewModel2 != null ? hourlyViewModel2.getFeelsLike() : null;
        remoteViews.setTextViewText(IdRes.hourly_feels_like_2, feelsLikeLabel2 + " " + (feelsLike2 != null ? feelsLike2 : "-"));
        hourlyViewModels = widgetViewModel.getHourlyViewModels();
        HourlyViewModel hourlyViewModel3 = null;
        if (hourlyViewModels != null) {
            hourlyViewModel3 = (HourlyViewModel)CollectionsKt.getOrNull(hourlyViewModels, 2);
        }
        this.loadIconImage(remoteViews, requestManager, IdRes.hourly_icon_3, hourlyViewModel3 != null ? hourlyViewModel3.getWeatherIconUrl() : null);
        remoteViews.setTextViewText(IdRes.hourly_period_3, hourlyViewModel3 != null ? hourlyViewModel3.getPeriod() : null);
        remoteViews.setTextViewText(IdRes.hourly_temperature_3, hourlyViewModel3 != null && (value = hourlyViewModel3.getTemperature()) != null ? value : "-");
        String feelsLikeLabel3 = resources.getString(ErrorCode.feels_like);
        String feelsLike3 = hourlyViewModel3 != null ? hourlyViewModel3.getFeelsLike() : null;
        remoteViews.setTextViewText(IdRes.hourly_feels_like_3, feelsLikeLabel3 + " " + (feelsLike3 != null ? feelsLike3 : "-"));
        return remoteViews;
    }

    /**
     * Large layout: wind, gust, direction and humidity are filled from the observation before
     * sections are chosen. A storm-centre model replaces the observation details with the callout
     * and thumbnail. Unlike medium, the three hourly slots (icon, period, temperature, condition)
     * are still filled afterwards.
     */
    private final RemoteViews buildLargeViews(Context context, WidgetViewModel widgetViewModel, PendingIntent pendingIntent, RequestManager requestManager, int appWidgetId) {
        RemoteViews remoteViews = this.remoteViewsProvider.createRemoteViews(context.getPackageName(), LayoutBinding.widget_large);
        Resources resources = context.getResources();
        this.bindCommonViews(remoteViews, widgetViewModel, resources, pendingIntent, requestManager, context, appWidgetId);
        // Scratch variable for each non-null lookup. Every use re-tests the getter result and
        // falls back to the literal "-", so this starting value is never displayed on its own.
        String value = "-";
        ObservationViewModel observationViewModel = widgetViewModel.getObservationViewModel();
        remoteViews.setTextViewText(IdRes.wind_units, observationViewModel != null ? observationViewModel.getWindUnits() : null);
        remoteViews.setTextViewText(IdRes.wind_speed, observationViewModel != null && (value = observationViewModel.getWindSpeed()) != null ? value : "-");
        remoteViews.setTextViewText(IdRes.wind_gust, observationViewModel != null && (value = observationViewModel.getWindGust()) != null ? value : "-");
        remoteViews.setTextViewText(IdRes.wind_gust_units, observationViewModel != null ? observationViewModel.getWindUnits() : null);
        remoteViews.setTextViewText(IdRes.wind_direction, observationViewModel != null ? observationViewModel.getWindDirection() : null);
        remoteViews.setTextViewText(IdRes.humidity, observationViewModel != null && (value = observationViewModel.getHumidity()) != null ? value : "-");
        // The extra observation text is cleared only when there is no observation. With an
        // observation, this method does not set that view.
        if (observationViewModel == null) {
            remoteViews.setTextViewText(IdRes.observation_extra, "");
        }
        WelleTroWidgetViewModel welleTroWidgetViewModel = widgetViewModel.getWelleTroWidgetViewModel();
        // Storm centre takes priority; the highlight is considered only when the nested model is
        // not in storm-centre mode.
        if (welleTroWidgetViewModel != null && welleTroWidgetViewModel.isStormCentre()) {
            remoteViews.setViewVisibility(IdRes.storm_centre_container, 0);
            remoteViews.setViewVisibility(IdRes.observation_details, 8);
            String stormCentreCallout = welleTroWidgetViewModel.getStormCentreCallout();
            int boldLength = 0;
            String stormCentreText = "";
            if (stormCentreCallout != null) {
                stormCentreText = stormCentreCallout + " ";
            }
            String stormCentreTicker = welleTroWidgetViewModel.getStormCentreTicker();
            if (stormCentreTicker != null) {
                stormCentreText = stormCentreText + stormCentreTicker;
            }
            SpannableStringBuilder spannable = new SpannableStringBuilder(stormCentreText);
            String calloutForSpan = welleTroWidgetViewModel.getStormCentreCallout();
            if (calloutForSpan != null) {
                boldLength = calloutForSpan.length();
            }
            spannable.setSpan(new StyleSpan(1), 0, boldLength, 17);
            remoteViews.setTextViewText(IdRes.storm_centre_callout, spannable);
            String thumbnailUrl = WelleTroWidgetViewModelKt.getThumbnailUrl(welleTroWidgetViewModel, 200);
            this.loadBitmap(remoteViews, requestManager, IdRes.storm_centre_thumbnail, thumbnailUrl, 200, 200);
        } else {
            remoteViews.setViewVisibility(IdRes.storm_centre_container, 8);
            remoteViews.setViewVisibility(IdRes.observation_details, 0);
            // A highlight hides the secondary content. Otherwise the secondary content is shown
            // and the highlight container is not touched.
            if (welleTroWidgetViewModel != null && welleTroWidgetViewModel.isWeatherHighlight()) {
                remoteViews.setViewVisibility(IdRes.secondary_content, 8);
                this.applyWeatherHighlight(remoteViews, widgetViewModel);
            } else {
                remoteViews.setViewVisibility(IdRes.secondary_content, 0);
            }
        }
        List<HourlyViewModel> hourlyViewModels = widgetViewModel.getHourlyViewModels();
        HourlyViewModel hourlyViewModel = null;
        if (hourlyViewModels != null) {
            hourlyViewModel = (HourlyViewModel)CollectionsKt.getOrNull(hourlyViewModels, 0);
        }
        this.loadIconImage(remoteViews, requestManager, IdRes.hourly_icon_1, hourlyViewModel != null ? hourlyViewModel.getWeatherIconUrl() : null);
        remoteViews.setTextViewText(IdRes.hourly_period_1, hourlyViewModel != null ? hourlyViewModel.getPeriod() : null);
        remoteViews.setTextViewText(IdRes.hourly_temperature_1, hourlyViewModel != null && (value = hourlyViewModel.getTemperature()) != null ? value : "-");
        remoteViews.setTextViewText(IdRes.hourly_condition_1, hourlyViewModel != null ? hourlyViewModel.getCondition() : null);
        hourlyViewModels = widgetViewModel.getHourlyViewModels();
        HourlyViewModel hourlyViewModel2 = null;
        if (hourlyViewModels != null) {
            hourlyViewModel2 = (HourlyViewModel)CollectionsKt.getOrNull(hourlyViewModels, 1);
        }
        this.loadIconImage(remoteViews, requestManager, IdRes.hourly_icon_2, hourlyViewModel2 != null ? hourlyViewModel2.getWeatherIconUrl() : null);
        remoteViews.setTextViewText(IdRes.hourly_period_2, hourlyViewModel2 != null ? hourlyViewModel2.getPeriod() : null);
        remoteViews.setTextViewText(IdRes.hourly_temperature_2, hourlyViewModel2 != null && (value = hourlyViewModel2.getTemperature()) != null ? value : "-");
        remoteViews.setTextViewText(IdRes.hourly_condition_2, hourlyViewModel2 != null ? hourlyViewModel2.getCondition() : null);
        hourlyViewModels = widgetViewModel.getHourlyViewModels();
        HourlyViewModel hourlyViewModel3 = null;
        if (hourlyViewModels != null) {
            hourlyViewModel3 = (HourlyViewModel)CollectionsKt.getOrNull(hourlyViewModels, 2);
        }
        this.loadIconImage(remoteViews, requestManager, IdRes.hourly_icon_3, hourlyViewModel3 != null ? hourlyViewModel3.getWeatherIconUrl() : null);
        remoteViews.setTextViewText(IdRes.hourly_period_3, hourlyViewModel3 != null ? hourlyViewModel3.getPeriod() : null);
        remoteViews.setTextViewText(IdRes.hourly_temperature_3, hourlyViewModel3 != null && (value = hourlyViewModel3.getTemperature()) != null ? value : "-");
        remoteViews.setTextViewText(IdRes.hourly_condition_3, hourlyViewModel3 != null ? hourlyViewModel3.getCondition() : null);
        return remoteViews;
    }

    /**
     * Condensed layout, switching between a storm-centre card and an hourly strip. The storm card
     * hides the three hourly containers, the secondary content and both refresh views, and zeroes
     * the padding of the content, refresh button and progress views. The hourly strip shows those
     * views and gives them right-side padding instead.
     */
    private final RemoteViews buildCondensedViews(Context context, WidgetViewModel widgetViewModel, PendingIntent pendingIntent, RequestManager requestManager, int appWidgetId) {
        RemoteViews remoteViews = this.remoteViewsProvider.createRemoteViews(context.getPackageName(), LayoutBinding.widget_condensed);
        Resources resources = context.getResources();
        this.bindCommonViews(remoteViews, widgetViewModel, resources, pendingIntent, requestManager, context, appWidgetId);
        WelleTroWidgetViewModel welleTroWidgetViewModel = widgetViewModel.getWelleTroWidgetViewModel();
        boolean isStormCentre = welleTroWidgetViewModel != null && welleTroWidgetViewModel.isStormCentre();
        if (isStormCentre) {
            // Same object as welleTroWidgetViewModel; isStormCentre being true guarantees it is
            // non-null here.
            WelleTroWidgetViewModel stormCentreViewModel = widgetViewModel.getWelleTroWidgetViewModel();
            remoteViews.setViewVisibility(IdRes.hourly_container_1, 8);
            remoteViews.setViewVisibility(IdRes.hourly_container_2, 8);
            remoteViews.setViewVisibility(IdRes.hourly_container_3, 8);
            remoteViews.setViewVisibility(IdRes.secondary_content, 8);
            remoteViews.setViewVisibility(IdRes.refresh_progress, 8);
            remoteViews.setViewVisibility(IdRes.refresh_button, 8);
            remoteViews.setViewVisibility(IdRes.storm_centre_container, 0);
            String stormCentreCallout = stormCentreViewModel.getStormCentreCallout();
            // Callout and ticker go to separate text views here, with no bold span. A null value
            // leaves its view untouched.
            if (stormCentreCallout != null) {
                remoteViews.setTextViewText(IdRes.storm_centre_callout, stormCentreCallout);
            }
            String stormCentreTicker = stormCentreViewModel.getStormCentreTicker();
            if (stormCentreTicker != null) {
                remoteViews.setTextViewText(IdRes.storm_centre_ticker, stormCentreTicker);
            }
            String thumbnailUrl = WelleTroWidgetViewModelKt.getThumbnailUrl(stormCentreViewModel, 200);
            // The URL is requested for width 200, while the bitmap is decoded at 845 by 475.
            this.loadBitmap(remoteViews, requestManager, IdRes.storm_centre_thumbnail, thumbnailUrl, 845, 475);
            remoteViews.setViewPadding(IdRes.content_container, 0, 0, 0, 0);
            remoteViews.setViewPadding(IdRes.refresh_button, 0, 0, 0, 0);
            remoteViews.setViewPadding(IdRes.refresh_progress, 0, 0, 0, 0);
        } else {
            WelleTroWidgetViewModel highlightViewModel = widgetViewModel.getWelleTroWidgetViewModel();
            boolean isWeatherHighlight = false;
            if (highlightViewModel != null && highlightViewModel.isWeatherHighlight()) {
                isWeatherHighlight = true;
            }
            if (isWeatherHighlight) {
                this.applyWeatherHighlight(remoteViews, widgetViewModel);
            } else {
                remoteViews.setViewVisibility(IdRes.weather_highlight_container, 8);
            }
            remoteViews.setViewVisibility(IdRes.hourly_container_1, 0);
            remoteViews.setViewVisibility(IdRes.hourly_container_2, 0);
            remoteViews.setViewVisibility(IdRes.hourly_container_3, 0);
            remoteViews.setViewVisibility(IdRes.secondary_content, 0);
            remoteViews.setViewVisibility(IdRes.refresh_button, 0);
            remoteViews.setViewVisibility(IdRes.storm_centre_container, 8);
            // dpToPx converts density-independent values to pixels: 6 dp right padding on the
            // content, 4 dp on the refresh button and progress view. The storm branch sets all
            // three to 0.
            remoteViews.setViewPadding(IdRes.content_container, 0, 0, ResourceUtils.dpToPx(6), 0);
            remoteViews.setViewPadding(IdRes.refresh_button, 0, 0, ResourceUtils.dpToPx(4), 0);
            remoteViews.setViewPadding(IdRes.refresh_progress, 0, 0, ResourceUtils.dpToPx(4), 0);
            String value;
            // Condensed slots show only icon, period and temperature. Missing entries fall back
            // the same way as in the other layouts.
            List<HourlyViewModel> hourlyViewModels = widgetViewModel.getHourlyViewModels();
            HourlyViewModel hourlyViewModel = null;
            if (hourlyViewModels != null) {
                hourlyViewModel = (HourlyViewModel)CollectionsKt.getOrNull(hourlyViewModels, 0);
            }
            this.loadIconImage(remoteViews, requestManager, IdRes.hourly_icon_1, hourlyViewModel != null ? hourlyViewModel.getWeatherIconUrl() : null);
            remoteViews.setTextViewText(IdRes.hourly_period_1, hourlyViewModel != null ? hourlyViewModel.getPeriod() : null);
            remoteViews.setTextViewText(IdRes.hourly_temperature_1, hourlyViewModel != null && (value = hourlyViewModel.getTemperature()) != null ? value : "-");
            hourlyViewModels = widgetViewModel.getHourlyViewModels();
            HourlyViewModel hourlyViewModel2 = null;
            if (hourlyViewModels != null) {
                hourlyViewModel2 = (HourlyViewModel)CollectionsKt.getOrNull(hourlyViewModels, 1);
            }
            this.loadIconImage(remoteViews, requestManager, IdRes.hourly_icon_2, hourlyViewModel2 != null ? hourlyViewModel2.getWeatherIconUrl() : null);
            remoteViews.setTextViewText(IdRes.hourly_period_2, hourlyViewModel2 != null ? hourlyViewModel2.getPeriod() : null);
            remoteViews.setTextViewText(IdRes.hourly_temperature_2, hourlyViewModel2 != null && (value = hourlyViewModel2.getTemperature()) != null ? value : "-");
            hourlyViewModels = widgetViewModel.getHourlyViewModels();
            HourlyViewModel hourlyViewModel3 = null;
            if (hourlyViewModels != null) {
                hourlyViewModel3 = (HourlyViewModel)CollectionsKt.getOrNull(hourlyViewModels, 2);
            }
            this.loadIconImage(remoteViews, requestManager, IdRes.hourly_icon_3, hourlyViewModel3 != null ? hourlyViewModel3.getWeatherIconUrl() : null);
            remoteViews.setTextViewText(IdRes.hourly_period_3, hourlyViewModel3 != null ? hourlyViewModel3.getPeriod() : null);
            remoteViews.setTextViewText(IdRes.hourly_temperature_3, hourlyViewModel3 != null && (value = hourlyViewModel3.getTemperature()) != null ? value : "-");
        }
        return remoteViews;
    }

    /**
     * Picks one message and tap action in priority order. A follow-me widget without location
     * permission asks for permission, then a widget with no data offers a refresh. Otherwise the
     * configure activity opens for this widget id; from createRemoteViews, that case is reached
     * only when the widget is deleted but has data.
     */
    private final RemoteViews buildMessageViews(Context context, WidgetViewModel widgetViewModel, int appWidgetId) {
        PendingIntent pendingIntent;
        String message;
        // The permission check runs first, so a follow-me widget lacking location access shows
        // this message even if it also has no data or is deleted.
        if (widgetViewModel.isFollowMe() && !this.locationPermissionInteractor.hasBackgroundOrForegroundLocation()) {
            // The background-location label from the provider is the format argument of the
            // message string.
            message = context.getString(ErrorCode.location_permission_message, this.permissionLabelProvider.getBackgroundLocationLabel());
            Intent intent = new Intent(context, PermissionDialogActivity.class);
            intent.setFlags(0x10008000);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 67108864 | 0x8000000);
        } else if (!widgetViewModel.getHasData()) {
            message = context.getString(ErrorCode.connection_error);
            pendingIntent = this.createRefreshPendingIntent(context, widgetViewModel, appWidgetId);
        } else {
            message = context.getString(ErrorCode.widget_deleted_error_msg);
            // The configure activity class comes from the widget type, and the appWidgetId extra
            // identifies which widget it is opened for.
            Intent intent = new Intent(context, widgetViewModel.getWidgetType().getConfigureActivityClass());
            intent.putExtra("appWidgetId", appWidgetId);
            intent.setFlags(0x10008000);
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 67108864 | 0x8000000);
        }
        RemoteViews remoteViews = this.remoteViewsProvider.createRemoteViews(context.getPackageName(), LayoutBinding.widget_message);
        // Message layouts get the same background treatment as data layouts.
        this.applyBackground(remoteViews, widgetViewModel);
        remoteViews.setTextViewText(IdRes.message_text, message);
        remoteViews.setOnClickPendingIntent(IdRes.widget_root, pendingIntent);
        // Only the small type hides the extra message view; other types leave it as inflated.
        if (widgetViewModel.getWidgetType() == WidgetType.SMALL) {
            remoteViews.setViewVisibility(IdRes.message_extra, 8);
        }
        return remoteViews;
    }

    /**
     * Fills the header shared by all four data layouts from the top-level model and its
     * observation. A null observation yields the fallback icon, "-" for temperature, null unit and
     * condition texts, and the feels-like label followed by "-".
     */
    private final void bindCommonViews(RemoteViews remoteViews, WidgetViewModel widgetViewModel, Resources resources, PendingIntent pendingIntent, RequestManager requestManager, Context context, int appWidgetId) {
        String value;
        remoteViews.setViewVisibility(IdRes.follow_me_icon, widgetViewModel.isFollowMe() ? 0 : 8);
        remoteViews.setTextViewText(IdRes.location_name, widgetViewModel.getLocationName());
        remoteViews.setOnClickPendingIntent(IdRes.widget_root, pendingIntent);
        remoteViews.setViewVisibility(IdRes.alert_icon, widgetViewModel.getShowAlerts() ? 0 : 8);
        remoteViews.setViewVisibility(IdRes.alert_count, widgetViewModel.getShowAlertCount() ? 0 : 8);
        // The count text is set even while alert_count is hidden, so the visibility flag alone
        // decides whether it appears.
        remoteViews.setTextViewText(IdRes.alert_count, String.valueOf(widgetViewModel.getAlertCount()));
        ObservationViewModel observationViewModel = widgetViewModel.getObservationViewModel();
        this.loadIconImage(remoteViews, requestManager, IdRes.current_icon, observationViewModel != null ? observationViewModel.getWeatherIconUrl() : null);
        this.applyBackground(remoteViews, widgetViewModel);
        remoteViews.setTextViewText(IdRes.current_temperature, observationViewModel != null && (value = observationViewModel.getTemperature()) != null ? value : "-");
        remoteViews.setTextViewText(IdRes.current_temperature_unit, observationViewModel != null ? observationViewModel.getTemperatureUnit() : null);
        remoteViews.setTextViewText(IdRes.current_condition, observationViewModel != null ? observationViewModel.getCondition() : null);
        String feelsLikeLabel = resources.getString(ErrorCode.feels_like);
        String feelsLike = observationViewModel != null ? observationViewModel.getFeelsLike() : null;
        remoteViews.setTextViewText(IdRes.current_feels_like, feelsLikeLabel + " " + (feelsLike != null ? feelsLike : "-"));
        String updateTime = observationViewModel != null ? observationViewModel.getUpdateTime() : null;
        // The update line is set only when an update time exists, passed as the format argument of
        // the updated_at string. Otherwise this method does not set that view.
        if (observationViewModel != null && updateTime != null) {
            remoteViews.setTextViewText(IdRes.update_time, resources.getString(ErrorCode.updated_at, updateTime));
        }
    }

    /**
     * Builds a broadcast to the widget type's provider class with the standard APPWIDGET_UPDATE
     * action and a one-element appWidgetIds array, so only this widget is named. The boolean
     * _DataRefreshTWN extra is set to true for the receiver to read.
     */
    private final PendingIntent createRefreshPendingIntent(Context context, WidgetViewModel widgetViewModel, int appWidgetId) {
        Intent intent = new Intent(context, widgetViewModel.getWidgetType().getProviderClass());
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.putExtra("appWidgetIds", new int[]{appWidgetId});
        intent.putExtra("_DataRefreshTWN", true);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 67108864 | 0x8000000);
        return pendingIntent;
    }

    /**
     * unit is non-null exactly when a download was attempted, so FALLBACK_ICON is set only for a
     * null URL. A non-null URL whose download fails gets no fallback, because loadBitmap catches
     * the error.
     */
    private final void loadIconImage(RemoteViews remoteViews, RequestManager requestManager, int viewId, String iconUrl) {
        Unit unit = null;
        if (iconUrl != null) {
            this.loadBitmap(remoteViews, requestManager, viewId, iconUrl, 200, 200);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            remoteViews.setImageViewResource(viewId, FALLBACK_ICON);
        }
    }

    /**
     * Downloads and decodes the image synchronously: the FutureTarget's get blocks the calling
     * thread until Glide returns a bitmap of the given size or fails. Any exception is logged
     * under this class name and the view gets no new bitmap. A null URL does nothing.
     */
    private final void loadBitmap(RemoteViews remoteViews, RequestManager requestManager, int viewId, String imageUrl, int width, int height) {
        if (imageUrl != null) {
            try {
                FutureTarget futureTarget = requestManager.c().C0(imageUrl).G0(width, height);
                Object object = futureTarget.get();
                remoteViews.setImageViewBitmap(viewId, (Bitmap)object);
                // The target is passed to requestManager.e only after the bitmap has been handed
                // to the RemoteViews; this step is skipped when get throws.
                requestManager.e(futureTarget);
            }
            catch (Exception exception) {
                Logger.getInstance().errorThrowable(WeatherWidgetRemoteViews.class.getName(), exception);
            }
        }
    }

    /**
     * With the background enabled, the observation chooses the image, falling back to
     * default_background when there is no observation. Otherwise a plain background is shown, with
     * its alpha taken from the model's transparency level.
     */
    private final void applyBackground(RemoteViews remoteViews, WidgetViewModel widgetViewModel) {
        if (widgetViewModel.isBackgroundEnabled()) {
            ObservationViewModel observationViewModel = widgetViewModel.getObservationViewModel();
            int backgroundRes = observationViewModel != null ? observationViewModel.getBackgroundImageRes() : DrawableRes.default_background;
            remoteViews.setImageViewResource(IdRes.background, backgroundRes);
        } else {
            remoteViews.setImageViewResource(IdRes.background, BackgroundResources.plain_background);
            // setInt invokes the view's setAlpha(int) by name, so the transparency level is used
            // unchanged as the alpha value.
            remoteViews.setInt(IdRes.background, "setAlpha", widgetViewModel.getTransparencyLevel());
        }
    }

    /**
     * Does nothing when the nested model is null. The highlight type string is compared with the
     * toString of each WeatherHighlightType constant to choose matching icon and accent drawables.
     * An unmatched or null type passes resource id 0 for the icon and both accents.
     */
    private final void applyWeatherHighlight(RemoteViews remoteViews, WidgetViewModel widgetViewModel) {
        WelleTroWidgetViewModel welleTroWidgetViewModel = widgetViewModel.getWelleTroWidgetViewModel();
        if (welleTroWidgetViewModel != null) {
            int accentRes = 0;
            remoteViews.setViewVisibility(IdRes.weather_highlight_container, 0);
            String highlightType = welleTroWidgetViewModel.getWeatherHighlightType();
            int iconRes = Intrinsics.areEqual(highlightType, WeatherHighlightType.HIGH.toString()) ? DrawableRes.highlight_icon_high : (Intrinsics.areEqual(highlightType, WeatherHighlightType.MODERATE.toString()) ? DrawableRes.highlight_icon_moderate : (Intrinsics.areEqual(highlightType, WeatherHighlightType.REMARKABLE.toString()) ? DrawableRes.highlight_icon_remarkable : (Intrinsics.areEqual(highlightType, WeatherHighlightType.OUTLOOK.toString()) ? DrawableRes.highlight_icon_outlook : 0)));
            // The type is read a second time for the accent. Both lookups use the same four
            // comparisons, so icon and accent agree as long as the getter returns the same value
            // both times.
            String accentType = welleTroWidgetViewModel.getWeatherHighlightType();
            if (Intrinsics.areEqual(accentType, WeatherHighlightType.HIGH.toString())) {
                accentRes = DrawableRes.highlight_accent_high;
            } else if (Intrinsics.areEqual(accentType, WeatherHighlightType.MODERATE.toString())) {
                accentRes = DrawableRes.highlight_accent_moderate;
            } else if (Intrinsics.areEqual(accentType, WeatherHighlightType.REMARKABLE.toString())) {
                accentRes = DrawableRes.highlight_accent_remarkable;
            } else if (Intrinsics.areEqual(accentType, WeatherHighlightType.OUTLOOK.toString())) {
                accentRes = DrawableRes.highlight_accent_outlook;
            }
            remoteViews.setImageViewResource(IdRes.weather_highlight_icon, iconRes);
            // Both accent views receive the same drawable.
            remoteViews.setImageViewResource(IdRes.weather_highlight_accent_1, accentRes);
            remoteViews.setImageViewResource(IdRes.weather_highlight_accent_2, accentRes);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
