package app.graphql.adapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.r_2;

import g5.f_2;
import g5.g_2;

import app.vacation4.GetVacationListQuery;

import java.util.List;

/**
 * Maps the meta and places object onto GetVacationListQuery.Result, delegating to PagingAdapter
 * and PlaceAdapter.
 */
public final class PlacesQueryAdapter implements b_2 {

    public static final PlacesQueryAdapter INSTANCE = new PlacesQueryAdapter();
    private static final List FIELD_NAMES = CollectionsKt.listOf("meta", "places");

    private PlacesQueryAdapter() {}

    @Override
    public void b(g_2 writer, r_2 customScalarAdapters, Object value) {
        writePlacesQuery(writer, customScalarAdapters, (GetVacationListQuery.Result) value);
    }

    @Override
    public GetVacationListQuery.Result a(f_2 reader, r_2 customScalarAdapters) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        GetVacationListQuery.Meta meta = null;
        List list = null;
        while (true) {
            // 0 is meta and 1 is places; any other index ends the object.
            int fieldIndex = reader.h1(FIELD_NAMES);
            if (fieldIndex == 0) {
                meta = (GetVacationListQuery.Meta) d_2.b(d_2.d(PagingAdapter.INSTANCE, false, 1, null)).a(reader, customScalarAdapters);
            } else if (fieldIndex != 1) {
                // Neither field is checked, so a missing meta or places reaches Result as null.
                return new GetVacationListQuery.Result(meta, list);
            } else {
                // places is a list with each element read by PlaceAdapter, so one place missing a
                // required field fails the whole read.
                list = (List) d_2.b(d_2.a(d_2.d(PlaceAdapter.INSTANCE, false, 1, null))).a(reader, customScalarAdapters);
            }
        }
    }

    public void writePlacesQuery(g_2 writer, r_2 customScalarAdapters, GetVacationListQuery.Result value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.q0("meta");
        d_2.b(d_2.d(PagingAdapter.INSTANCE, false, 1, null)).b(writer, customScalarAdapters, value.getMeta());
        writer.q0("places");
        d_2.b(d_2.a(d_2.d(PlaceAdapter.INSTANCE, false, 1, null))).b(writer, customScalarAdapters, value.getPlaces());
    }
}
