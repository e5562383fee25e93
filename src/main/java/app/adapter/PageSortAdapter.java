/*
 * Serializes a VacationSortInput to JSON for Apollo. toJson casts the untyped value, writeValue
 * emits one name/value pair per set field, and fromJson refuses to read the type. Every field is
 * written through the same ValueScalarAdapter, so the sort fields differ only in their JSON key
 * and getter. The class keeps no state; callers reach it through INSTANCE, as PageQueryAdapter
 * does for its sort field.
 */
package app.adapter;

import com.apollographql.apollo3.api.Optional;

import app.content.filter.VacationSortInput;

public final class PageSortAdapter implements com.apollographql.apollo3.api.Adapter {
    /**
     * The only instance, since the constructor is private; it has no fields, so one object serves
     * all calls.
     */
    public static final PageSortAdapter INSTANCE = new PageSortAdapter();

    private PageSortAdapter() {
    }

    @Override
    public void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, com.apollographql.apollo3.api.CustomScalarAdapters customScalarAdapters, Object value) {
        // A value that is not a VacationSortInput fails the cast before any output. A null value
        // passes the cast and is then rejected by writeValue.
        writeValue(writer, customScalarAdapters, (VacationSortInput) value);
    }

    @Override
    public VacationSortInput fromJson(com.apollographql.apollo3.api.json.JsonReader reader, com.apollographql.apollo3.api.CustomScalarAdapters customScalarAdapters) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Reached only after both arguments pass their null checks, and then thrown: this sort
        // input is written, never read.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * These are the page filter's fields in the same order, minus heroImage, newsArticles,
     * photoGallery and or. A field is written only when its value is an Optional.Present, so a sort with
     * nothing set writes no fields.
     */
    public void writeValue(com.apollographql.apollo3.api.json.JsonWriter writer, com.apollographql.apollo3.api.CustomScalarAdapters customScalarAdapters, VacationSortInput value) {
        // The null checks come before any writing, so a rejected argument leaves the writer
        // unchanged. No beginObject or endObject is written here, so the enclosing object must
        // already be open.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        if (value.getId() instanceof Optional.Present) {
            writer.name("id");
            // Each sort field passes ValueScalarAdapter through c5.d_2.b and then c5.d_2.e, with
            // no c5.d_2.d step as in the filter adapter. The adapter receives the whole
            // Optional.Present, and the instanceof check keeps the cast from failing.
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getId());
        }
        if (value.getCreatedAt() instanceof Optional.Present) {
            writer.name("createdAt");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getCreatedAt());
        }
        if (value.getUpdatedAt() instanceof Optional.Present) {
            writer.name("updatedAt");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getUpdatedAt());
        }
        if (value.getPublishedAt() instanceof Optional.Present) {
            writer.name("publishedAt");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getPublishedAt());
        }
        if (value.getFirstPublishedAt() instanceof Optional.Present) {
            writer.name("firstPublishedAt");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getFirstPublishedAt());
        }
        if (value.getPublishedVersion() instanceof Optional.Present) {
            writer.name("publishedVersion");
            // publishedVersion goes through the same ValueScalarAdapter as the text fields here,
            // whereas the page filter writes it through IntFilterAdapter.
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getPublishedVersion());
        }
        if (value.getContentfulName() instanceof Optional.Present) {
            writer.name("contentfulName");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getContentfulName());
        }
        if (value.getPageType() instanceof Optional.Present) {
            writer.name("pageType");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getPageType());
        }
        if (value.getLocationDisplayName() instanceof Optional.Present) {
            writer.name("locationDisplayName");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getLocationDisplayName());
        }
        if (value.getUrlSlug() instanceof Optional.Present) {
            writer.name("urlSlug");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getUrlSlug());
        }
        if (value.getCountryCode() instanceof Optional.Present) {
            writer.name("countryCode");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getCountryCode());
        }
        if (value.getPlacecode() instanceof Optional.Present) {
            writer.name("placecode");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getPlacecode());
        }
        if (value.getCountryRegion() instanceof Optional.Present) {
            writer.name("countryRegion");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getCountryRegion());
        }
        if (value.getClimateDescription() instanceof Optional.Present) {
            writer.name("climateDescription");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getClimateDescription());
        }
        if (value.getVideoId() instanceof Optional.Present) {
            writer.name("videoId");
            // Fields are checked in this fixed order whatever order they were set in. For example,
            // a sort with only createdAt and videoId set writes createdAt first and videoId last.
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).toJson(writer, customScalarAdapters, (Optional.Present) value.getVideoId());
        }
    }
}
