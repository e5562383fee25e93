package app.adapter;

import app.content.filter.ContentStatus;
import apollo.api.execution.b_2;
import apollo.api.execution.r_2;
import g5.f_2;
import g5.g_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A type adapter for scalar values of type [app.content.filter.ContentStatus]
 */
public final class TextScalarAdapter implements b_2 {
  public static final TextScalarAdapter INSTANCE = new TextScalarAdapter();

    private TextScalarAdapter() {
    }

    @Override
    public void b(g_2 jsonWriter, r_2 customScalarAdapters, Object obj) {
        writeValue(jsonWriter, customScalarAdapters, (ContentStatus) obj);

    }

    @Override
    public ContentStatus a(f_2 jsonReader, r_2 customScalarAdapters) {
        // A null string stops here with an exception. Mapping the text to a ContentStatus is left
        // to fromRawValue.
        String s = jsonReader.nextString();
        Intrinsics.checkNotNull(s);
        return ContentStatus.Companion.fromRawValue(s);
    }

    public void writeValue(g_2 jsonWriter, r_2 customScalarAdapters, ContentStatus value) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        Intrinsics.checkNotNullParameter(value, "value");
        // Writes getRawValue(). A value round-trips only if fromRawValue maps that text back to
        // the same constant.
        jsonWriter.G0(value.getRawValue());
    }
}
