package provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A Provider that hands out the javax.inject providers it holds, by class. */
public class ProviderHolder<T> implements Provider<T> {
    private final Map<Class<? extends T>, javax.inject.Provider<? extends T>> providers = new ConcurrentHashMap<>();

    public void put(Class<? extends T> type, javax.inject.Provider<? extends T> provider) {
        providers.put(type, provider);
    }

    /** Null for a class that nothing provides. */
    @Override
    public T get(Class<? extends T> type) {
        javax.inject.Provider<? extends T> provider = providers.get(type);
        return provider == null ? null : provider.get();
    }
}
