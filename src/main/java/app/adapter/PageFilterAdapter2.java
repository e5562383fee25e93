package app.adapter;

import apollo.api.execution.h0_2;

import app.content.filter.VacationFilterInput;

/**
 * Writes a VacationFilterInput and never reads one. The constructor is private and the class keeps
 * no state, so all callers share INSTANCE.
 */
public final class PageFilterAdapter2 implements c5.b_2 {
    public static final PageFilterAdapter2 INSTANCE = new PageFilterAdapter2();

    private PageFilterAdapter2() {
    }

    /**
     * The cast throws ClassCastException for any value that is not a VacationFilterInput, so
     * callers must pass that type.
     */
    @Override
    public void toJson(g5.g_2 writer, c5.r_2 customScalarAdapters, Object value) {
        writeValue(writer, customScalarAdapters, (VacationFilterInput) value);
    }

    /**
     * Reading is unsupported: every call ends in IllegalStateException, because this type is only
     * sent, never received.
     */
    @Override
    public VacationFilterInput fromJson(g5.f_2 reader, c5.r_2 customScalarAdapters) {
        lu.Intrinsics.j(reader, "reader");
        lu.Intrinsics.j(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Fields go out in this fixed order. A field is written only when its value is an h0_2.c_2.
     * Any other value leaves out both the name and the value, so the output holds only the fields
     * that were set.
     */
    public void writeValue(g5.g_2 writer, c5.r_2 customScalarAdapters, VacationFilterInput value) {
        lu.Intrinsics.j(writer, "writer");
        lu.Intrinsics.j(customScalarAdapters, "customScalarAdapters");
        lu.Intrinsics.j(value, "value");
        // status goes through EqualityFilterAdapter and id through StringFilterAdapter. The other
        // text fields below use StringFilterAdapter2, so changing one of these adapters affects
        // only its own field.
        if (value.getStatus() instanceof h0_2.c_2) {
            writer.q0("status");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(EqualityFilterAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getStatus());
        }
        if (value.getId() instanceof h0_2.c_2) {
            writer.q0("id");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getId());
        }
        if (value.getCreatedAt() instanceof h0_2.c_2) {
            writer.q0("createdAt");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getCreatedAt());
        }
        if (value.getUpdatedAt() instanceof h0_2.c_2) {
            writer.q0("updatedAt");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getUpdatedAt());
        }
        if (value.getPublishedAt() instanceof h0_2.c_2) {
            writer.q0("publishedAt");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getPublishedAt());
        }
        if (value.getFirstPublishedAt() instanceof h0_2.c_2) {
            writer.q0("firstPublishedAt");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getFirstPublishedAt());
        }
        // publishedVersion is numeric, so it goes through IntFilterAdapter rather than a string
        // filter.
        if (value.getPublishedVersion() instanceof h0_2.c_2) {
            writer.q0("publishedVersion");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(IntFilterAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getPublishedVersion());
        }
        if (value.getContentfulName() instanceof h0_2.c_2) {
            writer.q0("contentfulName");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getContentfulName());
        }
        if (value.getPageType() instanceof h0_2.c_2) {
            writer.q0("pageType");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getPageType());
        }
        if (value.getLocationDisplayName() instanceof h0_2.c_2) {
            writer.q0("locationDisplayName");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getLocationDisplayName());
        }
        if (value.getUrlSlug() instanceof h0_2.c_2) {
            writer.q0("urlSlug");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getUrlSlug());
        }
        if (value.getCountryCode() instanceof h0_2.c_2) {
            writer.q0("countryCode");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getCountryCode());
        }
        if (value.getPlacecode() instanceof h0_2.c_2) {
            writer.q0("placecode");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getPlacecode());
        }
        if (value.getCountryRegion() instanceof h0_2.c_2) {
            writer.q0("countryRegion");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getCountryRegion());
        }
        if (value.getClimateDescription() instanceof h0_2.c_2) {
            writer.q0("climateDescription");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getClimateDescription());
        }
        // heroImage and photoGallery use ExistsInputAdapter. newsArticles takes a nested filter
        // through ContentInputAdapter.
        if (value.getHeroImage() instanceof h0_2.c_2) {
            writer.q0("heroImage");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(ExistsInputAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getHeroImage());
        }
        if (value.getNewsArticles() instanceof h0_2.c_2) {
            writer.q0("newsArticles");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(ContentInputAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getNewsArticles());
        }
        if (value.getPhotoGallery() instanceof h0_2.c_2) {
            writer.q0("photoGallery");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(ExistsInputAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getPhotoGallery());
        }
        if (value.getVideoId() instanceof h0_2.c_2) {
            writer.q0("videoId");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getVideoId());
        }
        // The name written is "or" although the getter is getOrClause, and that name must stay.
        // This field reuses this same adapter, so nested filters recurse as deep as the input
        // nests.
        if (value.getOrClause() instanceof h0_2.c_2) {
            writer.q0("or");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(PageFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getOrClause());
        }
    }
}
