package app.adapter;

import apollo.api.execution.h0_2;

import app.content.filter.VacationSortInput;

/**
 * Writes a VacationSortInput and never reads one. Every set field's value goes through
 * ValueScalarAdapter, and all callers share the single INSTANCE.
 */
public final class PageSortAdapter implements c5.b_2 {
    public static final PageSortAdapter INSTANCE = new PageSortAdapter();

    private PageSortAdapter() {
    }

    @Override
    public void toJson(g5.g_2 writer, c5.r_2 customScalarAdapters, Object value) {
        writeValue(writer, customScalarAdapters, (VacationSortInput) value);
    }

    /**
     * Always throws IllegalStateException, because sort input is never read back.
     */
    @Override
    public VacationSortInput fromJson(g5.f_2 reader, c5.r_2 customScalarAdapters) {
        lu.Intrinsics.j(reader, "reader");
        lu.Intrinsics.j(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * These are the page filter's fields in the same order, minus heroImage, newsArticles,
     * photoGallery and or. A field is written only when its value is an h0_2.c_2, so a sort with
     * nothing set writes no fields.
     */
    public void writeValue(g5.g_2 writer, c5.r_2 customScalarAdapters, VacationSortInput value) {
        lu.Intrinsics.j(writer, "writer");
        lu.Intrinsics.j(customScalarAdapters, "customScalarAdapters");
        lu.Intrinsics.j(value, "value");
        // Every field shares one chain: c5.d_2.b over ValueScalarAdapter, without the c5.d_2.d
        // step the filter adapter uses. A field that needs another value type must get its own
        // chain.
        if (value.getId() instanceof h0_2.c_2) {
            writer.q0("id");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getId());
        }
        if (value.getCreatedAt() instanceof h0_2.c_2) {
            writer.q0("createdAt");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getCreatedAt());
        }
        if (value.getUpdatedAt() instanceof h0_2.c_2) {
            writer.q0("updatedAt");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getUpdatedAt());
        }
        if (value.getPublishedAt() instanceof h0_2.c_2) {
            writer.q0("publishedAt");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getPublishedAt());
        }
        if (value.getFirstPublishedAt() instanceof h0_2.c_2) {
            writer.q0("firstPublishedAt");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getFirstPublishedAt());
        }
        if (value.getPublishedVersion() instanceof h0_2.c_2) {
            writer.q0("publishedVersion");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getPublishedVersion());
        }
        if (value.getContentfulName() instanceof h0_2.c_2) {
            writer.q0("contentfulName");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getContentfulName());
        }
        if (value.getPageType() instanceof h0_2.c_2) {
            writer.q0("pageType");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getPageType());
        }
        if (value.getLocationDisplayName() instanceof h0_2.c_2) {
            writer.q0("locationDisplayName");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getLocationDisplayName());
        }
        if (value.getUrlSlug() instanceof h0_2.c_2) {
            writer.q0("urlSlug");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getUrlSlug());
        }
        if (value.getCountryCode() instanceof h0_2.c_2) {
            writer.q0("countryCode");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getCountryCode());
        }
        if (value.getPlacecode() instanceof h0_2.c_2) {
            writer.q0("placecode");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getPlacecode());
        }
        if (value.getCountryRegion() instanceof h0_2.c_2) {
            writer.q0("countryRegion");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getCountryRegion());
        }
        if (value.getClimateDescription() instanceof h0_2.c_2) {
            writer.q0("climateDescription");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getClimateDescription());
        }
        if (value.getVideoId() instanceof h0_2.c_2) {
            writer.q0("videoId");
            c5.d_2.e(c5.d_2.b(ValueScalarAdapter.INSTANCE)).d(writer, customScalarAdapters, (h0_2.c_2) value.getVideoId());
        }
    }
}
