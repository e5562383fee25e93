/*
 * Resolves a ParamHolder into one flat ParamsMap and hands it to an AdParamsCallback once every
 * expected key is present. Named ParamWriter sources are registered by prefix. resolve copies
 * fixed section pairs directly, takes group values from the options when they are supplied and
 * otherwise asks the registered source, and resolves each nested bundle recursively into a
 * percent-encoded query string stored under the bundle's key. Completion is judged by comparing
 * the result's keys with the container's allParams plus the bundle keys, so each asynchronous
 * answer re-runs that check.
 */
package ads.params;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.time.StringUtils2;

/**
 * Collects ad params from the registered sources.
 */
public class AdParamsCollector {
    /**
     * Registered ParamWriter sources, keyed by the prefix given to register; requestSource looks
     * them up by group name.
     */
    private Map providers = new HashMap();

    /**
     * Checks if existingKeys contains all of the given keys.
     */
    private boolean containsAll(Collection keys, Collection existingKeys) {
        for (String key : (Collection<String>) keys) {
            if (!existingKeys.contains(key)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Keys stored with a null value still count here, since only the key set is checked.
     */
    private boolean containsAllKeys(Collection keys, ParamSource paramSource) {
        Collection existingKeys = paramSource.getValues().keySet();
        return containsAll(keys, existingKeys);
    }

    /**
     * Joins the non-null entries as key%3Dvalue separated by %26, the percent-encoded forms of '='
     * and '&'; for example {a:1, b:null} gives "a%3D1". Order follows the source map's iteration,
     * and a null source gives "".
     */
    private String buildQueryString(ParamSource paramSource) {
        if (paramSource == null) {
            return "";
        }
        List pairs = new ArrayList();
        Set<Map.Entry<String, Object>> entries = paramSource.getValues().entrySet();

        for (Map.Entry<String, Object> entri : entries) {
            String key = entri.getKey();

            String value;
            if (entri.getValue() == null) {
                value = "";
            } else {
                value = entri.getValue().toString();
            }
            // Entries whose value is null are left out of the string entirely.
            if (entri.getValue() != null) {
                pairs.add(key + "%3D" + value);
            }
        }

        return StringUtils2.join(pairs.toArray(), "%26");
    }

    /**
     * Bundle keys become result keys once their nested query string arrives, so they belong to the
     * expected set; a null or empty bundle list adds nothing.
     */
    private Collection collectFieldNames(ParamPlan paramPlan) {
        Collection keys = new ArrayList();
        List entries = paramPlan.getBundles();

        if (entries != null && !entries.isEmpty()) {
            for (SettingsEntry settingsEntry : (List<SettingsEntry>) entries) {
                keys.add(settingsEntry.getKey());
            }
        }

        return keys;
    }

    private Collection getKeys(ParamContainer paramAdapter)
    {
        return paramAdapter.allParams();
    }

    /**
     * The expected key set is the container's allParams with the bundle keys appended; addAll
     * writes into the collection that allParams returned.
     */
    private Collection collectKeys(ParamHolder paramHolder) {
        ParamContainer paramAdapter = paramHolder.getContainer();
        ParamPlan paramPlan = paramHolder.getPlan();
        Collection keysFromParams = getKeys(paramAdapter);

        Collection keysFromFields = collectFieldNames(paramPlan);

        keysFromParams.addAll(keysFromFields);
        return keysFromParams;
    }

    /**
     * @param resHandler handles the result
     */
    private void notifyIfComplete(ParamSource paramSource, Collection keys,
                                  AdParamsCallback resHandler) {

        // Fires with a null key; nothing happens while any expected key is still missing.
        if (containsAllKeys(keys, paramSource)) {
            resHandler.onResult(null, paramSource);
        }
    }

    /**
     * Request a parameters source by its registered name
     *
     * @param sourceName The name of the parameter source
     * @param options    Options provided to the parameter source.
     * @param callback   Will be executed when the encapsulated ad params source is available.
     *                   If no source is registered under the name, it receives null params.
     */
    public void requestSource(final String sourceName, Map options,
                              final AdParamsCallback callback) {

        // A registered writer answers through the callback itself, which is asynchronous for
        // AdParamsProvider sources.
        if (providers.containsKey(sourceName)) {
            ParamWriter paramSource = (ParamWriter) providers.get(sourceName);
            paramSource.write(options, callback);
        } else {
            // An unknown name is answered at once with null params, so resolve still fills that
            // group's keys with null and can complete.
            callback.onResult(sourceName, null);
        }
    }

    /**
     * Resolve the value of all parameters in a query
     */
    public void resolve(Map options, ParamHolder paramHolder,
                        AdParamsCallback callback) {
        // Shared by every handler below; each asynchronous answer adds its keys to it and then
        // rechecks completion.
        final ParamsMap result = new ParamsMap();
        // Stays false only when there are no bundles and every group was supplied through the
        // options; in that case the completion check runs once, synchronously, at the end.
        boolean isAsync = false;
        final ParamContainer paramAdapter = paramHolder.getContainer();
        List<String> groups = paramAdapter.groupNames();
        // Lets callers pass null while the containsKey lookups below still work.
        if (options == null) {
            options = new HashMap();
        }

        // Build all parameters/primitive fields
        for (NameValuePair settingsParam : (List<NameValuePair>) paramHolder.getSection().getEntries()) {
            // Each pair's value becomes the result key and its key becomes the stored value.
            result.put(settingsParam.getValue(), settingsParam.getKey());
        }

        // Build all parameterized fields
        for (SettingsEntry entry : (List<SettingsEntry>) paramHolder.getPlan().getBundles()) {

            isAsync = true;
            // The nested holder is resolved with the same options, and its flattened values are
            // stored under this bundle's key.
            resolve(options, entry.getSettings(), new SingleShotHandler() {
                private String key;

                {
                    // Set in the initializer so that each handler keeps the key of the bundle that
                    // created it.
                    key = entry.getKey();
                }

                @Override
                public void process(String sourceName, ParamSource paramSource) {
                    result.put(key, buildQueryString(paramSource));
                    notifyIfComplete(result, collectKeys(paramHolder), callback);
                }
            });
        }

        for (String group : (List<String>) groups) {
            // Values supplied through the options are used directly

            if (options.containsKey(group)) {
                // The group's builder maps the group name itself to the result key that receives
                // the option's value.
                result.put(paramAdapter.group(group).get(group), options.get(group));

            } else {
                isAsync = true;
                // The answer arrives with the writer's prefix as sourceName, which equals the
                // group name because register stores each writer under the prefix it sets.
                requestSource(group, options, new SingleShotHandler() {
                    @Override
                    public void process(String sourceName, ParamSource paramSource) {

                        ParamsBuilder paramsBuilder = paramAdapter.group(sourceName);

                        for (String paramName : (List<String>) paramsBuilder.getKeys()) {

                            Object value = null;

                            // A missing source, as from requestSource for an unknown name, puts
                            // null for each of the group's params; those keys still count towards
                            // completion.
                            if (paramSource != null) {
                                value = paramSource.get(paramName);
                            }
                            // Each builder entry maps a source param name to the result key it is
                            // stored under.
                            result.put(paramsBuilder.get(paramName), value);
                        }

                        notifyIfComplete(result, collectKeys(paramHolder), callback);
                    }
                });
            }
        }

        if (!isAsync) {
            // All values are available without waiting for any source
            notifyIfComplete(result, collectKeys(paramHolder), callback);
        }
    }


    /**
     * Sets the writer's prefix before storing it, so its callbacks report the same name that
     * resolve requests it by; a second registration under the same prefix replaces the first.
     */
    public AdParamsCollector register(String prefix, ParamWriter paramSource) {
        paramSource.setPrefix(prefix);
        providers.put(prefix, paramSource);
        return this;
    }
}
