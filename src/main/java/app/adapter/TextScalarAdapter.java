/*
 * Converts a ContentStatus value to and from a JSON string. Unlike the input adapters, this one
 * can read as well as write. writeValue writes the value's raw string. fromJson reads a string and
 * looks it up through the companion's fromRawValue.
 */
package app.adapter;

import app.content.filter.ContentStatus;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for scalar values of type [app.content.filter.ContentStatus]
 */
public final class TextScalarAdapter implements Adapter {
  public static final TextScalarAdapter INSTANCE = new TextScalarAdapter();

    private TextScalarAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object obj) throws java.io.IOException {
        // obj must be a ContentStatus, or the cast throws ClassCastException.
        writeValue(jsonWriter, customScalarAdapters, (ContentStatus) obj);

    }

    @Override
    public ContentStatus fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        String s = jsonReader.nextString();
        // A null from nextString fails this check with an exception before fromRawValue is called.
        Intrinsics.checkNotNull(s);
        return ContentStatus.companion.fromRawValue(s);
    }

    public void writeValue(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, ContentStatus value) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The raw value is written as the JSON string, not the Java enum constant's name.
        jsonWriter.value(value.getRawValue());
    }
}
