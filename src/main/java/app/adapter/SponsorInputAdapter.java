/*
 * Turns a sponsor reference filter input into request JSON, one key for each field that is set, in
 * a fixed order. toJson casts the untyped value and calls writeFields, which passes nested filters
 * to other adapters' shared INSTANCE objects. The or field passes back into this adapter, so
 * nested sponsor filters are written by the same code at each level. fromJson always throws, since
 * input types are only written. The class has no fields; INSTANCE is its only object.
 */
package app.adapter;

import app.content.filter.SponsorReferenceFilterInput;
import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for [app.content.filter.SponsorReferenceFilterInput]
 */
public final class SponsorInputAdapter implements Adapter {
  /**
   * The one shared instance. The or field below and ContentInputAdapter both reach this class
   * through it.
   */
  public static final SponsorInputAdapter INSTANCE = new SponsorInputAdapter();

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private SponsorInputAdapter() {
    }

    @Override
    public void toJson(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, Object obj) throws java.io.IOException {
        // Any value that is not a SponsorReferenceFilterInput fails here with ClassCastException.
        writeFields(jsonWriter, customScalarAdapters, (SponsorReferenceFilterInput) obj);

    }

    @Override
    public SponsorReferenceFilterInput fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        // Reading is not supported for an input type: this always throws IllegalStateException and
        // leaves the reader untouched.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Writes only the fields whose holder is an Optional.Present, in the order below. The first eight keys
     * match those of ContentInputAdapter and use the same per-field adapters.
     */
    public void writeFields(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, SponsorReferenceFilterInput value) throws java.io.IOException {
        // A null argument throws before any key is written. The caller must already have opened
        // the JSON object, since this method writes only names and values.
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The adapter gets the holder itself, cast to Optional.Present.
        if (value.getExists() instanceof Optional.Present) {
            jsonWriter.name("exists");
            d_2.e(d_2.l).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getExists());
        }
        if (value.getStatus() instanceof Optional.Present) {
            jsonWriter.name("status");
            // status goes to EqualityFilterAdapter, so its inner keys are eq and not_eq.
            d_2.e(d_2.b(d_2.d(app.adapter.EqualityFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getStatus());
        }
        if (value.getId() instanceof Optional.Present) {
            jsonWriter.name("id");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getId());
        }
        if (value.getCreatedAt() instanceof Optional.Present) {
            jsonWriter.name("createdAt");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getCreatedAt());
        }
        if (value.getUpdatedAt() instanceof Optional.Present) {
            jsonWriter.name("updatedAt");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getUpdatedAt());
        }
        if (value.getPublishedAt() instanceof Optional.Present) {
            jsonWriter.name("publishedAt");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getPublishedAt());
        }
        if (value.getFirstPublishedAt() instanceof Optional.Present) {
            jsonWriter.name("firstPublishedAt");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getFirstPublishedAt());
        }
        if (value.getPublishedVersion() instanceof Optional.Present) {
            jsonWriter.name("publishedVersion");
            // publishedVersion is the only field here that goes to IntFilterAdapter.
            d_2.e(d_2.b(d_2.d(app.adapter.IntFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getPublishedVersion());
        }
        if (value.getName() instanceof Optional.Present) {
            jsonWriter.name("name");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getName());
        }
        // From adTag onward the keys differ from ContentInputAdapter's. adTag, linkText, linkUrl
        // and linkTrackingText all use StringFilterAdapter2, like name and the date fields above.
        if (value.getAdTag() instanceof Optional.Present) {
            jsonWriter.name("adTag");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getAdTag());
        }
        if (value.getImage() instanceof Optional.Present) {
            jsonWriter.name("image");
            // image uses ExistsInputAdapter, the same adapter ContentInputAdapter uses for
            // thumbnail.
            d_2.e(d_2.b(d_2.d(app.adapter.ExistsInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getImage());
        }
        if (value.getLinkText() instanceof Optional.Present) {
            jsonWriter.name("linkText");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getLinkText());
        }
        if (value.getLinkUrl() instanceof Optional.Present) {
            jsonWriter.name("linkUrl");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getLinkUrl());
        }
        if (value.getLinkTrackingText() instanceof Optional.Present) {
            jsonWriter.name("linkTrackingText");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getLinkTrackingText());
        }
        if (value.getMarket() instanceof Optional.Present) {
            jsonWriter.name("market");
            // market goes to SiteFilterAdapter, as it does in ContentInputAdapter.
            d_2.e(d_2.b(d_2.d(app.adapter.SiteFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getMarket());
        }
        if (value.getOr() instanceof Optional.Present) {
            jsonWriter.name("or");
            // or passes back into SponsorInputAdapter.INSTANCE. A nested filter set here is
            // written by this same writeFields, with the same key order and skipping rules, as
            // many levels deep as the input is nested.
            d_2.e(d_2.b(d_2.d(app.adapter.SponsorInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getOr());
        }
    }
}
