package app.adapter;

import app.content.filter.PaginationInput;
import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.h0_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for [app.content.filter.PaginationInput]
 */
public final class PaginationInputAdapter implements b_2 {
  public static final PaginationInputAdapter INSTANCE = new PaginationInputAdapter();

    private PaginationInputAdapter() {
    }

    @Override
    public void b(g_2 jsonWriter, r_2 customScalarAdapters, Object obj) {
        writeFields(jsonWriter, customScalarAdapters, (PaginationInput) obj);

    }

    @Override
    public PaginationInput a(f_2 jsonReader, r_2 customScalarAdapters) {
        // Pagination input is only ever written, so reading it always throws.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * offset and limit are written only when their holder is an h0_2.c_2. An unset one is left out
     * rather than sent as null. Both fields use the same d_2.k adapter.
     */
    public void writeFields(g_2 jsonWriter, r_2 customScalarAdapters, PaginationInput value) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.getOffset() instanceof h0_2.c_2) {
            jsonWriter.q0("offset");
            d_2.e(d_2.k).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getOffset());
        }
        if (value.getLimit() instanceof h0_2.c_2) {
            jsonWriter.q0("limit");
            d_2.e(d_2.k).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getLimit());
        }
    }
}
