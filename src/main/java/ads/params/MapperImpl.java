package ads.params;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A ParamContainer filled from "Group.Param" to "name" entries. A source path without a dot is a
 * group of its own whose one param has the same name ("AdsProduct").
 */
public class MapperImpl implements ParamContainer {
    private final Map<String, ParamsBuilder> groups = new LinkedHashMap<>();

    public MapperImpl() {
    }

    @Override
    public MapperImpl add(String from, String to) {
        int dot = from.indexOf('.');
        String group = dot < 0 ? from : from.substring(0, dot);
        String param = dot < 0 ? from : from.substring(dot + 1);
        ParamsBuilder builder = groups.get(group);
        if (builder == null) {
            builder = new ParamsBuilder(group);
            groups.put(group, builder);
        }
        builder.put(param, to);
        return this;
    }

    @Override
    public Collection allParams() {
        List names = new ArrayList();
        for (ParamsBuilder builder : groups.values()) {
            names.addAll(builder.getValues());
        }
        return names;
    }

    @Override
    public List groupNames() {
        return new ArrayList(groups.keySet());
    }

    @Override
    public ParamsBuilder group(String name) {
        return groups.get(name);
    }
}
