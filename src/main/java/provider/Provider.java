package provider;

/** Hands out instances of T (workers and other objects) that the Application creates for WorkManager and the rest. */
public interface Provider<T> {
    T get(Class<? extends T> type);
}
