package app.adapter;

import app.content.filter.AssetReferenceFilterInput;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serialises a filter that holds only the exists flag. Reading is not supported.
 */
public final class ExistsInputAdapter implements Adapter {
    public static final ExistsInputAdapter INSTANCE = new ExistsInputAdapter();

    private ExistsInputAdapter() {
    }

    @Override
    public AssetReferenceFilterInput fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        writeValue(jsonWriter, customScalarAdapters, (AssetReferenceFilterInput) value);
    }

    public void writeValue(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, AssetReferenceFilterInput assetReferenceFilterInput) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(assetReferenceFilterInput, "value");
        // Only a Present value is written. Any other Optional leaves the key out, so an all-absent
        // value writes no keys.
        if (assetReferenceFilterInput.getExists() instanceof Optional.Present) {
            jsonWriter.name("exists");
            Adapters.e(Adapters.l).toJson(jsonWriter, customScalarAdapters, (Optional.Present) assetReferenceFilterInput.getExists());
        }
    }
}
