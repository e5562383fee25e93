package datahub;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The data providers by name ("SystemData", "CurrentLocation", ...); a second register under one name replaces the first. */
public class DataProviderRegistry {
    private final Map<String, Object> providers = new ConcurrentHashMap<>();

    public void register(String name, Object provider) {
        providers.put(name, provider);
    }
}
