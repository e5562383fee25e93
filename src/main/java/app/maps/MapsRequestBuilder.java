/*
 * Produces the request pieces for the main map service: signed headers and a query URL.
 * buildHeaders takes a timestamp one hour past the current time and signs it together with the
 * secret by HMAC keyed with the public key. It returns a bearer token and a nonce. buildUrl reads
 * the current location, the follow-me position and the preferred unit at call time and encodes
 * them as query parameters on the configured base URL, along with style, locale and telemetry.
 * Keys and secrets come from remote config first and from MapsCredentials otherwise.
 */
package app.maps;

import android.util.Base64;

import app.core.TimeProvider;
import app.core.log.Logger2;
import app.di4.AdvancedLocationManager;
import dagger.Lazy;
import app.location.background.FollowMeProvider;
import app.serialization.AppLocale;
import app.time.CoordinateFormatter;

import com.rensavel.android.common.configuration.model.MapsRemoteConfig;
import com.rensavel.android.common.configuration.model.MapsSecretRemoteConfig;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.setting.Unit;
import com.rensavel.weathereyeandroid.core.model.FollowMeModel;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.HttpUrl;

public final class MapsRequestBuilder {
    public static final Companion Companion = new Companion(null);
    private static final String AUTH_HEADER = "Authorization";
    private static final String CENTER_PARAM = "center";
    public static final int DEFAULT_SIZE = 8;
    private static final String DEVICE_PARAM = "device";
    /**
     * The algorithm name and log tag are created on first use and then reused through the
     * Companion accessors.
     */
    private static final Lazy HMAC_ALGORITHM = LazyKt.lazy(HmacAlgorithmName.INSTANCE);
    private static final String LOCALE_PARAM = "locale";
    private static final String NONCE_PARAM = "nonce";
    private static final String POSITION_PARAM = "position";
    private static final Lazy TAG = LazyKt.lazy(TagName.INSTANCE);
    private static final String UNIT_TYPE_PARAM = "unit-type";
    private static final String STYLE_PARAM = "style";
    private final AdvancedLocationManager advancedLocationManager;
    private final FollowMeProvider followMeRepository;
    /**
     * Resolved only when remote config lacks a key or secret; get() is not called otherwise.
     */
    private final Lazy<MapsCredentials> mapsNativeInteractor;
    private final MapsRemoteConfig mapsRemoteConfig;
    private final MapsSecretRemoteConfig mapsSecretRemoteConfig;
    private final TimeProvider timeProvider;
    private final String telemetryAppUUID;
    private final boolean telemetryEnabled;
    private final String telemetrySessionId;

    public MapsRequestBuilder(MapsRemoteConfig mapsRemoteConfig, MapsSecretRemoteConfig mapsSecretRemoteConfig, TimeProvider timeProvider, Lazy<MapsCredentials> mapsNativeInteractor, AdvancedLocationManager advancedLocationManager, FollowMeProvider followMeRepository, String telemetryAppUUID, String telemetrySessionId, boolean telemetryEnabled) {
        Intrinsics.checkNotNullParameter(mapsRemoteConfig, "mapsRemoteConfig");
        Intrinsics.checkNotNullParameter(mapsSecretRemoteConfig, "mapsSecretRemoteConfig");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(mapsNativeInteractor, "mapsNativeInteractor");
        Intrinsics.checkNotNullParameter(advancedLocationManager, "advancedLocationManager");
        Intrinsics.checkNotNullParameter(followMeRepository, "followMeRepository");
        Intrinsics.checkNotNullParameter(telemetryAppUUID, "telemetryAppUUID");
        Intrinsics.checkNotNullParameter(telemetrySessionId, "telemetrySessionId");
        this.mapsRemoteConfig = mapsRemoteConfig;
        this.mapsSecretRemoteConfig = mapsSecretRemoteConfig;
        this.timeProvider = timeProvider;
        this.mapsNativeInteractor = mapsNativeInteractor;
        this.advancedLocationManager = advancedLocationManager;
        this.followMeRepository = followMeRepository;
        this.telemetryAppUUID = telemetryAppUUID;
        this.telemetrySessionId = telemetrySessionId;
        this.telemetryEnabled = telemetryEnabled;
    }

