/*
 * Contract for config sources that look up a typed value, or a map, by key and Kotlin class.
 */
package app.config3;

import java.util.Map;

import kotlin.reflect.KClass;

public interface ConfigStore {
    public boolean isPersistent();
    public java.util.Map getMap(String key, KClass type);
    public Object getValue(String key, KClass type);
}
