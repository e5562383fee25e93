/*
 * Gathers the resource ids of the remote-config override screen as static constants. Each constant
 * copies an R.id value, so code can refer to these views by short names.
 */
package resources;

import com.rensavel.WeatherEyeAndroid.R;

/**
 * View ids of the remote-config override screen (res/layout/activity_remote_config_override.xml and
 * its two list rows).
 */
public abstract class ViewIds {
    public static final int recyclerView = R.id.remote_config_recycler_view;
    public static final int backButton = R.id.remote_config_back_button;
    public static final int configOverrideCheckbox = R.id.remote_config_override_checkbox;
    public static final int configName = R.id.remote_config_name;
    public static final int configItemsRecyclerView = R.id.remote_config_items_recycler_view;
    public static final int configItemKey = R.id.remote_config_item_key;
    public static final int configItemType = R.id.remote_config_item_type;
    public static final int configItemValue = R.id.remote_config_item_value;
}