    public static final Lazy getHmacAlgorithm() {
        return HMAC_ALGORITHM;
    }

    public static final Lazy getTag() {
        return TAG;
    }

    /**
     * Same telemetry rule as the image URLs: tlm-enabled always, UUID and session id only when
     * enabled.
     */
    private final void addTelemetryParams(HttpUrl.Builder builder) {
        builder.addQueryParameter("tlm-enabled", String.valueOf(this.telemetryEnabled));
        if (this.telemetryEnabled) {
            builder.addQueryParameter("app-uuid", this.telemetryAppUUID);
            builder.addQueryParameter("x-session-id", this.telemetrySessionId);
        }
    }

    /**
     * Returns latitude,longitude of the current location, or an empty string when the location or
     * either coordinate is null; buildUrl treats empty as absent. Latitude and longitude are read
     * from two separate getCurrentLocation calls.
     */
    private final String getLocationCoordinates() {
        LocationModel location = this.advancedLocationManager.getCurrentLocation();
        if (location != null) {
            Double boxedLatitude = location.getLatitude();
            if (boxedLatitude != null) {
                double latitude = boxedLatitude.doubleValue();
                LocationModel locationForLongitude = this.advancedLocationManager.getCurrentLocation();
                if (locationForLongitude != null) {
                    Double boxedLongitude = locationForLongitude.getLongitude();
                    if (boxedLongitude != null) {
                        double longitude = boxedLongitude.doubleValue();
                        return formatCoordinates(latitude, longitude);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Same pattern for the follow-me position: a missing model or coordinate yields an empty
     * string, so no position parameter is added.
     */
    private final String getFollowMeCoordinates() {
        FollowMeModel followMe = this.followMeRepository.getFollowMe();
        if (followMe != null) {
            Double boxedLatitude = followMe.getGpsLat();
            if (boxedLatitude != null) {
                double latitude = boxedLatitude.doubleValue();
                Double boxedLongitude = followMe.getGpsLong();
                if (boxedLongitude != null) {
                    double longitude = boxedLongitude.doubleValue();
                    return formatCoordinates(latitude, longitude);
                }
            }
        }
        return "";
    }

    /**
     * Computes an HMAC of the UTF-8 data keyed by the UTF-8 key and returns it Base64-encoded with
     * flag 2, which is NO_WRAP, so the result has no line breaks. Any failure, such as an unknown
     * algorithm or a rejected key, is printed and yields null.
     */
    private final String sign(String key, String data) {
        String str = null;
        try {
            Charset charset = Charsets.UTF_8;
            byte[] keyBytes = key.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "this as java.lang.String).getBytes(charset)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, Companion.hmacAlgorithmOf(Companion));
            Mac mac = Mac.getInstance(Companion.hmacAlgorithmOf(Companion));
            mac.init(secretKeySpec);
            byte[] dataBytes = data.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(dataBytes, "this as java.lang.String).getBytes(charset)");
            str = Base64.encodeToString(mac.doFinal(dataBytes), 2).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private final String getPublicKey() {
        String publicKey = this.mapsSecretRemoteConfig.getPublicKey();
        // A non-null remote config value wins; otherwise the credentials are fetched. Key and
        // secret are resolved independently, so each may come from a different source.
        return publicKey == null ? ((MapsCredentials) this.mapsNativeInteractor.get()).publicKey() : publicKey;
    }

    private final String formatCoordinates(double latitude, double longitude) {
        // Delegates formatting to CoordinateFormatter and joins the two results with a comma and
        // no space, in the order latitude, longitude.
        Pair pair = CoordinateFormatter.formatPair$default(CoordinateFormatter.instance, latitude, longitude, 0, 4, null);
        Object first = pair.getFirst();
        Object second = pair.getSecond();
        return first + "," + second;
    }

    private final String getSecret() {
        String secret = this.mapsSecretRemoteConfig.getSecret();
        return secret == null ? ((MapsCredentials) this.mapsNativeInteractor.get()).secret() : secret;
    }

    public final Map buildHeaders() {
        Map headers = new LinkedHashMap();
        // The timestamp is the current time plus one hour, in milliseconds. Example: a clock of
        // 1,000,000 gives "4600000", and the signed data becomes the secret, a hyphen and
        // "4600000".
        String timestamp = String.valueOf(this.timeProvider.getCurrentTimeMillis() + TimeUnit.HOURS.toMillis(1L));
        String generatedHeader = sign(getPublicKey(), getSecret() + "-" + timestamp);
        // When signing fails no Authorization header is set, but the nonce is still sent.
        if (generatedHeader != null) {
            headers.put(AUTH_HEADER, "Bearer " + generatedHeader);
        }
        // The nonce carries the same timestamp that was signed; LinkedHashMap keeps Authorization
        // ahead of it.
        headers.put(NONCE_PARAM, timestamp);
        Set<Map.Entry> entries = (Set<Map.Entry>) headers.entrySet();
        // Only header names are logged, not their values.
        for (Map.Entry entry : entries) {
            String key = (String) entry.getKey();
            Logger2.getInstance().debug(Companion.tagOf(Companion), "headers: key " + key);
        }
        return headers;
    }

    public final String buildUrl(boolean isDarkMode, AppLocale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        String style = isDarkMode ? "dark" : "light";
        String latLng = getLocationCoordinates();
        String followMeLatLng = getFollowMeCoordinates();
        // Throws IllegalArgumentException if the configured URL is not a valid http or https URL.
        HttpUrl baseUrl = HttpUrl.Companion.get(this.mapsRemoteConfig.getUrl());
        HttpUrl.Builder urlBuilder = baseUrl.newBuilder();
        urlBuilder.addQueryParameter(DEVICE_PARAM, "android");
        urlBuilder.addQueryParameter(STYLE_PARAM, style);
        // Center and position are added only when coordinates were found, so either may be absent.
        if (latLng.length() > 0) {
            urlBuilder.addQueryParameter(CENTER_PARAM, latLng);
        }
        if (followMeLatLng.length() > 0) {
            urlBuilder.addQueryParameter(POSITION_PARAM, followMeLatLng);
        }
        urlBuilder.addQueryParameter(LOCALE_PARAM, locale.getLocaleTag());
        // Telemetry parameters sit between locale and unit-type in the query.
        addTelemetryParams(urlBuilder);
        String str = UNIT_TYPE_PARAM;
        LocationModel currentLocation = this.advancedLocationManager.getCurrentLocation();
        // Looks up the current location again for its preferred unit; with no location the unit
        // falls back to Metric's string form.
        Unit preferredUnit = currentLocation == null ? null : currentLocation.getNonNullPreferredSystemUnit();
        String unitName = preferredUnit == null ? null : preferredUnit.toString();
        urlBuilder.addQueryParameter(str, unitName == null ? Unit.Metric.toString() : unitName);
        return urlBuilder.build().toString();
    }

    /**
     * Static accessors read the lazy algorithm name and tag; readTag fails if the lazy value is
     * null.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static final /* synthetic */ String hmacAlgorithmOf(Companion $this) {
            return $this.readHmacAlgorithm();
        }

        public static final /* synthetic */ String tagOf(Companion $this) {
            return $this.readTag();
        }

        private final String readHmacAlgorithm() {
            return (String) MapsRequestBuilder.getHmacAlgorithm().getValue();
        }

        private final String readTag() {
            Object value = MapsRequestBuilder.getTag().getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-TAG>(...)");
            return (String) value;
        }
    }
}
