package app.adapter;

import app.content.filter.BooleanFilterInput;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes a boolean filter with at most two keys, eq then exists. Absent ones are left out, so an
 * all-absent value writes no keys.
 */
public final class ExistsEqFilterInputAdapter implements Adapter {
    public static final ExistsEqFilterInputAdapter INSTANCE = new ExistsEqFilterInputAdapter();

    private ExistsEqFilterInputAdapter() {
    }

    @Override
    public BooleanFilterInput fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        writeValue(jsonWriter, customScalarAdapters, (BooleanFilterInput) value);
    }

    public void writeValue(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, BooleanFilterInput booleanFilterInput) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(booleanFilterInput, "value");
        if (booleanFilterInput.getEq() instanceof Optional.Present) {
            jsonWriter.name("eq");
            // eq and exists share the same scalar adapter. Only the key differs.
            Adapters.e(Adapters.l).toJson(jsonWriter, customScalarAdapters, (Optional.Present) booleanFilterInput.getEq());
        }
        if (booleanFilterInput.getExists() instanceof Optional.Present) {
            jsonWriter.name("exists");
            Adapters.e(Adapters.l).toJson(jsonWriter, customScalarAdapters, (Optional.Present) booleanFilterInput.getExists());
        }
    }
}
