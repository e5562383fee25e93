package app.adapter;

import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.h0_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import lu.s_2;
import app.content.filter.MarketReferenceFilterInput;

/**
 * Writes a MarketReferenceFilterInput. The keys it shares with PageFilterAdapter use the same
 * adapters in the same order. marketUrl and locale take the place of that class's link, ad, image
 * and market fields.
 */
public final class SiteFilterAdapter implements b_2 {
    public static final SiteFilterAdapter INSTANCE = new SiteFilterAdapter();

    private SiteFilterAdapter() {
    }

    // Untyped entry point; delegates to toJson.
    @Override
    public void b(g_2 writer, r_2 customScalarAdapters, Object value) {
        // A value of any other type throws ClassCastException before any output.
        toJson(writer, customScalarAdapters, (MarketReferenceFilterInput) value);
    }

    /**
     * Always throws. PageFilterAdapter also reaches this class through its market field, but only
     * to write.
     */
    @Override
    public MarketReferenceFilterInput a(f_2 reader, r_2 customScalarAdapters) {
        s_2.j(reader, "reader");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Only h0_2.c_2 fields are written. Others are skipped, and key order follows these checks.
     */
    public void toJson(g_2 writer, r_2 customScalarAdapters, MarketReferenceFilterInput value) {
        s_2.j(writer, "writer");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        s_2.j(value, "value");
        if (value.getExists() instanceof h0_2.c_2) {
            writer.q0("exists");
            d_2.e(d_2.l).d(writer, customScalarAdapters, (h0_2.c_2) value.getExists());
        }
        if (value.getStatus() instanceof h0_2.c_2) {
            writer.q0("status");
            d_2.e(d_2.b(d_2.d(EqualityFilterAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getStatus());
        }
        if (value.getId() instanceof h0_2.c_2) {
            writer.q0("id");
            // As in PageFilterAdapter, only id uses StringFilterAdapter. The other text and date
            // fields use StringFilterAdapter2.
            d_2.e(d_2.b(d_2.d(StringFilterAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getId());
        }
        if (value.getCreatedAt() instanceof h0_2.c_2) {
            writer.q0("createdAt");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getCreatedAt());
        }
        if (value.getUpdatedAt() instanceof h0_2.c_2) {
            writer.q0("updatedAt");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getUpdatedAt());
        }
        if (value.getPublishedAt() instanceof h0_2.c_2) {
            writer.q0("publishedAt");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getPublishedAt());
        }
        if (value.getFirstPublishedAt() instanceof h0_2.c_2) {
            writer.q0("firstPublishedAt");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getFirstPublishedAt());
        }
        if (value.getPublishedVersion() instanceof h0_2.c_2) {
            writer.q0("publishedVersion");
            d_2.e(d_2.b(d_2.d(IntFilterAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getPublishedVersion());
        }
        if (value.getName() instanceof h0_2.c_2) {
            writer.q0("name");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getName());
        }
        if (value.getMarketUrl() instanceof h0_2.c_2) {
            writer.q0("marketUrl");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getMarketUrl());
        }
        if (value.getLocale() instanceof h0_2.c_2) {
            writer.q0("locale");
            d_2.e(d_2.b(d_2.d(StringFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getLocale());
        }
        if (value.getOr() instanceof h0_2.c_2) {
            writer.q0("or");
            // Uses INSTANCE recursively, so output nesting matches the input's "or" nesting.
            d_2.e(d_2.b(d_2.d(INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getOr());
        }
    }
}
