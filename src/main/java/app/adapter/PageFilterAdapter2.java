/*
 * Serializes a VacationFilterInput to JSON through Apollo's JsonWriter, one name/value pair per
 * set field, and refuses to read one back. toJson casts the untyped value and hands it to
 * writeValue. writeValue picks a per-field adapter from the other adapter singletons and, for the
 * or field, from this same instance, so nested filters are written by recursion. The class holds
 * no state beyond its single shared INSTANCE.
 */
package app.adapter;

import com.apollographql.apollo3.api.Optional;

import app.content.filter.VacationFilterInput;

public final class PageFilterAdapter2 implements com.apollographql.apollo3.api.Adapter {
    /**
     * Single shared instance; because the constructor is private, every caller uses this object,
     * including the or branch below. It has no fields, so sharing it keeps no state between calls.
     */
    public static final PageFilterAdapter2 INSTANCE = new PageFilterAdapter2();

    /**
     * Private so INSTANCE is the only instance this class creates.
     */
    private PageFilterAdapter2() {
    }

    @Override
    public void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, com.apollographql.apollo3.api.CustomScalarAdapters customScalarAdapters, Object value) {
        // The cast throws ClassCastException for any value that is not a VacationFilterInput,
        // before anything is written. A null value passes the cast and is then rejected by
        // writeValue's null check.
        writeValue(writer, customScalarAdapters, (VacationFilterInput) value);
    }

    @Override
    public VacationFilterInput fromJson(com.apollographql.apollo3.api.json.JsonReader reader, com.apollographql.apollo3.api.CustomScalarAdapters customScalarAdapters) {
        // Null arguments are rejected first. With both present the method still throws, because
        // this type is only written, never read from a response.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Fields go out in this fixed order. A field is written only when its value is an Optional.Present.
     * Any other value leaves out both the name and the value, so the output holds only the fields
     * that were set.
     */
    public void writeValue(com.apollographql.apollo3.api.json.JsonWriter writer, com.apollographql.apollo3.api.CustomScalarAdapters customScalarAdapters, VacationFilterInput value) {
        // Writes no beginObject or endObject of its own, so the caller must already have the
        // enclosing JSON object open. The three null checks run before any output, so a null
        // argument leaves the writer untouched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        // The adapter receives the whole Optional.Present, not its unwrapped value. The instanceof
        // check keeps the cast that follows from failing.
        if (value.getStatus() instanceof Optional.Present) {
            writer.name("status");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(EqualityFilterAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getStatus());
        }
        if (value.getId() instanceof Optional.Present) {
            writer.name("id");
            // id goes through StringFilterAdapter, while the other text fields below go through
            // StringFilterAdapter2.
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getId());
        }
        if (value.getCreatedAt() instanceof Optional.Present) {
            writer.name("createdAt");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getCreatedAt());
        }
        if (value.getUpdatedAt() instanceof Optional.Present) {
            writer.name("updatedAt");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getUpdatedAt());
        }
        if (value.getPublishedAt() instanceof Optional.Present) {
            writer.name("publishedAt");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getPublishedAt());
        }
        if (value.getFirstPublishedAt() instanceof Optional.Present) {
            writer.name("firstPublishedAt");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getFirstPublishedAt());
        }
        if (value.getPublishedVersion() instanceof Optional.Present) {
            writer.name("publishedVersion");
            // publishedVersion is the one field written through IntFilterAdapter.
            c5.d_2.e(c5.d_2.b(c5.d_2.d(IntFilterAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getPublishedVersion());
        }
        if (value.getContentfulName() instanceof Optional.Present) {
            writer.name("contentfulName");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getContentfulName());
        }
        if (value.getPageType() instanceof Optional.Present) {
            writer.name("pageType");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getPageType());
        }
        if (value.getLocationDisplayName() instanceof Optional.Present) {
            writer.name("locationDisplayName");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getLocationDisplayName());
        }
        if (value.getUrlSlug() instanceof Optional.Present) {
            writer.name("urlSlug");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getUrlSlug());
        }
        if (value.getCountryCode() instanceof Optional.Present) {
            writer.name("countryCode");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getCountryCode());
        }
        if (value.getPlacecode() instanceof Optional.Present) {
            writer.name("placecode");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getPlacecode());
        }
        if (value.getCountryRegion() instanceof Optional.Present) {
            writer.name("countryRegion");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getCountryRegion());
        }
        if (value.getClimateDescription() instanceof Optional.Present) {
            writer.name("climateDescription");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getClimateDescription());
        }
        if (value.getHeroImage() instanceof Optional.Present) {
            writer.name("heroImage");
            // heroImage and photoGallery share ExistsInputAdapter, while newsArticles below uses
            // ContentInputAdapter.
            c5.d_2.e(c5.d_2.b(c5.d_2.d(ExistsInputAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getHeroImage());
        }
        if (value.getNewsArticles() instanceof Optional.Present) {
            writer.name("newsArticles");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(ContentInputAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getNewsArticles());
        }
        if (value.getPhotoGallery() instanceof Optional.Present) {
            writer.name("photoGallery");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(ExistsInputAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getPhotoGallery());
        }
        if (value.getVideoId() instanceof Optional.Present) {
            writer.name("videoId");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getVideoId());
        }
        if (value.getOrClause() instanceof Optional.Present) {
            // The JSON key is or, although the getter is getOrClause. The nested value is written
            // by this same INSTANCE, so each level of or recurses into writeValue. For example, a
            // filter with urlSlug and an or holding pageType writes urlSlug, then or with pageType
            // inside it. Recursion depth follows the depth of the input value.
            writer.name("or");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(PageFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getOrClause());
        }
    }
}
