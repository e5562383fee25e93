package app.adapter;

import app.content.filter.StringFilterInput;
import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.h0_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for [app.content.filter.StringFilterInput]
 */
public final class StringFilterAdapter2 implements b_2 {
  public static final StringFilterAdapter2 INSTANCE = new StringFilterAdapter2();

    private StringFilterAdapter2() {
    }

    @Override
    public void b(g_2 jsonWriter, r_2 customScalarAdapters, Object obj) {
        writeFields(jsonWriter, customScalarAdapters, (StringFilterInput) obj);

    }

    @Override
    public StringFilterInput a(f_2 jsonReader, r_2 customScalarAdapters) {
        // String filter input is only ever written, so reading it always throws.
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Each operator is written only when its holder is an h0_2.c_2. Wire keys are the snake_case
     * strings given here (not_eq, not_contains, not_in), which differ from the getter names.
     */
    public void writeFields(g_2 jsonWriter, r_2 customScalarAdapters, StringFilterInput value) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        if (value.getEq() instanceof h0_2.c_2) {
            jsonWriter.q0("eq");
            // eq, not_eq, contains and not_contains each carry a single value through d_2.i.
            d_2.e(d_2.i).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getEq());
        }
        if (value.getNotEq() instanceof h0_2.c_2) {
            jsonWriter.q0("not_eq");
            d_2.e(d_2.i).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getNotEq());
        }
        if (value.getContains() instanceof h0_2.c_2) {
            jsonWriter.q0("contains");
            d_2.e(d_2.i).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getContains());
        }
        if (value.getNotContains() instanceof h0_2.c_2) {
            jsonWriter.q0("not_contains");
            d_2.e(d_2.i).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getNotContains());
        }
        if (value.getIn() instanceof h0_2.c_2) {
            jsonWriter.q0("in");
            // in and not_in carry a list, built through a different chain from the single-value
            // operators above. Sending a single value here would not match that shape.
            d_2.e(d_2.b(d_2.a(d_2.a))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getIn());
        }
        if (value.getNotIn() instanceof h0_2.c_2) {
            jsonWriter.q0("not_in");
            d_2.e(d_2.b(d_2.a(d_2.a))).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getNotIn());
        }
        if (value.getExists() instanceof h0_2.c_2) {
            jsonWriter.q0("exists");
            // exists uses d_2.l, the same adapter as the exists field on the reference filters.
            d_2.e(d_2.l).d(jsonWriter, customScalarAdapters, (h0_2.c_2)value.getExists());
        }
    }
}
