package app.adapter;

import app.content.filter.StringFilterInput;
import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for [app.content.filter.StringFilterInput]
 */
public final class StringFilterAdapter2 implements Adapter {
  public static final StringFilterAdapter2 INSTANCE = new StringFilterAdapter2();

    private StringFilterAdapter2() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object obj) throws java.io.IOException {
        writeFields(jsonWriter, customScalarAdapters, (StringFilterInput) obj);

    }

    @Override
    public StringFilterInput fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) {
        // String filter input is only ever written, so reading it always throws.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Each operator is written only when its holder is an Optional.Present. Wire keys are the snake_case
     * strings given here (not_eq, not_contains, not_in), which differ from the getter names.
     */
    public void writeFields(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, StringFilterInput value) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.getEq() instanceof Optional.Present) {
            jsonWriter.name("eq");
            // eq, not_eq, contains and not_contains each carry a single value through d_2.i.
            d_2.e(d_2.i).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getEq());
        }
        if (value.getNotEq() instanceof Optional.Present) {
            jsonWriter.name("not_eq");
            d_2.e(d_2.i).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getNotEq());
        }
        if (value.getContains() instanceof Optional.Present) {
            jsonWriter.name("contains");
            d_2.e(d_2.i).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getContains());
        }
        if (value.getNotContains() instanceof Optional.Present) {
            jsonWriter.name("not_contains");
            d_2.e(d_2.i).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getNotContains());
        }
        if (value.getIn() instanceof Optional.Present) {
            jsonWriter.name("in");
            // in and not_in carry a list, built through a different chain from the single-value
            // operators above. Sending a single value here would not match that shape.
            d_2.e(d_2.b(d_2.a(d_2.a))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getIn());
        }
        if (value.getNotIn() instanceof Optional.Present) {
            jsonWriter.name("not_in");
            d_2.e(d_2.b(d_2.a(d_2.a))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getNotIn());
        }
        if (value.getExists() instanceof Optional.Present) {
            jsonWriter.name("exists");
            // exists uses d_2.l, the same adapter as the exists field on the reference filters.
            d_2.e(d_2.l).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getExists());
        }
    }
}
