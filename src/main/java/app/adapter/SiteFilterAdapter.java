/*
 * Serializes a MarketReferenceFilterInput into JSON object entries and refuses to read one back.
 * The typed toJson walks its fields in a fixed order, writing a key and the Present wrapper for
 * each one that is set. Leaf fields go to d_2 scalar compositions, and nested filters go to the
 * INSTANCE of another adapter wrapped through d_2.d, d_2.b and d_2.e. PageFilterAdapter reaches
 * this adapter through its market field. The or field here points back at this class.
 */
package app.adapter;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import lu.s_2;
import app.content.filter.MarketReferenceFilterInput;

public final class SiteFilterAdapter implements Adapter {
    /**
     * This single instance is the one PageFilterAdapter wraps for market and this class wraps for
     * or.
     */
    public static final SiteFilterAdapter INSTANCE = new SiteFilterAdapter();

    private SiteFilterAdapter() {
    }

    // Untyped entry point; delegates to toJson.
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        // The cast throws ClassCastException for any other type before the writer is used.
        toJson(writer, customScalarAdapters, (MarketReferenceFilterInput) value);
    }

    @Override
    public MarketReferenceFilterInput fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        s_2.j(reader, "reader");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        // Reading is not supported, so this always throws once the two s_2.j calls return.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Only Optional.Present fields are written. Others are skipped, and key order follows these checks.
     */
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, MarketReferenceFilterInput value) throws java.io.IOException {
        // Every argument goes through s_2.j under its parameter name before output starts.
        s_2.j(writer, "writer");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        s_2.j(value, "value");
        // No beginObject or endObject is issued here. Example: with only exists and locale
        // Present, the caller's open object gains "exists" and then "locale".
        if (value.getExists() instanceof Optional.Present) {
            writer.name("exists");
            d_2.e(d_2.l).toJson(writer, customScalarAdapters, (Optional.Present) value.getExists());
        }
        if (value.getStatus() instanceof Optional.Present) {
            writer.name("status");
            d_2.e(d_2.b(d_2.d(EqualityFilterAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getStatus());
        }
        if (value.getId() instanceof Optional.Present) {
            writer.name("id");
            // id is written by StringFilterAdapter, and status by EqualityFilterAdapter just
            // above.
            d_2.e(d_2.b(d_2.d(StringFilterAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getId());
        }
        if (value.getCreatedAt() instanceof Optional.Present) {
            writer.name("createdAt");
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
            // The integer version filter is delegated to IntFilterAdapter.
            d_2.e(d_2.b(d_2.d(IntFilterAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getPublishedVersion());
        }
        if (value.getName() instanceof Optional.Present) {
            writer.name("name");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getName());
        }
        if (value.getMarketUrl() instanceof Optional.Present) {
            writer.name("marketUrl");
            // marketUrl and locale both use StringFilterAdapter2, like name and the date fields
            // above.
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getMarketUrl());
        }
        if (value.getLocale() instanceof Optional.Present) {
            writer.name("locale");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getLocale());
        }
        if (value.getOr() instanceof Optional.Present) {
            writer.name("or");
            // or wraps this class's own INSTANCE, so nested or filters re-enter this toJson until
            // a level has no Present or.
            d_2.e(d_2.b(d_2.d(INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getOr());
        }
    }
}
