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
 * Maps the offset, limit and total object onto GetVacationListQuery.Meta.
 */
public final class PagingAdapter implements Adapter {

    public static final PagingAdapter INSTANCE = new PagingAdapter();
    private static final List FIELD_NAMES = CollectionsKt.listOf("offset", "limit", "total");

    private PagingAdapter() {}

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        writePaging(writer, customScalarAdapters, (GetVacationListQuery.Meta) value);
    }

    @Override
    public GetVacationListQuery.Meta fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Integer offset = null;
        Integer limit = null;
        Integer total = null;
        while (true) {
            // Indexes follow FIELD_NAMES order: 0 offset, 1 limit, 2 total. A repeated field
            // overwrites the earlier value.
            int fieldIndex = reader.selectName(FIELD_NAMES);
            if (fieldIndex == 0) {
                offset = (Integer) d_2.k.fromJson(reader, customScalarAdapters);
            } else if (fieldIndex == 1) {
                limit = (Integer) d_2.k.fromJson(reader, customScalarAdapters);
            } else if (fieldIndex != 2) {
                // No field is checked: any of offset, limit and total that never arrived is passed
                // on as null.
                return new GetVacationListQuery.Meta(offset, limit, total);
            } else {
                total = (Integer) d_2.k.fromJson(reader, customScalarAdapters);
            }
        }
    }

    public void writePaging(JsonWriter writer, CustomScalarAdapters customScalarAdapters, GetVacationListQuery.Meta value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes all three fields even when null, in FIELD_NAMES order.
        writer.name("offset");
        d_2.k.toJson(writer, customScalarAdapters, value.getOffset());
        writer.name("limit");
        d_2.k.toJson(writer, customScalarAdapters, value.getLimit());
        writer.name("total");
        d_2.k.toJson(writer, customScalarAdapters, value.getTotal());
    }
}
