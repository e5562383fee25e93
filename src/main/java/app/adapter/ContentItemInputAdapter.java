/*
 * Writes a content keyword reference filter as GraphQL request JSON, and throws if asked to read
 * one. toJson casts its argument and calls writeValue, which emits a key and value only for the
 * fields whose Optional is Present, always in the order checked below. Each nested field is
 * written by the singleton adapter of its own filter type, and "or" recurses into this adapter.
 * The class keeps no state.
 */
package app.adapter;

import app.content.filter.ContentKeywordReferenceFilterInput;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class ContentItemInputAdapter implements Adapter {
    public static final ContentItemInputAdapter INSTANCE = new ContentItemInputAdapter();

    private ContentItemInputAdapter() {
    }

    /**
     * Throws on every call once its arguments are non-null, because this filter type is valid only
     * as request input.
     */
    @Override
    public ContentKeywordReferenceFilterInput fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * A value that is not a ContentKeywordReferenceFilterInput fails at the cast with
     * ClassCastException, before the writer is touched.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        writeValue(jsonWriter, customScalarAdapters, (ContentKeywordReferenceFilterInput) value);
    }

    /**
     * Writes bare name/value pairs with no beginObject or endObject, so it must run inside an
     * object the caller has opened. An input with every field Absent writes nothing at all.
     */
    public void writeValue(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, ContentKeywordReferenceFilterInput contentKeywordReferenceFilterInput) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(contentKeywordReferenceFilterInput, "value");
        // Each branch writes its key only when the field is Present, so an Absent field leaves no
        // trace. For example, a filter with only key and market set produces exactly those two
        // entries, with market first.
        if (contentKeywordReferenceFilterInput.getExists() instanceof Optional.Present) {
            jsonWriter.name("exists");
            Adapters.e(Adapters.l).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getExists());
        }
        if (contentKeywordReferenceFilterInput.getStatus() instanceof Optional.Present) {
            jsonWriter.name("status");
            // Status uses EqualityFilterAdapter, id uses StringFilterAdapter, and the remaining
            // text and date fields mostly use StringFilterAdapter2. The pairing is fixed per
            // field.
            Adapters.e(Adapters.b(Adapters.d(EqualityFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getStatus());
        }
        if (contentKeywordReferenceFilterInput.getId() instanceof Optional.Present) {
            jsonWriter.name("id");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getId());
        }
        if (contentKeywordReferenceFilterInput.getCreatedAt() instanceof Optional.Present) {
            jsonWriter.name("createdAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getCreatedAt());
        }
        if (contentKeywordReferenceFilterInput.getUpdatedAt() instanceof Optional.Present) {
            jsonWriter.name("updatedAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getUpdatedAt());
        }
        if (contentKeywordReferenceFilterInput.getPublishedAt() instanceof Optional.Present) {
            jsonWriter.name("publishedAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getPublishedAt());
        }
        if (contentKeywordReferenceFilterInput.getFirstPublishedAt() instanceof Optional.Present) {
            jsonWriter.name("firstPublishedAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getFirstPublishedAt());
        }
        if (contentKeywordReferenceFilterInput.getPublishedVersion() instanceof Optional.Present) {
            jsonWriter.name("publishedVersion");
            Adapters.e(Adapters.b(Adapters.d(IntFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getPublishedVersion());
        }
        if (contentKeywordReferenceFilterInput.getName() instanceof Optional.Present) {
            jsonWriter.name("name");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getName());
        }
        // market is the field in this filter that is delegated to SiteFilterAdapter.
        if (contentKeywordReferenceFilterInput.getMarket() instanceof Optional.Present) {
            jsonWriter.name("market");
            Adapters.e(Adapters.b(Adapters.d(SiteFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getMarket());
        }
        if (contentKeywordReferenceFilterInput.getKey() instanceof Optional.Present) {
            jsonWriter.name("key");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getKey());
        }
        // Here the getter is getOr, but the key is still "or". The nested value is written by
        // INSTANCE, so deeper filters repeat this same walk.
        if (contentKeywordReferenceFilterInput.getOr() instanceof Optional.Present) {
            jsonWriter.name("or");
            Adapters.e(Adapters.b(Adapters.d(INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentKeywordReferenceFilterInput.getOr());
        }
    }
}
