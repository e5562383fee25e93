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
 * Maps one place object onto GetVacationListQuery.Place, including its heroImage through
 * LinkAdapter.
 */
public final class PlaceAdapter implements Adapter {

    public static final PlaceAdapter INSTANCE = new PlaceAdapter();
    /**
     * Case numbers in the read switch are positions in this list; adding or reordering a name
     * means renumbering the cases too.
     */
    private static final List FIELD_NAMES = CollectionsKt.listOf("id", "pageType", "contentfulName", "locationDisplayName", "countryCode", "urlSlug", "placecode", "heroImage");

    private PlaceAdapter() {}

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) {
        writePlace(writer, customScalarAdapters, (GetVacationListQuery.Place) value);
    }

    @Override
    public GetVacationListQuery.Place fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        String id = null;
        String pageType = null;
        String contentfulName = null;
        String locationDisplayName = null;
        String countryCode = null;
        String urlSlug = null;
        String placecode = null;
        GetVacationListQuery.HeroImage heroImage = null;
        while (true) {
            switch (reader.selectName(FIELD_NAMES)) {
                case 0:
                    id = (String) d_2.a.fromJson(reader, customScalarAdapters);
                    continue;
                case 1:
                    pageType = (String) d_2.a.fromJson(reader, customScalarAdapters);
                    continue;
                case 2:
                    contentfulName = (String) d_2.a.fromJson(reader, customScalarAdapters);
                    continue;
                case 3:
                    locationDisplayName = (String) d_2.a.fromJson(reader, customScalarAdapters);
                    continue;
                case 4:
                    countryCode = (String) d_2.a.fromJson(reader, customScalarAdapters);
                    continue;
                case 5:
                    urlSlug = (String) d_2.a.fromJson(reader, customScalarAdapters);
                    continue;
                case 6:
                    // placecode alone goes through d_2.i and is not checked below, so it is the
                    // only field that may be null.
                    placecode = (String) d_2.i.fromJson(reader, customScalarAdapters);
                    continue;
                case 7:
                    // Nested object: LinkAdapter reads it and itself requires url to be present.
                    heroImage = (GetVacationListQuery.HeroImage) d_2.d(LinkAdapter.INSTANCE, false, 1, null).fromJson(reader, customScalarAdapters);
                    continue;
                default:
                    // Every field except placecode must have arrived. The first missing one, in
                    // this order, makes checkNotNull throw.
                    Intrinsics.checkNotNull(id);
                    Intrinsics.checkNotNull(pageType);
                    Intrinsics.checkNotNull(contentfulName);
                    Intrinsics.checkNotNull(locationDisplayName);
                    Intrinsics.checkNotNull(countryCode);
                    Intrinsics.checkNotNull(urlSlug);
                    Intrinsics.checkNotNull(heroImage);
                    return new GetVacationListQuery.Place(id, pageType, contentfulName, locationDisplayName, countryCode, urlSlug, placecode, heroImage);
            }
        }
    }

    public void writePlace(JsonWriter writer, CustomScalarAdapters customScalarAdapters, GetVacationListQuery.Place value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes the fields in FIELD_NAMES order with the same d_2 members used for reading.
        writer.name("id");
        d_2.a.toJson(writer, customScalarAdapters, value.getId());
        writer.name("pageType");
        d_2.a.toJson(writer, customScalarAdapters, value.getPageType());
        writer.name("contentfulName");
        d_2.a.toJson(writer, customScalarAdapters, value.getContentfulName());
        writer.name("locationDisplayName");
        d_2.a.toJson(writer, customScalarAdapters, value.getLocationDisplayName());
        writer.name("countryCode");
        d_2.a.toJson(writer, customScalarAdapters, value.getCountryCode());
        writer.name("urlSlug");
        d_2.a.toJson(writer, customScalarAdapters, value.getUrlSlug());
        writer.name("placecode");
        d_2.i.toJson(writer, customScalarAdapters, value.getPlacecode());
        writer.name("heroImage");
        d_2.d(LinkAdapter.INSTANCE, false, 1, null).toJson(writer, customScalarAdapters, value.getHeroImage());
    }
}
