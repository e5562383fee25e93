/*
 * Serializes the variables of GetVacationListQuery into JSON and refuses to read them back. toJson
 * casts the value and hands it to writeInput, which writes only the optional "input" entry through
 * an adapter built around PageQueryAdapter.
 */
package app.graphql.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import app.vacation4.GetVacationListQuery;

import app.adapter.PageQueryAdapter;

public final class InputAdapter implements Adapter {

    /**
     * Single shared instance; the private constructor keeps it the only one.
     */
    public static final InputAdapter INSTANCE = new InputAdapter();

    private InputAdapter() {}

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        // A value that is not a GetVacationListQuery fails here with ClassCastException before
        // anything is written.
        writeInput(writer, customScalarAdapters, (GetVacationListQuery) value);
    }

    @Override
    public GetVacationListQuery fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Reading always fails: after the null checks the method throws, so this adapter works
        // only in the writing direction.
        throw new IllegalStateException("Input type used in output position");
    }

    public void writeInput(JsonWriter writer, CustomScalarAdapters customScalarAdapters, GetVacationListQuery value) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // input is written only when it is an Optional.Present. Otherwise the "input" name is left out
        // entirely, not written as null.
        if (value.getInput() instanceof Optional.Present) {
            writer.name("input");
            // The name goes out first and its value right after it, so these two calls must stay
            // paired; the Present wrapper itself, not its content, is what gets passed on.
            d_2.e(d_2.b(d_2.d(PageQueryAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getInput());
        }
    }
}
