/*
 * Turns a news-article reference filter input into the JSON object of a GraphQL request, one key
 * for each field that is set. toJson casts the untyped value and hands it to writeFields, which
 * writes the keys in a fixed order and passes each nested filter to another adapter's shared
 * INSTANCE. relatedLinks and or pass back into this same adapter, so nested filters of the same
 * type are written by this code again, as deep as the caller nested them. fromJson always throws,
 * because this type is only written and never read. The class has no fields.
 */
package app.adapter;

import app.content.filter.NewsArticleReferenceFilterInput;
import com.apollographql.apollo3.api.Adapter;
import apollo.api.execution.d_2;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for [app.content.filter.NewsArticleReferenceFilterInput]
 */
public final class ContentInputAdapter implements Adapter {
  /**
   * The only instance, shared by every caller. Other adapters reach it by INSTANCE, and so does
   * this class for relatedLinks and or.
   */
  public static final ContentInputAdapter INSTANCE = new ContentInputAdapter();

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private ContentInputAdapter() {
    }

    /**
     * obj must be a NewsArticleReferenceFilterInput. Any other type fails the cast with
     * ClassCastException before anything reaches the writer.
     */
    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters,
            Object obj) throws java.io.IOException {
        writeFields(writer, customScalarAdapters, (NewsArticleReferenceFilterInput) obj);
    }

    /**
     * Input types go out in requests and never come back in responses, so this always throws
     * IllegalStateException and never touches the reader.
     */
    @Override
    public NewsArticleReferenceFilterInput fromJson(JsonReader jsonReader, CustomScalarAdapters customScalarAdapters) throws java.io.IOException {
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Writes one key per field whose holder is an Optional.Present and skips every other field. An unset
     * field is therefore left out of the object, not sent as null. Keys go out in the fixed order
     * below, each key just before its value.
     */
    public void writeFields(JsonWriter jsonWriter, CustomScalarAdapters customScalarAdapters, NewsArticleReferenceFilterInput value) throws java.io.IOException {
        // All three checks run before any output, so a null argument throws an exception naming
        // that parameter and leaves the writer untouched. This method never opens or closes an
        // object; it only writes names and values, so the caller must already have begun the JSON
        // object.
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The adapter chain gets the holder itself, cast to Optional.Present, and not the value
        // inside it.
        if (value.getExists() instanceof Optional.Present) {
            jsonWriter.name("exists");
            // exists goes straight to the d_2.l adapter, with no nested filter adapter. The fields
            // below all pass through the same d_2.d, d_2.b and d_2.e wrapping around a filter
            // adapter.
            d_2.e(d_2.l).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getExists());
        }
        if (value.getStatus() instanceof Optional.Present) {
            jsonWriter.name("status");
            // status passes its inner fields to EqualityFilterAdapter. Example: with only status
            // and id set, the object gets "status" and then "id", whatever order the caller set
            // them in.
            d_2.e(d_2.b(d_2.d(app.adapter.EqualityFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getStatus());
        }
        if (value.getId() instanceof Optional.Present) {
            jsonWriter.name("id");
            // id is the only field here that goes to StringFilterAdapter. The text and date fields
            // use the separate StringFilterAdapter2 class.
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getId());
        }
        if (value.getCreatedAt() instanceof Optional.Present) {
            jsonWriter.name("createdAt");
            // createdAt, updatedAt, publishedAt, firstPublishedAt, name, headline, url,
            // visualFlag, summary and body all share StringFilterAdapter2. A change to that
            // adapter's keys changes all ten of them.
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
        if (value.getHeadline() instanceof Optional.Present) {
            jsonWriter.name("headline");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getHeadline());
        }
        if (value.getUrl() instanceof Optional.Present) {
            jsonWriter.name("url");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getUrl());
        }
        if (value.getEffectiveDate() instanceof Optional.Present) {
            jsonWriter.name("effectiveDate");
            // effectiveDate is the only field here that goes to ComparableFilterAdapter.
            d_2.e(d_2.b(d_2.d(app.adapter.ComparableFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getEffectiveDate());
        }
        if (value.getAuthor() instanceof Optional.Present) {
            jsonWriter.name("author");
            d_2.e(d_2.b(d_2.d(app.adapter.AuthorFilterInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getAuthor());
        }
        if (value.getThumbnail() instanceof Optional.Present) {
            jsonWriter.name("thumbnail");
            // thumbnail uses ExistsInputAdapter, the same adapter SponsorInputAdapter uses for
            // image.
            d_2.e(d_2.b(d_2.d(app.adapter.ExistsInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getThumbnail());
        }
        if (value.getVisualFlag() instanceof Optional.Present) {
            jsonWriter.name("visualFlag");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getVisualFlag());
        }
        if (value.getContentCategories() instanceof Optional.Present) {
            jsonWriter.name("contentCategories");
            d_2.e(d_2.b(d_2.d(app.adapter.NavigationSectionInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getContentCategories());
        }
        if (value.getBrand() instanceof Optional.Present) {
            jsonWriter.name("brand");
            // brand and market both go to SiteFilterAdapter.
            d_2.e(d_2.b(d_2.d(app.adapter.SiteFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getBrand());
        }
        if (value.getMarket() instanceof Optional.Present) {
            jsonWriter.name("market");
            d_2.e(d_2.b(d_2.d(app.adapter.SiteFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getMarket());
        }
        if (value.getSummary() instanceof Optional.Present) {
            jsonWriter.name("summary");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getSummary());
        }
        if (value.getBody() instanceof Optional.Present) {
            jsonWriter.name("body");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getBody());
        }
        if (value.getContentSource() instanceof Optional.Present) {
            jsonWriter.name("contentSource");
            d_2.e(d_2.b(d_2.d(app.adapter.PageFilterAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getContentSource());
        }
        if (value.getSponsor() instanceof Optional.Present) {
            jsonWriter.name("sponsor");
            // sponsor and appleNewsSponsor both go to SponsorInputAdapter, whose own or field
            // passes back into that adapter.
            d_2.e(d_2.b(d_2.d(app.adapter.SponsorInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getSponsor());
        }
        if (value.getAppleNewsSponsor() instanceof Optional.Present) {
            jsonWriter.name("appleNewsSponsor");
            d_2.e(d_2.b(d_2.d(app.adapter.SponsorInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getAppleNewsSponsor());
        }
        if (value.getRelatedLinks() instanceof Optional.Present) {
            jsonWriter.name("relatedLinks");
            // relatedLinks passes back into this adapter's INSTANCE. A nested filter is written
            // with the full key set above and the same skipping rule, as many levels deep as the
            // input is nested.
            d_2.e(d_2.b(d_2.d(app.adapter.ContentInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getRelatedLinks());
        }
        if (value.getContentKeywords() instanceof Optional.Present) {
            jsonWriter.name("contentKeywords");
            d_2.e(d_2.b(d_2.d(app.adapter.ContentItemInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getContentKeywords());
        }
        if (value.getSafeForDistribution() instanceof Optional.Present) {
            jsonWriter.name("safeForDistribution");
            d_2.e(d_2.b(d_2.d(app.adapter.ExistsEqFilterInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getSafeForDistribution());
        }
        if (value.getOr() instanceof Optional.Present) {
            jsonWriter.name("or");
            // or is the last key written and also passes back through INSTANCE. Each nested filter
            // repeats the same key order.
            d_2.e(d_2.b(d_2.d(app.adapter.ContentInputAdapter.INSTANCE, false, 1, null))).toJson(jsonWriter, customScalarAdapters, (Optional.Present)value.getOr());
        }
    }
}
