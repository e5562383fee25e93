package app.adapter;

import app.content.filter.SponsorReferenceFilterInput;
import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.h0_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for [app.content.filter.SponsorReferenceFilterInput]
 */
public final class SponsorInputAdapter implements b_2 {
  /**
   * The only instance. It is stateless, so the nested or entries below share it.
   */
  public static final SponsorInputAdapter INSTANCE = new SponsorInputAdapter();

    private SponsorInputAdapter() {
    }

    @Override
    public void b(g_2 jsonWriter, r_2 customScalarAdapters, Object obj) {
        writeFields(jsonWriter, customScalarAdapters, (SponsorReferenceFilterInput) obj);

    }

    @Override
    public SponsorReferenceFilterInput a(f_2 jsonReader, r_2 customScalarAdapters) {
        // Sponsor filter input is only ever written, so reading it always throws.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Writes only the fields whose holder is an h0_2.c_2, in the order below. The first eight keys
     * match those of ContentInputAdapter and use the same per-field adapters.
     */
    public void writeFields(g_2 jsonWriter, r_2 customScalarAdapters, SponsorReferenceFilterInput value) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.getExists() instanceof h0_2.c_2) {
            jsonWriter.q0("exists");
            d_2.e(d_2.l).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getExists());
        }
        if (value.getStatus() instanceof h0_2.c_2) {
            jsonWriter.q0("status");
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
        if (value.getAdTag() instanceof h0_2.c_2) {
            jsonWriter.q0("adTag");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getAdTag());
        }
        if (value.getImage() instanceof h0_2.c_2) {
            jsonWriter.q0("image");
            // image uses ExistsInputAdapter, the same adapter as thumbnail in ContentInputAdapter.
            d_2.e(d_2.b(d_2.d(app.adapter.ExistsInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getImage());
        }
        if (value.getLinkText() instanceof h0_2.c_2) {
            jsonWriter.q0("linkText");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getLinkText());
        }
        if (value.getLinkUrl() instanceof h0_2.c_2) {
            jsonWriter.q0("linkUrl");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getLinkUrl());
        }
        if (value.getLinkTrackingText() instanceof h0_2.c_2) {
            jsonWriter.q0("linkTrackingText");
            d_2.e(d_2.b(d_2.d(app.adapter.StringFilterAdapter2.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getLinkTrackingText());
        }
        if (value.getMarket() instanceof h0_2.c_2) {
            jsonWriter.q0("market");
            d_2.e(d_2.b(d_2.d(app.adapter.SiteFilterAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getMarket());
        }
        if (value.getOr() instanceof h0_2.c_2) {
            jsonWriter.q0("or");
            // or goes back into this adapter, so each entry is a whole sponsor filter and may nest
            // further or entries.
            d_2.e(d_2.b(d_2.d(app.adapter.SponsorInputAdapter.INSTANCE, false, 1, null))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getOr());
        }
    }
}
