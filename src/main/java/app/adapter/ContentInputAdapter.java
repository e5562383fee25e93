package app.adapter;

import app.content.filter.NewsArticleReferenceFilterInput;
import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.h0_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for [app.content.filter.NewsArticleReferenceFilterInput]
 */
public final class ContentInputAdapter implements b_2 {
  /**
   * The only instance. The constructor is private and the adapter holds no state, so this one
   * object serves every call, including the nested relatedLinks and or entries below.
   */
  public static final ContentInputAdapter INSTANCE = new ContentInputAdapter();

    private ContentInputAdapter() {
    }

    @Override
    public void b(g_2 writer, r_2 customScalarAdapters,
            Object obj) {
        // A value of any other type fails this cast with ClassCastException before any key is
        // written. A null value passes the cast and is then rejected by the null check in
        // writeFields.
        writeFields(writer, customScalarAdapters, (NewsArticleReferenceFilterInput) obj);
    }

    @Override
    public NewsArticleReferenceFilterInput a(f_2 jsonReader, r_2 customScalarAdapters) {
        // This filter input is only ever written, never read back, so this method always throws.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Writes one key per field whose holder is an h0_2.c_2 and skips every other field. An unset
     * field is therefore left out of the object, not sent as null. Keys go out in the fixed order
     * below, each key just before its value.
     */
    public void writeFields(g_2 jsonWriter, r_2 customScalarAdapters, NewsArticleReferenceFilterInput value) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The key and its value are written under the same check, so a skipped field leaves
        // neither behind.
        if (value.getExists() instanceof h0_2.c_2) {
            jsonWriter.q0("exists");
            d_2.e(d_2.l).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getExists());
        }
        if (value.getStatus() instanceof h0_2.c_2) {
            jsonWriter.q0("status");
            // From here on each field wraps its own per-field adapter in the same d_2 chain.
            // Changing what a field accepts means swapping only the INSTANCE inside that chain.
            d_2.e(d_2.b(d_2.d(app.adapter.EqualityFilterAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getStatus());
        }
        if (value.getId() instanceof h0_2.c_2) {
            jsonWriter.q0("id");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getId());
        }
        if (value.getCreatedAt() instanceof h0_2.c_2) {
            jsonWriter.q0("createdAt");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getCreatedAt());
        }
        if (value.getUpdatedAt() instanceof h0_2.c_2) {
            jsonWriter.q0("updatedAt");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getUpdatedAt());
        }
        if (value.getPublishedAt() instanceof h0_2.c_2) {
            jsonWriter.q0("publishedAt");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getPublishedAt());
        }
        if (value.getFirstPublishedAt() instanceof h0_2.c_2) {
            jsonWriter.q0("firstPublishedAt");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getFirstPublishedAt());
        }
        if (value.getPublishedVersion() instanceof h0_2.c_2) {
            jsonWriter.q0("publishedVersion");
            d_2.e(d_2.b(d_2.d(app.adapter.IntFilterAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getPublishedVersion());
        }
        if (value.getName() instanceof h0_2.c_2) {
            jsonWriter.q0("name");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getName());
        }
        if (value.getHeadline() instanceof h0_2.c_2) {
            jsonWriter.q0("headline");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getHeadline());
        }
        if (value.getUrl() instanceof h0_2.c_2) {
            jsonWriter.q0("url");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getUrl());
        }
        if (value.getEffectiveDate() instanceof h0_2.c_2) {
            jsonWriter.q0("effectiveDate");
            d_2.e(d_2.b(d_2.d(app.adapter.ComparableFilterAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getEffectiveDate());
        }
        if (value.getAuthor() instanceof h0_2.c_2) {
            jsonWriter.q0("author");
            d_2.e(d_2.b(d_2.d(app.adapter.AuthorFilterInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getAuthor());
        }
        if (value.getThumbnail() instanceof h0_2.c_2) {
            jsonWriter.q0("thumbnail");
            d_2.e(d_2.b(d_2.d(app.adapter.ExistsInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getThumbnail());
        }
        if (value.getVisualFlag() instanceof h0_2.c_2) {
            jsonWriter.q0("visualFlag");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getVisualFlag());
        }
        if (value.getContentCategories() instanceof h0_2.c_2) {
            jsonWriter.q0("contentCategories");
            d_2.e(d_2.b(d_2.d(app.adapter.NavigationSectionInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getContentCategories());
        }
        if (value.getBrand() instanceof h0_2.c_2) {
            jsonWriter.q0("brand");
            // brand and market both use SiteFilterAdapter, so they take the same filter shape.
            d_2.e(d_2.b(d_2.d(app.adapter.SiteFilterAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getBrand());
        }
        if (value.getMarket() instanceof h0_2.c_2) {
            jsonWriter.q0("market");
            d_2.e(d_2.b(d_2.d(app.adapter.SiteFilterAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getMarket());
        }
        if (value.getSummary() instanceof h0_2.c_2) {
            jsonWriter.q0("summary");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getSummary());
        }
        if (value.getBody() instanceof h0_2.c_2) {
            jsonWriter.q0("body");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getBody());
        }
        if (value.getContentSource() instanceof h0_2.c_2) {
            jsonWriter.q0("contentSource");
            d_2.e(d_2.b(d_2.d(app.adapter.PageFilterAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getContentSource());
        }
        if (value.getSponsor() instanceof h0_2.c_2) {
            jsonWriter.q0("sponsor");
            // sponsor and appleNewsSponsor both use SponsorInputAdapter, so they take the same
            // filter shape.
            d_2.e(d_2.b(d_2.d(app.adapter.SponsorInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getSponsor());
        }
        if (value.getAppleNewsSponsor() instanceof h0_2.c_2) {
            jsonWriter.q0("appleNewsSponsor");
            d_2.e(d_2.b(d_2.d(app.adapter.SponsorInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getAppleNewsSponsor());
        }
        if (value.getRelatedLinks() instanceof h0_2.c_2) {
            jsonWriter.q0("relatedLinks");
            // relatedLinks reuses this same adapter. Each entry has the full shape of this filter
            // and may itself hold relatedLinks or or, so the depth written follows the depth of
            // the input.
            d_2.e(d_2.b(d_2.d(app.adapter.ContentInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getRelatedLinks());
        }
        if (value.getContentKeywords() instanceof h0_2.c_2) {
            jsonWriter.q0("contentKeywords");
            d_2.e(d_2.b(d_2.d(app.adapter.ContentItemInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getContentKeywords());
        }
        if (value.getSafeForDistribution() instanceof h0_2.c_2) {
            jsonWriter.q0("safeForDistribution");
            d_2.e(d_2.b(d_2.d(app.adapter.ExistsEqFilterInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getSafeForDistribution());
        }
        if (value.getOr() instanceof h0_2.c_2) {
            jsonWriter.q0("or");
            // or also goes back into this adapter, so each entry is a whole filter of this same
            // type.
            d_2.e(d_2.b(d_2.d(app.adapter.ContentInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getOr());
        }
    }
}
