package app.graphql.adapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.CustomScalarAdapters;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import app.vacation4.GetVacationListQuery;

import java.util.List;

/**
 * Reads and writes GetVacationListQuery.result, a single "result" field holding the places query
 * data.
 */
public final class ResultObjectAdapter implements Adapter {

    public static final ResultObjectAdapter INSTANCE = new ResultObjectAdapter();
    private static final List RESULT_FIELD_NAMES = CollectionsKt.listOf("result");

    private ResultObjectAdapter() {}

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        writeResult(writer, customScalarAdapters, (GetVacationListQuery.result) value);
    }

    @Override
    public GetVacationListQuery.result fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        GetVacationListQuery.Result result = null;
        // Loops while the reader answers 0 for "result"; a repeated field overwrites, and a
        // missing one leaves result null.
        while (reader.selectName(RESULT_FIELD_NAMES) == 0) {
            result = (GetVacationListQuery.Result) d_2.b(d_2.d(PlacesQueryAdapter.INSTANCE, false, 1, null)).fromJson(reader, customScalarAdapters);
        }
        return new GetVacationListQuery.result(result);
    }

    public void writeResult(JsonWriter writer, CustomScalarAdapters customScalarAdapters, GetVacationListQuery.result value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // This name must match the entry in RESULT_FIELD_NAMES so a written value can be read
        // back.
        writer.name("result");
        d_2.b(d_2.d(PlacesQueryAdapter.INSTANCE, false, 1, null)).toJson(writer, customScalarAdapters, value.getResult());
    }
}
