/*
 * A fixed lookup from partner keys to short partner names, built as a HashMap that the constructor
 * fills with six entries. The standard Map reads and removals are overridden to accept only String
 * keys and values, answering other arguments with false, null or the default. Each override
 * forwards to a named helper that calls the HashMap implementation on super.
 */
package partner;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

public final class PartnerMap extends HashMap {

    /**
     * Package-private, so only code in this package, such as PartnerMatcher, can build one. Keys
     * with the _partnership suffix map to the name without it, for example cbc_partnership to cbc,
     * while storyful and cnn map to themselves.
     */
    PartnerMap() {
        put("storyful", "storyful");
        put("cnn", "cnn");
        put("cbc_partnership", "cbc");
        put("radiocanada_partnership", "radiocanada");
        put("corus_partnership", "corus");
        put("cottagelife_partnership", "cottagelife");
    }

    /**
     * The helpers must call super, because calling the overridden methods instead would loop back
     * here with no end.
     */
    public boolean hasKey(String key) {
        return super.containsKey(key);
    }

    public boolean hasValue(String value) {
        return super.containsValue(value);
    }

    public String lookup(String key) {
        return (String) super.get(key);
    }

    public Set entryList() {
        return super.entrySet();
    }

    public Set keyList() {
        return super.keySet();
    }

    public int entryCount() {
        return super.size();
    }

    public Collection valueList() {
        return super.values();
    }

    public String getValueOrDefault(String key, String defaultValue) {
        return (String) super.getOrDefault(key, defaultValue);
    }

    public String removeByKey(String key) {
        return (String) super.remove(key);
    }

    public boolean removeByKeyValue(String key, String value) {
        return super.remove(key, value);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof String)) {
            return false;
        }
        return hasKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof String)) {
            return false;
        }
        return hasValue((String) value);
    }

    @Override
    public final Set entrySet() {
        return entryList();
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return lookup((String) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof String)) {
            return defaultValue;
        }
        // A String key with a non-String default fails the cast with ClassCastException, and a
        // missing key returns the default, so getOrDefault("bbc", "none") gives none.
        return getValueOrDefault((String) key, (String) defaultValue);
    }

    @Override
    public final Set keySet() {
        return keyList();
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof String)) {
            return null;
        }
        return removeByKey((String) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof String)) {
            return false;
        }
        return removeByKeyValue((String) key, (String) value);
    }

    @Override
    public final int size() {
        return entryCount();
    }

    @Override
    public final Collection values() {
        return valueList();
    }
}
