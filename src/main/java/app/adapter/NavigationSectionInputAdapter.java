/*
 * Writes a content category reference filter as GraphQL request JSON, and throws if asked to parse
 * one. toJson casts the untyped value and passes it to writeValue, which checks each field in a
 * fixed order and writes a key and value only when its Optional is Present. Nested filters go to
 * the singleton adapters of their own types, and "or" recurses into this same adapter. Nothing is
 * stored between calls.
 */
package app.adapter;

import app.content.filter.ContentCategoryReferenceFilterInput;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationSectionInputAdapter implements Adapter {
    public static final NavigationSectionInputAdapter INSTANCE = new NavigationSectionInputAdapter();

    private NavigationSectionInputAdapter() {
    }

    /**
     * Throws on every call once both arguments pass the null checks, because this filter is valid
     * only as request input.
     */
    @Override
    public ContentCategoryReferenceFilterInput fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * The cast throws ClassCastException for any value that is not a
     * ContentCategoryReferenceFilterInput, before anything is written.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        writeValue(jsonWriter, customScalarAdapters, (ContentCategoryReferenceFilterInput) value);
    }

    /**
     * Writes only name/value pairs and opens no object, so the caller must have begun one and must
     * close it after this returns. Key order follows the order of the branches below.
     */
    public void writeValue(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, ContentCategoryReferenceFilterInput contentCategoryReferenceFilterInput) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(contentCategoryReferenceFilterInput, "value");
        // An Absent field adds no key. For example, a filter with only url and displayInNavigation
        // Present writes url, then displayInNavigation, and skips every other branch.
        if (contentCategoryReferenceFilterInput.getExists() instanceof Optional.Present) {
            jsonWriter.name("exists");
            Adapters.e(Adapters.l).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getExists());
        }
        if (contentCategoryReferenceFilterInput.getStatus() instanceof Optional.Present) {
            jsonWriter.name("status");
            // Status goes through EqualityFilterAdapter and id through StringFilterAdapter. Name,
            // key, url and the date fields use StringFilterAdapter2, and publishedVersion uses
            // IntFilterAdapter.
            Adapters.e(Adapters.b(Adapters.d(EqualityFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getStatus());
        }
        if (contentCategoryReferenceFilterInput.getId() instanceof Optional.Present) {
            jsonWriter.name("id");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getId());
        }
        if (contentCategoryReferenceFilterInput.getCreatedAt() instanceof Optional.Present) {
            jsonWriter.name("createdAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getCreatedAt());
        }
        if (contentCategoryReferenceFilterInput.getUpdatedAt() instanceof Optional.Present) {
            jsonWriter.name("updatedAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getUpdatedAt());
        }
        if (contentCategoryReferenceFilterInput.getPublishedAt() instanceof Optional.Present) {
            jsonWriter.name("publishedAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getPublishedAt());
        }
        if (contentCategoryReferenceFilterInput.getFirstPublishedAt() instanceof Optional.Present) {
            jsonWriter.name("firstPublishedAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getFirstPublishedAt());
        }
        if (contentCategoryReferenceFilterInput.getPublishedVersion() instanceof Optional.Present) {
            jsonWriter.name("publishedVersion");
            Adapters.e(Adapters.b(Adapters.d(IntFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getPublishedVersion());
        }
        if (contentCategoryReferenceFilterInput.getName() instanceof Optional.Present) {
            jsonWriter.name("name");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getName());
        }
        if (contentCategoryReferenceFilterInput.getKey() instanceof Optional.Present) {
            jsonWriter.name("key");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getKey());
        }
        if (contentCategoryReferenceFilterInput.getUrl() instanceof Optional.Present) {
            jsonWriter.name("url");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getUrl());
        }
        // displayInNavigation is written by ExistsEqFilterInputAdapter, so its nested output holds
        // eq, exists, both or neither.
        if (contentCategoryReferenceFilterInput.getDisplayInNavigation() instanceof Optional.Present) {
            jsonWriter.name("displayInNavigation");
            Adapters.e(Adapters.b(Adapters.d(ExistsEqFilterInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getDisplayInNavigation());
        }
        // market is delegated to SiteFilterAdapter, the same as in the keyword filter.
        if (contentCategoryReferenceFilterInput.getMarket() instanceof Optional.Present) {
            jsonWriter.name("market");
            Adapters.e(Adapters.b(Adapters.d(SiteFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getMarket());
        }
        // The key "or" matches the getter getOr. INSTANCE writes the value, so nested category
        // filters pass through this same method recursively.
        if (contentCategoryReferenceFilterInput.getOr() instanceof Optional.Present) {
            jsonWriter.name("or");
            Adapters.e(Adapters.b(Adapters.d(INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) contentCategoryReferenceFilterInput.getOr());
        }
    }
}
