package app.adapter;

import apollo.api.execution.h0_2;

import app.content.filter.VacationInput;

/**
 * Writes a VacationInput holding filters, sort, pagination and locale, and never reads one. All
 * callers share the single INSTANCE.
 */
public final class PageQueryAdapter implements c5.b_2 {
    public static final PageQueryAdapter INSTANCE = new PageQueryAdapter();

    private PageQueryAdapter() {
    }

    @Override
    public void toJson(g5.g_2 writer, c5.r_2 customScalarAdapters, Object value) {
        writeValue(writer, customScalarAdapters, (VacationInput) value);
    }

    /**
     * Always throws IllegalStateException, because this input is never read back.
     */
    @Override
    public VacationInput fromJson(g5.f_2 reader, c5.r_2 customScalarAdapters) {
        lu.Intrinsics.j(reader, "reader");
        lu.Intrinsics.j(customScalarAdapters, "customScalarAdapters");
        throw new IllegalStateException("Input type used in output position");
    }

    public void writeValue(g5.g_2 writer, c5.r_2 customScalarAdapters, VacationInput value) {
        lu.Intrinsics.j(writer, "writer");
        lu.Intrinsics.j(customScalarAdapters, "customScalarAdapters");
        lu.Intrinsics.j(value, "value");
        // Each field is written only when its value is an h0_2.c_2; any other value omits the
        // field.
        if (value.getFilters() instanceof h0_2.c_2) {
            writer.q0("filters");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(PageFilterAdapter2.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getFilters());
        }
        if (value.getSort() instanceof h0_2.c_2) {
            writer.q0("sort");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(PageSortAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getSort());
        }
        if (value.getPagination() instanceof h0_2.c_2) {
            writer.q0("pagination");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(PaginationInputAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getPagination());
        }
        // locale goes straight through c5.d_2.i instead of a nested object adapter like the three
        // fields above.
        if (value.getLocale() instanceof h0_2.c_2) {
            writer.q0("locale");
            c5.d_2.e(c5.d_2.i).d(writer, customScalarAdapters, (h0_2.c_2) value.getLocale());
        }
    }
}
