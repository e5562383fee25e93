package telemetry;

import com.rensavel.telemetry.schema.ConnectionType;

/**
 * The device's network state as telemetry reads it (ConnectivityInfo answers it).
 */
public interface NetworkStatusInteractor {
    boolean isOffline();

    default boolean isOnline() {
        return !isOffline();
    }

    ConnectionType getConnectionType();

    boolean isDataSaverEnabled();
}
