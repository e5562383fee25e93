package cache;

/** An in-memory cache of values by key (the Application's login accounts and saved actions). */
public class CacheMap<K, V> {
}
