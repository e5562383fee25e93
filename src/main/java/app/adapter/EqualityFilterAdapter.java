/*
 * Writes a status filter input into request JSON. toJson casts the value and calls writeFields,
 * which writes eq and not_eq only when each is set. Both values go through TextScalarAdapter,
 * which writes a ContentStatus as its raw string. fromJson always throws, because this input type
 * is never read back.
 */
package app.adapter;

import app.content.filter.StatusFilterInput;
import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for [app.content.filter.StatusFilterInput]
 */
public final class EqualityFilterAdapter implements Adapter {
  public static final EqualityFilterAdapter INSTANCE = new EqualityFilterAdapter();

    private EqualityFilterAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object obj) throws java.io.IOException {
        // Any value that is not a StatusFilterInput fails here with ClassCastException.
        writeFields(jsonWriter, customScalarAdapters, (StatusFilterInput) obj);

    }

    @Override
    public StatusFilterInput fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        throw new IllegalStateException("Input type used in output position");
    }

    public void writeFields(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, StatusFilterInput value) throws java.io.IOException {
        // The null checks run before any key is written. The caller must already have opened the
        // object, since only names and values are written here.
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.getEq() instanceof Optional.Present) {
            jsonWriter.name("eq");
            // Example: with eq set and notEq absent, only "eq" is written. The getter getNotEq
            // maps to the key "not_eq".
            d_2.e(d_2.b(app.adapter.TextScalarAdapter.INSTANCE)).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getEq());
        }
        if (value.getNotEq() instanceof Optional.Present) {
            jsonWriter.name("not_eq");
            d_2.e(d_2.b(app.adapter.TextScalarAdapter.INSTANCE)).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getNotEq());
        }
    }
}
