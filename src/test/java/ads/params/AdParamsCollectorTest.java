/*
 * Checks that AdParamsCollector turns registered sources, request options and fixed pairs into the
 * final map of ad params, and that a nested bundle becomes one URL-encoded value. Each source
 * answers synchronously, so resolve can read the callback's result as soon as the call returns.
 */
package ads.params;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class AdParamsCollectorTest {

    /** A source that writes its values at once, as the registered providers do after their work. */
    private static ParamWriter source(final String key, final Object value) {
        return new NamedAdParams() {
            @Override
            public void write(Map options, AdParamsCallback callback) {
                PrefixedParams params = new PrefixedParams(prefix);
                params.put(key, value);
                callback.onResult(prefix, params);
            }
        };
    }

    private static Map resolve(AdParamsCollector collector, Map options, ParamHolder holder) {
        // A one-element array, because the lambda can only write into an effectively final local.
        // The collector answers inside resolve here, so result[0] is set before it is returned.
        final Map[] result = new Map[1];
        collector.resolve(options, holder, (key, params) -> result[0] = new HashMap(params.getValues()));
        return result[0];
    }

    @Test
    public void mapsSourceValuesOptionsAndAssignedValuesToAdParamNames() {
        // Each mapper entry names a source value as Source.Key, or an option by its name, and
        // renames it to an ad param. For example, SystemData.Hour from the registered source
        // becomes current_hour=7.
        ParamContainer mapper = new MapperImpl()
                .add("SystemData.Hour", "current_hour")
                .add("AdsProduct", "product")
                .add("HomeLocation.PlaceCode", "homecity");
        // The assigner adds a fixed pair with the value first and the name second, so
        // androidnewapp gets 3 whatever the sources return.
        ParamSection assigner = new PairListBuilder().addParam("3", "androidnewapp");
        AdParamsCollector collector = new AdParamsCollector()
                .register("SystemData", source("Hour", "7"));
        Map options = new HashMap();
        options.put("AdsProduct", "overview");

        Map params = resolve(collector, options, new ParamBundle(mapper, assigner, new SettingsEntryList()));

        Map expected = new HashMap();
        expected.put("current_hour", "7");
        expected.put("product", "overview");
        // No source registered under HomeLocation: its param is sent empty instead of holding the request.
        expected.put("homecity", null);
        expected.put("androidnewapp", "3");
        assertEquals(expected, params);
    }

    @Test
    public void nestedSetBecomesOneEncodedQueryValue() {
        ParamBundle nested = new ParamBundle(new MapperImpl().add("SystemData.Hour", "h"),
                new PairListBuilder(), new SettingsEntryList());
        // The nested bundle maps SystemData.Hour to h. Its resolved pair h=7 is URL-encoded into
        // the single cust_params value, so the = becomes %3D.
        ParamPlan plan = new SettingsEntryList().addBundle(nested, "cust_params");
        AdParamsCollector collector = new AdParamsCollector()
                .register("SystemData", source("Hour", "7"));

        // Null options are passed here because no mapping in this bundle reads an option.
        Map params = resolve(collector, null,
                new ParamBundle(new MapperImpl(), new PairListBuilder(), plan));

        assertEquals("h%3D7", params.get("cust_params"));
    }
}
