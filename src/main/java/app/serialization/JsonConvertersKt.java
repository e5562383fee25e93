/*
 * Converts between kotlinx.serialization JsonElement trees and plain Java values in both
 * directions. Reading turns JsonNull into null, primitives into String, Boolean, Integer, Long or
 * Double, objects into Maps and arrays into Lists, recursing through convertElement. Writing
 * reverses this, building JsonObject and JsonArray from Maps and Iterables. The public methods
 * delegate to private workers. Failures are raised through sneakyThrow, so callers receive the
 * original Exception unchecked.
 */
package app.serialization;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Reflection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;

abstract public class JsonConvertersKt {
    public static Object jsonToAny(JsonElement element) {
        return convertElement(element);
    }

    public static Object jsonPrimitiveToAny(JsonPrimitive primitive) {
        return convertPrimitive(primitive);
    }

    public static JsonElement anyToJsonElement(Object element) {
        return toJsonElement(element);
    }

    public static JsonPrimitive anyToJsonPrimitive(Object primitive) {
        return toJsonPrimitive(primitive);
    }

    public static Map<String, Object> jsonToMap(JsonElement element) {
        return jsonObjectToMap(element);
    }

    /**
     * Recurses into every nested object and array. Object entries are collected as pairs and
     * turned into a map with MapsKt.toMap, which keeps the JSON key order.
     */
    private static Object convertElement(JsonElement element) {
        if (element instanceof JsonNull) {
            return null;
        } else if (element instanceof JsonPrimitive) {
            JsonPrimitive prim = (JsonPrimitive) element;
            return convertPrimitive(prim);
        } else if (element instanceof JsonObject) {
            // JsonObject implements Map<String, JsonElement>, so it can be walked entry by entry.
            Map<String, JsonElement> obj = (Map<String, JsonElement>) element;
            Collection pairs = new ArrayList(obj.size());
            Iterator iterator = ((Set) obj.entrySet()).iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> entry = (Map.Entry<String, JsonElement>) iterator.next();
                pairs.add(TuplesKt.to(entry.getKey(), convertElement(entry.getValue())));
            }

            return MapsKt.toMap(pairs);
        } else if (element instanceof JsonArray) {
            JsonArray array = (JsonArray) element;
            // Pre-sizes the list with the array's size; collectionSizeOrDefault falls back to 10
            // only for non-collections.
            List<Object> result = new ArrayList(CollectionsKt.collectionSizeOrDefault(array, 10));
            Iterator iterator = array.iterator();

            while (iterator.hasNext()) {
                result.add(convertElement((JsonElement) iterator.next()));
            }

            return result;
        } else{
            // Reached only for a JsonElement subtype other than the four handled above.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Order matters. A quoted string is returned verbatim, so "42" in quotes stays a String.
     * Unquoted content is matched against null, true and false ignoring case, then the narrowest
     * number type: 42 becomes Integer, 3000000000 exceeds the Int range and becomes Long, and 1.5
     * or 1e3 become Double. Any other content throws.
     */
    private static Object convertPrimitive(JsonPrimitive prim) {
        String value = prim.getContent();

        try {
            Integer i;
            Long l;
            Double d;
            if (prim.isString()) {
                return value;
            } else if (StringsKt.equals(value, "null", true)) {
                return null;
            } else if (StringsKt.equals(value, "true", true)) {
                return true;
            } else if (StringsKt.equals(value, "false", true)) {
                return false;
            } else if ((i = StringsKt.toIntOrNull(value)) != null) {
                return i;
            } else if ((l = StringsKt.toLongOrNull(value)) != null) {
                return l;
            } else if ((d = StringsKt.toDoubleOrNull(value)) != null) {
                return d;
            } else {
                throw new Exception("Cannot parse given JsonPrimitive: " + value);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Existing JsonElements pass through untouched. Map keys go through String.valueOf, so an
     * Integer key 1 and a String key "1" both become "1", and the later one in iteration order
     * wins in toMap.
     */
    private static JsonElement toJsonElement(Object value) {
        JsonElement result;
        if (value == null) {
            result = JsonNull.INSTANCE;
            return result;
        } else if (value instanceof JsonElement) {
            result = (JsonElement) value;
            return result;
        } else if (value instanceof Boolean) {
            result = JsonElementKt.JsonPrimitive((Boolean) value);
            return result;
        } else if (value instanceof Number) {
            result = JsonElementKt.JsonPrimitive((Number) value);
            return result;
        } else if (value instanceof String) {
            result = JsonElementKt.JsonPrimitive((String) value);
            return result;
        } else if (value instanceof Iterable) {
            Iterable obj = (Iterable) value;
            List<JsonElement> elements = new ArrayList(CollectionsKt.collectionSizeOrDefault(obj, 10));
            Iterator iterator = obj.iterator();

            while (iterator.hasNext()) {
                elements.add(toJsonElement(iterator.next()));
            }

            return new JsonArray(elements);
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            Collection pairs = new ArrayList(map.size());
            Iterator iterator = map.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                pairs.add(TuplesKt.to(String.valueOf(entry.getKey()), toJsonElement(entry.getValue())));
            }

            return new JsonObject(MapsKt.toMap(pairs));
        } else {
            // Java arrays and other objects that are not Iterable or Map end up here. The message
            // includes the Kotlin class and the value.
            throw sneakyThrow(new Exception("The given object cannot be converted to a JsonElement " + Reflection.getOrCreateKotlinClass(value.getClass()) + "=" + value + "}"));
        }
    }

    /**
     * Same type checks as toJsonElement but without collections. JsonNull is itself a
     * JsonPrimitive, so null maps to it.
     */
    private static JsonPrimitive toJsonPrimitive(Object value) {
        JsonPrimitive result;
        if (value == null) {
            result = JsonNull.INSTANCE;
        } else if (value instanceof JsonPrimitive) {
            result = (JsonPrimitive) value;
        } else if (value instanceof Boolean) {
            result = JsonElementKt.JsonPrimitive((Boolean) value);
        } else if (value instanceof Number) {
            result = JsonElementKt.JsonPrimitive((Number) value);
        } else {
            if (!(value instanceof String)) {
                throw sneakyThrow(new Exception("The given object is not a primitive type: " + Reflection.getOrCreateKotlinClass(value.getClass())));
            }

            result = JsonElementKt.JsonPrimitive((String) value);
        }

        return result;
    }

    /**
     * JsonNull yields a null map, and any array or primitive throws. Values are converted
     * recursively by convertElement.
     */
    private static Map<String, Object> jsonObjectToMap(JsonElement element) {
        Map result;
        if (element instanceof JsonNull) {
            result = null;
        } else {
            if (!(element instanceof JsonObject)) {
                throw sneakyThrow(new Exception("Provided JSON is not a map: " + element));
            }

            Map<String, JsonElement> obj = (Map<String, JsonElement>) element;
            Collection pairs = new ArrayList(obj.size());
            Iterator iterator = ((Set) obj.entrySet()).iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> entry = (Map.Entry<String, JsonElement>) iterator.next();
                pairs.add(TuplesKt.to(entry.getKey(), convertElement(entry.getValue())));
            }

            result = MapsKt.toMap(pairs);
        }

        return result;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked because of erasure, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e); the
        // method never returns.
        throw (T) thrown;
    }
}
