package common;

/** Holder of the location provider (injected into the Application). */
public class LocationProviderHolder {
}
