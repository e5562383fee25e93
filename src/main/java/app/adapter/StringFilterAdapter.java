package app.adapter;

import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.h0_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import lu.s_2;
import app.content.filter.IdFilterInput;

/**
 * Writes an IdFilterInput. It has no lt, lte, gt or gte keys, but it adds contains and
 * not_contains. Every single-value key uses d_2.i.
 */
public final class StringFilterAdapter implements b_2 {
    public static final StringFilterAdapter INSTANCE = new StringFilterAdapter();

    private StringFilterAdapter() {
    }

    // Untyped entry point; delegates to toJson.
    @Override
    public void b(g_2 writer, r_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (IdFilterInput) value);
    }

    /**
     * Always throws, because this input type is only written.
     */
    @Override
    public IdFilterInput a(f_2 reader, r_2 customScalarAdapters) {
        s_2.j(reader, "reader");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * Fields that are not h0_2.c_2 are left out, so an empty filter writes no keys.
     */
    public void toJson(g_2 writer, r_2 customScalarAdapters, IdFilterInput value) {
        s_2.j(writer, "writer");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        s_2.j(value, "value");
        if (value.getEq() instanceof h0_2.c_2) {
            writer.q0("eq");
            d_2.e(d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getEq());
        }
        if (value.getNotEq() instanceof h0_2.c_2) {
            writer.q0("not_eq");
            d_2.e(d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getNotEq());
        }
        if (value.getContains() instanceof h0_2.c_2) {
            writer.q0("contains");
            d_2.e(d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getContains());
        }
        if (value.getNotContains() instanceof h0_2.c_2) {
            // The key literal is snake_case and differs from the getter name.
            writer.q0("not_contains");
            d_2.e(d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getNotContains());
        }
        if (value.getIn() instanceof h0_2.c_2) {
            writer.q0("in");
            d_2.e(d_2.b(d_2.a(d_2.a))).d(writer, customScalarAdapters, (h0_2.c_2) value.getIn());
        }
        if (value.getNotIn() instanceof h0_2.c_2) {
            writer.q0("not_in");
            d_2.e(d_2.b(d_2.a(d_2.a))).d(writer, customScalarAdapters, (h0_2.c_2) value.getNotIn());
        }
        if (value.getExists() instanceof h0_2.c_2) {
            writer.q0("exists");
            d_2.e(d_2.l).d(writer, customScalarAdapters, (h0_2.c_2) value.getExists());
        }
    }
}
