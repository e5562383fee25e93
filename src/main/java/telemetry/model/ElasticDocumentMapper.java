/*
 * Serializer that wraps TelemetryModel's generated serializer and rewrites its JSON output into a
 * flat document. Encoding first produces the three-field model object and then passes it through
 * transformSerialize; TelemetryEventMapper uses the shared instance for this. Deserializing passes
 * through unchanged.
 */
package telemetry.model;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;
import kotlinx.serialization.json.JsonTransformingSerializer;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ElasticDocumentMapper extends JsonTransformingSerializer {
    public static final ElasticDocumentMapper instance =
            new ElasticDocumentMapper();

    private ElasticDocumentMapper() {
        super(TelemetryModel.Companion.serializer());
    }

    @Override
    protected JsonElement transformDeserialize(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return super.transformDeserialize(element);
    }

    // Writes "timestamp" as "@timestamp" and drops timestamp, id and app from the body.
    @Override
    protected JsonElement transformSerialize(JsonElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        JsonObject telemetryElement =
                element instanceof JsonObject
                        ? (JsonObject)element : null;

        // Elements that are not objects, such as a JSON null, are serialized as they are.
        if (telemetryElement == null) {
            return super.transformSerialize(element);
        }

        // A new builder is filled instead of editing the input, so top-level keys other than
        // timestamp, app and body are dropped.
        JsonObjectBuilder flatElasticJsonObject = new JsonObjectBuilder();
        JsonElement value = (JsonElement)((Map)telemetryElement).get("timestamp");

        // A missing key is left out of the output rather than written as null.
        if (value != null) {
            flatElasticJsonObject.put("@timestamp", value);
        }

        value = (JsonElement)((Map)telemetryElement).get("app");

        if (value != null) {
            flatElasticJsonObject.put("app", value);
        }

        Object bodyValue = ((Map)telemetryElement).get("body");
        // A body that is absent or not an object is left out of the output entirely.
        JsonObject body = bodyValue instanceof JsonObject
                ? (JsonObject)bodyValue : null;

        if (body != null) {
            JsonObjectBuilder bodyJsonObject = new JsonObjectBuilder();
            Set entries = ((Map)body).entrySet();

            // For example, a body of {"id":1,"name":"x","app":"a"} becomes {"name":"x"}.
            for (Iterator i = entries.iterator(); i.hasNext(); ) {
                Map.Entry entry = (Map.Entry)i.next();
                Object key = entry.getKey();

                if ((!Intrinsics.areEqual(key, "timestamp"))
                        && (!Intrinsics.areEqual(key, "id"))
                        && (!Intrinsics.areEqual(key, "app"))) {

                    bodyJsonObject.put((String)key, (JsonElement)entry.getValue());
                }
            }

            Unit unit = Unit.INSTANCE;
            flatElasticJsonObject.put("body", bodyJsonObject.build());
        }

        return flatElasticJsonObject.build();
    }
}
