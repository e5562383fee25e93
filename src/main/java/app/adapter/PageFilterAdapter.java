/*
 * Serializes a ContentSourceReferenceFilterInput into object entries, field by field, and rejects
 * reading. Leaf fields use d_2 scalar compositions. Nested filter fields each wrap another
 * adapter's INSTANCE in d_2.d, then d_2.b, then d_2.e before calling its toJson. Through those
 * wrappers the work fans out to EqualityFilterAdapter, StringFilterAdapter, StringFilterAdapter2,
 * IntFilterAdapter, ExistsInputAdapter and SiteFilterAdapter. The or field wraps this class's own
 * INSTANCE, so nested or filters come back into the same typed toJson.
 */
package app.adapter;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import lu.s_2;
import app.content.filter.ContentSourceReferenceFilterInput;

public final class PageFilterAdapter implements Adapter {
    /**
     * Used as the shared entry point and also referenced inside toJson for the or field. The
     * private constructor keeps it the only instance.
     */
    public static final PageFilterAdapter INSTANCE = new PageFilterAdapter();

    private PageFilterAdapter() {
    }

    // Untyped entry point; delegates to toJson.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        // A value of another type fails here with ClassCastException. A
        // ContentSourceReferenceFilterInput goes on to the typed overload.
        toJson(writer, customScalarAdapters, (ContentSourceReferenceFilterInput) value);
    }

    @Override
    public ContentSourceReferenceFilterInput fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        s_2.j(reader, "reader");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        // Only the write direction exists. After s_2.j has seen both arguments, every call throws.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * A field is written only when it is an Optional.Present. Any other value drops that key entirely, so
     * if no field qualifies, no keys are written. Keys come out in the order of these checks.
     * Nothing here opens or closes an enclosing structure.
     */
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, ContentSourceReferenceFilterInput value) throws java.io.IOException {
        // All three arguments pass through s_2.j before any key is written. A rejected argument
        // leaves the writer untouched.
        s_2.j(writer, "writer");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        s_2.j(value, "value");
        // exists is checked first and uses d_2.l, the same composition the leaf filter adapters
        // use for their own exists key.
        if (value.getExists() instanceof Optional.Present) {
            writer.name("exists");
            d_2.e(d_2.l).toJson(writer, customScalarAdapters, (Optional.Present) value.getExists());
        }
        if (value.getStatus() instanceof Optional.Present) {
            writer.name("status");
            // Each nested field builds its composition anew on every write, from the other
            // adapter's INSTANCE and the fixed arguments false, 1 and null.
            d_2.e(d_2.b(d_2.d(EqualityFilterAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getStatus());
        }
        if (value.getId() instanceof Optional.Present) {
            writer.name("id");
            // id goes through StringFilterAdapter, which writes the keys of an IdFilterInput: eq,
            // not_eq, contains, not_contains, in, not_in and exists.
            d_2.e(d_2.b(d_2.d(StringFilterAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getId());
        }
        if (value.getCreatedAt() instanceof Optional.Present) {
            writer.name("createdAt");
            // createdAt, updatedAt, publishedAt, firstPublishedAt, name, adTag and the three link
            // fields all share StringFilterAdapter2.
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getCreatedAt());
        }
        if (value.getUpdatedAt() instanceof Optional.Present) {
            writer.name("updatedAt");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getUpdatedAt());
        }
        if (value.getPublishedAt() instanceof Optional.Present) {
            writer.name("publishedAt");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getPublishedAt());
        }
        if (value.getFirstPublishedAt() instanceof Optional.Present) {
            writer.name("firstPublishedAt");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getFirstPublishedAt());
        }
        if (value.getPublishedVersion() instanceof Optional.Present) {
            writer.name("publishedVersion");
            // publishedVersion is the only field routed to IntFilterAdapter, so it gets that
            // adapter's lt through gte operators.
            d_2.e(d_2.b(d_2.d(IntFilterAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getPublishedVersion());
        }
        if (value.getName() instanceof Optional.Present) {
            writer.name("name");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getName());
        }
        if (value.getAdTag() instanceof Optional.Present) {
            writer.name("adTag");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getAdTag());
        }
        if (value.getImage() instanceof Optional.Present) {
            writer.name("image");
            // image uses ExistsInputAdapter rather than a string or number filter.
            d_2.e(d_2.b(d_2.d(ExistsInputAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getImage());
        }
        if (value.getLinkText() instanceof Optional.Present) {
            writer.name("linkText");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getLinkText());
        }
        if (value.getLinkUrl() instanceof Optional.Present) {
            writer.name("linkUrl");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getLinkUrl());
        }
        if (value.getLinkTrackingText() instanceof Optional.Present) {
            writer.name("linkTrackingText");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getLinkTrackingText());
        }
        if (value.getMarket() instanceof Optional.Present) {
            writer.name("market");
            // market hands off to SiteFilterAdapter, which has its own or field, so a market
            // filter can nest further filters of its own type.
            d_2.e(d_2.b(d_2.d(SiteFilterAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getMarket());
        }
        if (value.getOr() instanceof Optional.Present) {
            writer.name("or");
            // Recursion: the composition wraps this adapter, so each nested or filter is written
            // by this same method. Nesting ends at the first level whose or is not Present.
            d_2.e(d_2.b(d_2.d(INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getOr());
        }
    }
}
