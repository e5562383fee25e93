package app.graphql.adapter;

import kotlin.jvm.internal.Intrinsics;

import apollo.api.execution.b_2;
import apollo.api.execution.d_2;
import apollo.api.execution.h0_2;
import apollo.api.execution.r_2;

import g5.f_2;
import g5.g_2;

import app.vacation4.GetVacationListQuery;

import app.adapter.PageQueryAdapter;

public final class InputAdapter implements b_2 {

    public static final InputAdapter INSTANCE = new InputAdapter();

    private InputAdapter() {}

    @Override
    public void b(g_2 writer, r_2 customScalarAdapters, Object value) {
        writeInput(writer, customScalarAdapters, (GetVacationListQuery) value);
    }

    @Override
    public GetVacationListQuery a(f_2 reader, r_2 customScalarAdapters) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // This adapter only writes; reading always throws.
        throw new IllegalStateException("Input type used in output position");
    }

    public void writeInput(g_2 writer, r_2 customScalarAdapters, GetVacationListQuery value) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // input is written only when it is an h0_2.c_2. Otherwise the "input" name is left out
        // entirely, not written as null.
        if (value.getInput() instanceof h0_2.c_2) {
            writer.q0("input");
            d_2.e(d_2.b(d_2.d(PageQueryAdapter.INSTANCE, false, 1, null))).d(writer, customScalarAdapters, (h0_2.c_2) value.getInput());
        }
    }
}
