package app.adapter;

import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.h0_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import lu.s_2;
import app.content.filter.IntFilterInput;

/**
 * Writes an IntFilterInput. Single values use d_2.k, and in and not_in use d_2.b(d_2.a(d_2.b)).
 * The date and id filters use d_2.i and d_2.a(d_2.a) instead, so copy no key from them without
 * changing its writer.
 */
public final class IntFilterAdapter implements b_2 {
    public static final IntFilterAdapter INSTANCE = new IntFilterAdapter();

    private IntFilterAdapter() {
    }

    // Untyped entry point; delegates to toJson.
    @Override
    public void b(g_2 writer, r_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (IntFilterInput) value);
    }

    /**
     * Always throws, because this input type is only written.
     */
    @Override
    public IntFilterInput a(f_2 reader, r_2 customScalarAdapters) {
        s_2.j(reader, "reader");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * A key appears only when its field is an h0_2.c_2, in the order checked below.
     */
    public void toJson(g_2 writer, r_2 customScalarAdapters, IntFilterInput value) {
        s_2.j(writer, "writer");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        s_2.j(value, "value");
        if (value.getEq() instanceof h0_2.c_2) {
            writer.q0("eq");
            d_2.e(d_2.k).d(writer, customScalarAdapters, (h0_2.c_2) value.getEq());
        }
        if (value.getNotEq() instanceof h0_2.c_2) {
            writer.q0("not_eq");
            d_2.e(d_2.k).d(writer, customScalarAdapters, (h0_2.c_2) value.getNotEq());
        }
        if (value.getLt() instanceof h0_2.c_2) {
            writer.q0("lt");
            d_2.e(d_2.k).d(writer, customScalarAdapters, (h0_2.c_2) value.getLt());
        }
        if (value.getLte() instanceof h0_2.c_2) {
            writer.q0("lte");
            d_2.e(d_2.k).d(writer, customScalarAdapters, (h0_2.c_2) value.getLte());
        }
        if (value.getGt() instanceof h0_2.c_2) {
            writer.q0("gt");
            d_2.e(d_2.k).d(writer, customScalarAdapters, (h0_2.c_2) value.getGt());
        }
        if (value.getGte() instanceof h0_2.c_2) {
            writer.q0("gte");
            d_2.e(d_2.k).d(writer, customScalarAdapters, (h0_2.c_2) value.getGte());
        }
        if (value.getIn() instanceof h0_2.c_2) {
            writer.q0("in");
            // The list keys take a different writer chain than the single-value keys above.
            d_2.e(d_2.b(d_2.a(d_2.b))).d(writer, customScalarAdapters, (h0_2.c_2) value.getIn());
        }
        if (value.getNotIn() instanceof h0_2.c_2) {
            writer.q0("not_in");
            d_2.e(d_2.b(d_2.a(d_2.b))).d(writer, customScalarAdapters, (h0_2.c_2) value.getNotIn());
        }
        if (value.getExists() instanceof h0_2.c_2) {
            writer.q0("exists");
            d_2.e(d_2.l).d(writer, customScalarAdapters, (h0_2.c_2) value.getExists());
        }
    }
}
