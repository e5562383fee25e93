package app.adapter;

import app.content.filter.SortDirection;
import apollo.api.execution.b_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for scalar values of type [app.content.filter.SortDirection]
 */
public final class ValueScalarAdapter implements b_2 {
  public static final ValueScalarAdapter INSTANCE = new ValueScalarAdapter();

    private ValueScalarAdapter() {
    }

    @Override
    public void b(g_2 jsonWriter, r_2 customScalarAdapters, Object obj) {
        writeValue(jsonWriter, customScalarAdapters, (SortDirection) obj);

    }

    @Override
    public SortDirection a(f_2 jsonReader, r_2 customScalarAdapters) {
        // A null string stops here with an exception. Turning the text into a SortDirection is
        // left to fromRawValue.
        String s = jsonReader.nextString();
        Intrinsics.checkNotNull(s);
        return SortDirection.Companion.fromRawValue(s);
    }

    public void writeValue(g_2 jsonWriter, r_2 customScalarAdapters, SortDirection value) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // The read path maps text through fromRawValue. A value only round-trips if getValue()
        // yields text that fromRawValue maps back to the same constant.
        jsonWriter.G0(value.getValue());
    }
}
