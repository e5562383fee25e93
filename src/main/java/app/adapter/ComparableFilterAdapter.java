/*
 * Writes a DateFilterInput as the key/value pairs of a JSON object through Apollo's JsonWriter,
 * and refuses to read one back. Callers reach the typed toJson directly or through the untyped
 * override, which casts first. Each of the nine fields is tested for Optional.Present, and when it
 * is present its key is written and the Present wrapper is handed to an adapter composed from d_2.
 * The single-value operators share one composition, in and not_in share another, and exists uses a
 * third.
 */
package app.adapter;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import lu.s_2;
import app.content.filter.DateFilterInput;

public final class ComparableFilterAdapter implements Adapter {
    public static final ComparableFilterAdapter INSTANCE = new ComparableFilterAdapter();

    private ComparableFilterAdapter() {
    }

    // Untyped entry point; delegates to toJson.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        // A value that is not a DateFilterInput throws ClassCastException here, before any key
        // reaches the writer.
        toJson(writer, customScalarAdapters, (DateFilterInput) value);
    }

    @Override
    public DateFilterInput fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        s_2.j(reader, "reader");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        // This adapter only writes. After the two argument checks, every call to fromJson throws.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * A key is written only when its field is an Optional.Present, and keys follow the order of these
     * checks.
     */
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, DateFilterInput value) throws java.io.IOException {
        s_2.j(writer, "writer");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        s_2.j(value, "value");
        // Example: if only eq and lt are Present, the writer receives "eq", its value, "lt", its
        // value, and nothing else. No beginObject or endObject is issued here, so the caller owns
        // the enclosing braces.
        if (value.getEq() instanceof Optional.Present) {
            writer.name("eq");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getEq());
        }
        if (value.getNotEq() instanceof Optional.Present) {
            writer.name("not_eq");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getNotEq());
        }
        if (value.getLt() instanceof Optional.Present) {
            writer.name("lt");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getLt());
        }
        if (value.getLte() instanceof Optional.Present) {
            writer.name("lte");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getLte());
        }
        if (value.getGt() instanceof Optional.Present) {
            writer.name("gt");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getGt());
        }
        if (value.getGte() instanceof Optional.Present) {
            writer.name("gte");
            d_2.e(d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getGte());
        }
        if (value.getIn() instanceof Optional.Present) {
            writer.name("in");
            // The list operators wrap d_2.a twice, where the single-value operators above use
            // d_2.i directly.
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
