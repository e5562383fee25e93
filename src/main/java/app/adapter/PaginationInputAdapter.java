package app.adapter;

import app.content.filter.PaginationInput;
import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for [app.content.filter.PaginationInput]
 */
public final class PaginationInputAdapter implements Adapter {
  public static final PaginationInputAdapter INSTANCE = new PaginationInputAdapter();

    private PaginationInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object obj) throws java.io.IOException {
        writeFields(jsonWriter, customScalarAdapters, (PaginationInput) obj);

    }

    @Override
    public PaginationInput fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) {
        // Pagination input is only ever written, so reading it always throws.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * offset and limit are written only when their holder is an Optional.Present. An unset one is left out
     * rather than sent as null. Both fields use the same d_2.k adapter.
     */
    public void writeFields(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, PaginationInput value) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.getOffset() instanceof Optional.Present) {
            jsonWriter.name("offset");
            d_2.e(d_2.k).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getOffset());
        }
        if (value.getLimit() instanceof Optional.Present) {
            jsonWriter.name("limit");
            d_2.e(d_2.k).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getLimit());
        }
    }
}
