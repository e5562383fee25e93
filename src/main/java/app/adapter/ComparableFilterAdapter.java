package app.adapter;

import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.h0_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import lu.s_2;
import app.content.filter.DateFilterInput;

/**
 * Writes a DateFilterInput. eq through gte all use d_2.i. in and not_in use the longer
 * d_2.b(d_2.a(d_2.a)) chain.
 */
public final class ComparableFilterAdapter implements b_2 {
    public static final ComparableFilterAdapter INSTANCE = new ComparableFilterAdapter();

    private ComparableFilterAdapter() {
    }

    // Untyped entry point; delegates to toJson.
    @Override
    public void b(g_2 writer, r_2 customScalarAdapters, Object value) {
        toJson(writer, customScalarAdapters, (DateFilterInput) value);
    }

    /**
     * Always throws, because this input type is only ever written.
     */
    @Override
    public DateFilterInput a(f_2 reader, r_2 customScalarAdapters) {
        s_2.j(reader, "reader");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    /**
     * A key is written only when its field is an h0_2.c_2, and keys follow the order of these
     * checks.
     */
    public void toJson(g_2 writer, r_2 customScalarAdapters, DateFilterInput value) {
        s_2.j(writer, "writer");
        s_2.j(customScalarAdapters, "customScalarAdapters");
        s_2.j(value, "value");
        if (value.getEq() instanceof h0_2.c_2) {
            writer.q0("eq");
            d_2.e(d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getEq());
        }
        if (value.getNotEq() instanceof h0_2.c_2) {
            // The written key is the literal "not_eq", not the Java getter name. The same holds
            // for "not_in" below.
            writer.q0("not_eq");
            d_2.e(d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getNotEq());
        }
        if (value.getLt() instanceof h0_2.c_2) {
            writer.q0("lt");
            d_2.e(d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getLt());
        }
        if (value.getLte() instanceof h0_2.c_2) {
            writer.q0("lte");
            d_2.e(d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getLte());
        }
        if (value.getGt() instanceof h0_2.c_2) {
            writer.q0("gt");
            d_2.e(d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getGt());
        }
        if (value.getGte() instanceof h0_2.c_2) {
            writer.q0("gte");
            d_2.e(d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getGte());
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
