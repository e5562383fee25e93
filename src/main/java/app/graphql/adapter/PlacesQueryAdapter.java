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
 * Maps the meta and places object onto GetVacationListQuery.Result, delegating to PagingAdapter
 * and PlaceAdapter.
 */
public final class PlacesQueryAdapter implements Adapter {

    public static final PlacesQueryAdapter INSTANCE = new PlacesQueryAdapter();
    private static final List FIELD_NAMES = CollectionsKt.listOf("meta", "places");

    private PlacesQueryAdapter() {}

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        writePlacesQuery(writer, customScalarAdapters, (GetVacationListQuery.Result) value);
    }

    @Override
    public GetVacationListQuery.Result fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        GetVacationListQuery.Meta meta = null;
        List list = null;
        while (true) {
            // 0 is meta and 1 is places; any other index ends the object.
            int fieldIndex = reader.selectName(FIELD_NAMES);
            if (fieldIndex == 0) {
                meta = (GetVacationListQuery.Meta) d_2.b(d_2.d(PagingAdapter.INSTANCE, false, 1, null)).fromJson(reader, customScalarAdapters);
            } else if (fieldIndex != 1) {
                // Neither field is checked, so a missing meta or places reaches Result as null.
                return new GetVacationListQuery.Result(meta, list);
            } else {
                // places is a list with each element read by PlaceAdapter, so one place missing a
                // required field fails the whole read.
                list = (List) d_2.b(d_2.a(d_2.d(PlaceAdapter.INSTANCE, false, 1, null))).fromJson(reader, customScalarAdapters);
            }
        }
    }

    public void writePlacesQuery(JsonWriter writer, CustomScalarAdapters customScalarAdapters, GetVacationListQuery.Result value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("meta");
        d_2.b(d_2.d(PagingAdapter.INSTANCE, false, 1, null)).toJson(writer, customScalarAdapters, value.getMeta());
        writer.name("places");
        d_2.b(d_2.a(d_2.d(PlaceAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, value.getPlaces());
    }
}
