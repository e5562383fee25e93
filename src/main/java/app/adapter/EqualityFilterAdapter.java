package app.adapter;

import app.content.filter.StatusFilterInput;
import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.h0_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for [app.content.filter.StatusFilterInput]
 */
public final class EqualityFilterAdapter implements b_2 {
  public static final EqualityFilterAdapter INSTANCE = new EqualityFilterAdapter();

    private EqualityFilterAdapter() {
    }

    @Override
    public void b(g_2 jsonWriter, r_2 customScalarAdapters, Object obj) {
        writeFields(jsonWriter, customScalarAdapters, (StatusFilterInput) obj);

    }

    @Override
    public StatusFilterInput a(f_2 jsonReader, r_2 customScalarAdapters) {
        // Status filter input is only ever written, so reading it always throws.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Both keys carry a ContentStatus written by TextScalarAdapter. The key on the wire is the
     * snake_case string passed here (not_eq), not the camelCase getter name.
     */
    public void writeFields(g_2 jsonWriter, r_2 customScalarAdapters, StatusFilterInput value) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.getEq() instanceof h0_2.c_2) {
            jsonWriter.q0("eq");
            d_2.e(d_2.b(app.adapter.TextScalarAdapter.INSTANCE)).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getEq());
        }
        if (value.getNotEq() instanceof h0_2.c_2) {
            jsonWriter.q0("not_eq");
            d_2.e(d_2.b(app.adapter.TextScalarAdapter.INSTANCE)).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getNotEq());
        }
    }
}
