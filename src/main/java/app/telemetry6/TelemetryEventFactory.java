/*
 * Assembles one TelemetryEvent per call from several sources. The caller supplies category, cause,
 * event, level, product, place code, error code, stale-data details and the rooted flag. Config
 * supplies index, build, version and release channel, and the user session supplies its
 * description and session id. Connectivity and device info supply network, hardware and OS
 * details, and the optional network exchange adds the HTTP request and response plus the request
 * id. The timestamp comes from a formatter shared through TelemetryReporter.Companion and is
 * produced under that formatter's lock; the factory keeps no state besides its injected
 * collaborators, so each call reads fresh values.
 */
package app.telemetry6;

import com.rensavel.telemetry.schema.Category;
import com.rensavel.telemetry.schema.Cause;
import com.rensavel.telemetry.schema.ConnectionType;
import com.rensavel.telemetry.schema.DeviceClass;
import com.rensavel.telemetry.schema.Event;
import com.rensavel.telemetry.schema.HTTP;
import com.rensavel.telemetry.schema.Level;
import com.rensavel.telemetry.schema.Product;
import com.rensavel.telemetry.schema.Request;
import com.rensavel.telemetry.schema.RequestSrc;
import com.rensavel.telemetry.schema.Response;
import com.rensavel.telemetry.schema.StaleDataReason;
import com.rensavel.telemetry.schema.StaleDataTiming;
import com.rensavel.telemetry.schema.TelemetryEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import telemetry.ConnectivityInfo;
import telemetry.DeviceInfo;
import telemetry.UserSession;
import app.util.DateProvider;
import app.util.SlugUtils;

public final class TelemetryEventFactory implements TelemetryEventBuilder {
    private final TelemetryConfig config;
    private final UserSession userSessionInteractor;
    private final ConnectivityInfo networkStatusInteractor;
    private final DeviceInfo deviceInfoInteractor;
    private final DateProvider timeProvider;

    public TelemetryEventFactory(
            TelemetryConfig config,
            UserSession userSessionInteractor,
            ConnectivityInfo networkStatusInteractor,
            DeviceInfo deviceInfoInteractor,
            DateProvider timeProvider
    ) {
        this.config = config;
        this.userSessionInteractor = userSessionInteractor;
        this.networkStatusInteractor = networkStatusInteractor;
        this.deviceInfoInteractor = deviceInfoInteractor;
        this.timeProvider = timeProvider;
    }

    /**
     * When telemetryNetwork is null the event gets no HTTP section and a null request id, while
     * requestSource is passed through unchanged.
     */
    @Override
    public TelemetryEvent buildEvent(
            TelemetryCaller telemetryCaller,
            TelemetryNetwork telemetryNetwork,
            RequestSrc requestSource
    ) {
        TelemetryReporter.Companion reporterCompanion = TelemetryReporter.Companion;
        String timestamp;
        // Formats the current time while holding the shared formatter's lock
        synchronized (reporterCompanion.getDateFormat()) {
            // SimpleDateFormat keeps mutable state while formatting, so calls on one shared
            // instance must not overlap; the block relies on getDateFormat returning the same
            // instance it locked.
            SimpleDateFormat formatter = reporterCompanion.getDateFormat();
            Date currentDate = timeProvider.currentDate();
            timestamp = formatter.format(currentDate);
        }

        String index = config.getTelemetryIndexName();
        // Numeric build and SDK values are stored as decimal text, e.g. build 412 becomes "412".
        String buildNumber = String.valueOf(config.getAppBuildNumber());
        String sessionDescription = userSessionInteractor.describe();
        String appVersion = config.getAppVersionName();
        Category category = telemetryCaller.getCategory();
        Cause cause = telemetryCaller.getCause();

        // The carrier name is passed through SlugUtils.toSlug before storage rather than kept as
        // reported.
        String slugCarrierName = SlugUtils.toSlug(deviceInfoInteractor.getCarrierName());
        String releaseChannel = config.getAppReleaseChannel();
        ConnectionType connectionType = networkStatusInteractor.getConnectionType();
        boolean dataSaverStatus = networkStatusInteractor.isDataSaverEnabled();
        String description = telemetryCaller.getDescription();
        String deviceBrand = deviceInfoInteractor.getBrand();
        DeviceClass deviceClass = deviceInfoInteractor.getDeviceClass();
        String deviceName = deviceInfoInteractor.getModel();
        Event event = telemetryCaller.getEvent();
        Level level = telemetryCaller.getLevel();
        String operatingSystem = deviceInfoInteractor.getOsName();
        String platformVersion = String.valueOf(deviceInfoInteractor.getSdkVersion());

        String placeCode = telemetryCaller.getPlaceCode();
        boolean powerSaveMode = deviceInfoInteractor.isPowerSaveMode();
        Product product = telemetryCaller.getProduct();

        // The slot named screenDensity receives the screen height in dp and screenSize the width
        // in dp, each widened from int to a boxed Long.
        Long screenDensity = (long) deviceInfoInteractor.getScreenHeightDp();
        Long screenSize = (long) deviceInfoInteractor.getScreenWidthDp();

        String requestID = telemetryNetwork != null ? telemetryNetwork.getRequestId() : null;
        String sessionId = userSessionInteractor.getSessionId();

        HTTP http = null;
        if (telemetryNetwork != null) {
            Request request = telemetryNetwork.getRequest();
            Response response = telemetryNetwork.getResponse();
            http = new HTTP(request, response);
        }

        Long errorCode = telemetryCaller.getErrorCode();

        // Stale data is read from the caller twice, once per field; each read is null-checked, so
        // both reason and timing are null when the caller reports none.
        StaleData staleData = telemetryCaller.getStaleData();
        StaleDataReason staleDataReason = staleData != null ? staleData.getReason() : null;

        StaleData staleData2 = telemetryCaller.getStaleData();
        StaleDataTiming staleDataTiming = staleData2 != null ? staleData2.getTiming() : null;

        boolean rootedDevice = telemetryCaller.isRootedDevice();

        // Arguments are positional and must follow the TelemetryEvent constructor order exactly;
        // the literal nulls leave those schema fields unset for every event built here.
        return new TelemetryEvent(
                index,
                buildNumber,
                sessionDescription,
                appVersion,
                category,
                cause,
                slugCarrierName,
                releaseChannel,
                connectionType,
                dataSaverStatus,
                description,
                deviceBrand,
                deviceClass,
                deviceName,
                errorCode,
                event,
                null,
                http,
                null,
                level,
                rootedDevice,
                operatingSystem,
                platformVersion,
                null,
                placeCode,
                powerSaveMode,
                product,
                null,
                null,
                requestSource,
                staleDataReason,
                staleDataTiming,
                timestamp,
                screenDensity,
                screenSize,
                requestID,
                sessionId
        );
    }
}
