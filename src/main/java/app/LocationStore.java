package app;

/** The Application's store of locations, injected at start and handed to ad-country detection. */
public class LocationStore {
}
