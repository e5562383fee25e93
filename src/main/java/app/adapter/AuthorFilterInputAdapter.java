/*
 * Serializes an author reference filter into GraphQL request JSON, and only in that direction,
 * since reading one always throws. toJson casts its untyped argument and hands it to writeValue,
 * which walks the filter's fields in a fixed order and writes a name and value for each field
 * whose Optional is Present. Nested filter fields go to the shared singleton adapters of their own
 * types, and the "or" field loops back into this same adapter. No state is kept between calls, so
 * the one INSTANCE serves every caller.
 */
package app.adapter;

import app.content.filter.AuthorReferenceFilterInput;

import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;

import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorFilterInputAdapter implements Adapter {
    public static final AuthorFilterInputAdapter INSTANCE = new AuthorFilterInputAdapter();

    private AuthorFilterInputAdapter() {
    }

    /**
     * Throws every time once both arguments pass the null checks, so this adapter must never be
     * used where a response is parsed. The filter is only ever written as request input.
     */
    @Override
    public AuthorReferenceFilterInput fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * The cast throws ClassCastException for anything other than an AuthorReferenceFilterInput,
     * and it does so before any output is written.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object value) throws java.io.IOException {
        writeValue(jsonWriter, customScalarAdapters, (AuthorReferenceFilterInput) value);
    }

    /**
     * Writes only name/value pairs and never opens or closes an object, so the caller must already
     * have begun the enclosing JSON object and must end it afterwards. Keys appear in the order of
     * the checks below.
     */
    public void writeValue(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, AuthorReferenceFilterInput authorReferenceFilterInput) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(authorReferenceFilterInput, "value");
        // Absent fields produce no key at all, which keeps "not set" apart from an explicit value.
        // For example, a filter whose only Present field is name yields just the name entry, and
        // every other branch is skipped. Each name is written before its value so the pair lines
        // up in the writer.
        if (authorReferenceFilterInput.getExists() instanceof Optional.Present) {
            jsonWriter.name("exists");
            Adapters.e(Adapters.l).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getExists());
        }
        if (authorReferenceFilterInput.getStatus() instanceof Optional.Present) {
            jsonWriter.name("status");
            // Status goes through EqualityFilterAdapter, id through StringFilterAdapter, and most
            // text and date fields through StringFilterAdapter2. The adapter is picked per field,
            // so a new field needs its own adapter chosen explicitly.
            Adapters.e(Adapters.b(Adapters.d(EqualityFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getStatus());
        }
        if (authorReferenceFilterInput.getId() instanceof Optional.Present) {
            jsonWriter.name("id");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getId());
        }
        if (authorReferenceFilterInput.getCreatedAt() instanceof Optional.Present) {
            jsonWriter.name("createdAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getCreatedAt());
        }
        if (authorReferenceFilterInput.getUpdatedAt() instanceof Optional.Present) {
            jsonWriter.name("updatedAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getUpdatedAt());
        }
        if (authorReferenceFilterInput.getPublishedAt() instanceof Optional.Present) {
            jsonWriter.name("publishedAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getPublishedAt());
        }
        if (authorReferenceFilterInput.getFirstPublishedAt() instanceof Optional.Present) {
            jsonWriter.name("firstPublishedAt");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getFirstPublishedAt());
        }
        if (authorReferenceFilterInput.getPublishedVersion() instanceof Optional.Present) {
            jsonWriter.name("publishedVersion");
            // publishedVersion is the only field here that is routed through IntFilterAdapter.
            Adapters.e(Adapters.b(Adapters.d(IntFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getPublishedVersion());
        }
        if (authorReferenceFilterInput.getName() instanceof Optional.Present) {
            jsonWriter.name("name");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getName());
        }
        if (authorReferenceFilterInput.getJobTitle() instanceof Optional.Present) {
            jsonWriter.name("jobTitle");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getJobTitle());
        }
        if (authorReferenceFilterInput.getUrl() instanceof Optional.Present) {
            jsonWriter.name("url");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getUrl());
        }
        if (authorReferenceFilterInput.getImage() instanceof Optional.Present) {
            jsonWriter.name("image");
            // image goes to ExistsInputAdapter, which writes at most an exists entry.
            Adapters.e(Adapters.b(Adapters.d(ExistsInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getImage());
        }
        if (authorReferenceFilterInput.getBio() instanceof Optional.Present) {
            jsonWriter.name("bio");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getBio());
        }
        if (authorReferenceFilterInput.getTwitterHandle() instanceof Optional.Present) {
            jsonWriter.name("twitterHandle");
            Adapters.e(Adapters.b(Adapters.d(StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getTwitterHandle());
        }
        // The key written is "or" although the getter is getOrFilter, so renaming one does not
        // rename the other. INSTANCE writes the value, so nested filters pass through this same
        // field walk, and the recursion goes as deep as the input nests.
        if (authorReferenceFilterInput.getOrFilter() instanceof Optional.Present) {
            jsonWriter.name("or");
            Adapters.e(Adapters.b(Adapters.d(INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present) authorReferenceFilterInput.getOrFilter());
        }
    }
}
