package app.adapter;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import lu.s_2;
import app.content.filter.IntFilterInput;

/**
 * Writes an IntFilterInput. Single values use d_2.k, and in and not_in use d_2.b(d_2.a(d_2.b)).
 * The date and id filters use d_2.i and d_2.a(d_2.a) instead, so copy no key from them without
 * changing its writer.
 */
public final class IntFilterAdapter implements Adapter {
    public static final IntFilterAdapter INSTANCE = new IntFilterAdapter();

    private IntFilterAdapter() {
    }

    // Untyped entry point; delegates to toJson.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        toJson(writer, customScalarAdapters, (IntFilterInput) value);
    }

    /**
     * Always throws, because this input type is only written.
     */
    @Override
    public IntFilterInput fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        s_2.j(reader, "reader");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * A key appears only when its field is an Optional.Present, in the order checked below.
     */
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, IntFilterInput value) throws java.io.IOException {
        s_2.j(writer, "writer");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        s_2.j(value, "value");
        if (value.getEq() instanceof Optional.Present) {
            writer.name("eq");
            d_2.e(d_2.k).toJson(writer, customScalarAdapters, (Optional.Present) value.getEq());
        }
        if (value.getNotEq() instanceof Optional.Present) {
            writer.name("not_eq");
            d_2.e(d_2.k).toJson(writer, customScalarAdapters, (Optional.Present) value.getNotEq());
        }
        if (value.getLt() instanceof Optional.Present) {
            writer.name("lt");
            d_2.e(d_2.k).toJson(writer, customScalarAdapters, (Optional.Present) value.getLt());
        }
        if (value.getLte() instanceof Optional.Present) {
            writer.name("lte");
            d_2.e(d_2.k).toJson(writer, customScalarAdapters, (Optional.Present) value.getLte());
        }
        if (value.getGt() instanceof Optional.Present) {
            writer.name("gt");
            d_2.e(d_2.k).toJson(writer, customScalarAdapters, (Optional.Present) value.getGt());
        }
        if (value.getGte() instanceof Optional.Present) {
            writer.name("gte");
            d_2.e(d_2.k).toJson(writer, customScalarAdapters, (Optional.Present) value.getGte());
        }
        if (value.getIn() instanceof Optional.Present) {
            writer.name("in");
            // The list keys take a different writer chain than the single-value keys above.
            d_2.e(d_2.b(d_2.a(d_2.b))).toJson(writer, customScalarAdapters, (Optional.Present) value.getIn());
        }
        if (value.getNotIn() instanceof Optional.Present) {
            writer.name("not_in");
            d_2.e(d_2.b(d_2.a(d_2.b))).toJson(writer, customScalarAdapters, (Optional.Present) value.getNotIn());
        }
        if (value.getExists() instanceof Optional.Present) {
            writer.name("exists");
            d_2.e(d_2.l).toJson(writer, customScalarAdapters, (Optional.Present) value.getExists());
        }
    }
}
