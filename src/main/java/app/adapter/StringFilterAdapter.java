package app.adapter;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import lu.s_2;
import app.content.filter.IdFilterInput;

/**
 * Writes an IdFilterInput. It has no lt, lte, gt or gte keys, but it adds contains and
 * not_contains. Every single-value key uses d_2.i.
 */
public final class StringFilterAdapter implements Adapter {
    public static final StringFilterAdapter INSTANCE = new StringFilterAdapter();

    private StringFilterAdapter() {
    }

    // Untyped entry point; delegates to toJson.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        toJson(writer, customScalarAdapters, (IdFilterInput) value);
    }

    /**
     * Always throws, because this input type is only written.
     */
    @Override
    public IdFilterInput fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        s_2.j(reader, "reader");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Fields that are not Optional.Present are left out, so an empty filter writes no keys.
     */
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, IdFilterInput value) throws java.io.IOException {
        s_2.j(writer, "writer");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        s_2.j(value, "value");
        if (value.getEq() instanceof Optional.Present) {
            writer.name("eq");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getEq());
        }
        if (value.getNotEq() instanceof Optional.Present) {
            writer.name("not_eq");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getNotEq());
        }
        if (value.getContains() instanceof Optional.Present) {
            writer.name("contains");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getContains());
        }
        if (value.getNotContains() instanceof Optional.Present) {
            // The key literal is snake_case and differs from the getter name.
            writer.name("not_contains");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getNotContains());
        }
        if (value.getIn() instanceof Optional.Present) {
            writer.name("in");
            d_2.e(d_2.b(d_2.a(d_2.a))).toJson(writer, customScalarAdapters, (Optional.Present) value.getIn());
        }
        if (value.getNotIn() instanceof Optional.Present) {
            writer.name("not_in");
            d_2.e(d_2.b(d_2.a(d_2.a))).toJson(writer, customScalarAdapters, (Optional.Present) value.getNotIn());
        }
        if (value.getExists() instanceof Optional.Present) {
            writer.name("exists");
            d_2.e(d_2.l).toJson(writer, customScalarAdapters, (Optional.Present) value.getExists());
        }
    }
}
