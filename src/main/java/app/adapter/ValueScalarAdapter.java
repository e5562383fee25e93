/*
 * Converts a SortDirection value to and from a JSON string. writeValue writes what getValue
 * returns. fromJson reads a string and looks it up through Companion.fromRawValue. Both directions
 * are supported, unlike the input adapters.
 */
package app.adapter;

import app.content.filter.SortDirection;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for scalar values of type [app.content.filter.SortDirection]
 */
public final class ValueScalarAdapter implements Adapter {
  public static final ValueScalarAdapter INSTANCE = new ValueScalarAdapter();

    private ValueScalarAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object obj) throws java.io.IOException {
        // obj must be a SortDirection, or the cast throws ClassCastException.
        writeValue(jsonWriter, customScalarAdapters, (SortDirection) obj);

    }

    @Override
    public SortDirection fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        String s = jsonReader.nextString();
        // A null string fails this check with an exception before the lookup is reached.
        Intrinsics.checkNotNull(s);
        return SortDirection.Companion.fromRawValue(s);
    }

    public void writeValue(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, SortDirection value) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The output comes from getValue, not from the enum constant's name.
        jsonWriter.value(value.getValue());
    }
}
