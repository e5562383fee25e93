/*
 * Immutable map of attributes keyed by Key objects that are compared by identity, built through a
 * copy-on-build Builder. A builder starts from an existing instance and collects new values in a
 * separate map. On build it merges in any base entries that were not overridden, so the source
 * instance is left unchanged. Equality and hashing compare entries value by value, while keys
 * match only when they are the same instance.
 */
package transport;

import com.google.common.base.Objects;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class Attributes {

  public static Builder newBuilder() {
    return new Builder(EMPTY);
  }

  private Attributes(IdentityHashMap data) {
    this.data = data;
  }

  public Object get(Key key) {
    return data.get(key);
  }

  public Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Attributes other = (Attributes) o;
    if (data.size() != other.data.size()) {
      return false;
    }
    for (Map.Entry<Key, Object> e : (Set<Map.Entry<Key, Object>>) data.entrySet()) {
      if (!other.data.containsKey(e.getKey())) {
        return false;
      }
      // Null values match only null; other values are compared with equals, so distinct but equal
      // values count as equal.
      if (!(e.getValue() == null
              ? other.data.get(e.getKey()) == null
              : e.getValue().equals(other.data.get(e.getKey())))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 0;
    for (Map.Entry<Key, Object> entry : (Set<Map.Entry<Key, Object>>) data.entrySet()) {
      // Summing per-entry hashes keeps the result independent of iteration order, which matches
      // equals, since it ignores order too.
      hashCode += Objects.hashCode(entry.getKey(), entry.getValue());
    }
    return hashCode;
  }

    private static final IdentityHashMap EMPTY_MAP = new IdentityHashMap();

  public static final Attributes EMPTY = new Attributes(EMPTY_MAP);

  @Override
  public String toString() {
    return data.toString();
  }

  private final IdentityHashMap data;

  public static final class Builder {

    private Builder(Attributes attributes) {
      this.base = attributes;
    }

    private IdentityHashMap ensureMap(int size) {
      if (map == null) {
        map = new IdentityHashMap(size);
      }
      return map;
    }

    public Attributes build() {
      if (map != null) {
        for (Map.Entry<Key, Object> entry : (Set<Map.Entry<Key, Object>>) base.data.entrySet()) {
          // Values set on the builder win; base entries only fill keys the builder did not set.
          if (!map.containsKey(entry.getKey())) {
            map.put(entry.getKey(), entry.getValue());
          }
        }
        base = new Attributes(map);
        // Clearing the map lets a later set start a fresh map instead of changing the one now
        // owned by the built instance.
        map = null;
      }
      return base;
    }

    public Builder remove(Key key) {
      if (base.data.containsKey(key)) {
        IdentityHashMap newData = new IdentityHashMap(base.data);
        newData.remove(key);
        base = new Attributes(newData);
      }
      if (map != null) {
        map.remove(key);
      }
      return this;
    }

    public Builder set(Key key, Object value) {
      ensureMap(1).put(key, value);
      return this;
    }

    // This map is used to build a new instance.
    private IdentityHashMap map;
    private Attributes base;
  }

  public static final class Key {
    public static Key of(String debugString) {
      return new Key(debugString);
    }

    @Override
    public String toString() {
      return name;
    }

    private Key(String name) {
      this.name = name;
    }

    private final String name;
  }
}
