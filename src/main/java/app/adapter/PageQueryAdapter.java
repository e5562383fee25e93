/*
 * Serializes a VacationInput to JSON, writing up to four fields in the order filters, sort,
 * pagination, locale. filters and sort delegate to PageFilterAdapter2 and PageSortAdapter, so one
 * call here drives those adapters' writeValue methods in turn. Reading the type back always
 * throws.
 */
package app.adapter;

import com.apollographql.apollo3.api.Optional;

import app.content.filter.VacationInput;

public final class PageQueryAdapter implements com.apollographql.apollo3.api.Adapter {
    /**
     * Shared singleton with no state; the private constructor keeps it the only instance.
     */
    public static final PageQueryAdapter INSTANCE = new PageQueryAdapter();

    private PageQueryAdapter() {
    }

    @Override
    public void toJson(com.apollographql.apollo3.api.json.JsonWriter writer, com.apollographql.apollo3.api.CustomScalarAdapters customScalarAdapters, Object value) {
        writeValue(writer, customScalarAdapters, (VacationInput) value);
    }

    @Override
    public VacationInput fromJson(com.apollographql.apollo3.api.json.JsonReader reader, com.apollographql.apollo3.api.CustomScalarAdapters customScalarAdapters) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        // Checks both arguments for null, then throws, since this input type is never read back.
        throw new IllegalStateException("Input type used in output position");
    }

    public void writeValue(com.apollographql.apollo3.api.json.JsonWriter writer, com.apollographql.apollo3.api.CustomScalarAdapters customScalarAdapters, VacationInput value) {
        // Like the other adapters, this writes no object braces itself, so the caller must already
        // have opened the JSON object.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        // Each field is written only when its value is an Optional.Present; any other value omits the
        // field.
        if (value.getFilters() instanceof Optional.Present) {
            writer.name("filters");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(PageFilterAdapter2.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getFilters());
        }
        if (value.getSort() instanceof Optional.Present) {
            writer.name("sort");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(PageSortAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getSort());
        }
        if (value.getPagination() instanceof Optional.Present) {
            writer.name("pagination");
            c5.d_2.e(c5.d_2.b(c5.d_2.d(PaginationInputAdapter.INSTANCE, false, 1, null))).toJson(writer, customScalarAdapters, (Optional.Present) value.getPagination());
        }
        if (value.getLocale() instanceof Optional.Present) {
            writer.name("locale");
            // locale uses c5.d_2.i directly rather than a named input adapter, unlike the three
            // fields above.
            c5.d_2.e(c5.d_2.i).toJson(writer, customScalarAdapters, (Optional.Present) value.getLocale());
        }
    }
}
