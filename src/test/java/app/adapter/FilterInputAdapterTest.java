/*
 * Writes a StringFilterInput through StringFilterAdapter2 into a MapJsonWriter and compares the
 * resulting map. This checks that Absent operators are left out and that Present ones keep their
 * values under their wire names.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import app.content.filter.StringFilterInput;

import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.json.MapJsonWriter;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class FilterInputAdapterTest {

    @Test
    public void onlyPresentOperatorsAreWrittenUnderTheirWireNames() throws Exception {
        // The constructor arguments are positional; the expected map shows which slots carry eq,
        // not_contains, in and exists.
        StringFilterInput input = new StringFilterInput(new Optional.Present<>("rain"), Optional.Absent.INSTANCE,
                Optional.Absent.INSTANCE, new Optional.Present<>("snow"), new Optional.Present<>(Arrays.asList("a", "b")),
                Optional.Absent.INSTANCE, new Optional.Present<>(true));
        MapJsonWriter writer = new MapJsonWriter();
        // writeFields writes only the fields, so the test opens and closes the enclosing object
        // itself.
        writer.beginObject();
        StringFilterAdapter2.INSTANCE.writeFields(writer, CustomScalarAdapters.Empty, input);
        writer.endObject();

        Map<String, Object> expected = new LinkedHashMap<>();
        expected.put("eq", "rain");
        expected.put("not_contains", "snow");
        expected.put("in", Arrays.asList("a", "b"));
        expected.put("exists", true);
        assertEquals(expected, writer.root());
    }
}
