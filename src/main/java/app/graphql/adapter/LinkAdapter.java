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
 * Maps the title, description and url object onto GetVacationListQuery.HeroImage.
 */
public final class LinkAdapter implements Adapter {

    public static final LinkAdapter INSTANCE = new LinkAdapter();
    private static final List FIELD_NAMES = CollectionsKt.listOf("title", "description", "url");

    private LinkAdapter() {}

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        writeLink(writer, customScalarAdapters, (GetVacationListQuery.HeroImage) value);
    }

    @Override
    public GetVacationListQuery.HeroImage fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String title = null;
        String description = null;
        String url = null;
        while (true) {
            // Index positions follow FIELD_NAMES: 0 title, 1 description, 2 url. Any other value
            // ends the object; a repeated field overwrites.
            int fieldIndex = reader.selectName(FIELD_NAMES);
            if (fieldIndex == 0) {
                title = (String) d_2.i.fromJson(reader, customScalarAdapters);
            } else if (fieldIndex == 1) {
                description = (String) d_2.i.fromJson(reader, customScalarAdapters);
            } else if (fieldIndex != 2) {
                // url is the only required field. If it never arrived, checkNotNull throws here,
                // while title and description may stay null.
                Intrinsics.checkNotNull(url);
                return new GetVacationListQuery.HeroImage(title, description, url);
            } else {
                // url uses d_2.a where title and description use d_2.i; writeLink keeps the same
                // pairing.
                url = (String) d_2.a.fromJson(reader, customScalarAdapters);
            }
        }
    }

    public void writeLink(JsonWriter writer, CustomScalarAdapters customScalarAdapters, GetVacationListQuery.HeroImage value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        writer.name("title");
        d_2.i.toJson(writer, customScalarAdapters, value.getTitle());
        writer.name("description");
        d_2.i.toJson(writer, customScalarAdapters, value.getDescription());
        writer.name("url");
        d_2.a.toJson(writer, customScalarAdapters, value.getUrl());
    }
}
