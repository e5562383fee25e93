/*
 * Adapter for the key/value entries of one config group, shown in a nested RecyclerView. The
 * owning group holder passes in the entry list, the override flag and its own group index through
 * setItems. Each row holder gets its own ConfigTextWatcher wrapping the shared change listener, so
 * edits report back with both a group position and an item position. Toggling override through
 * setOverrideEnabled rebinds every row, so all value fields enable or disable together.
 */
package app.remoteconfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.android.remoteconfig.model.ConfigOverrideItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import resources.ResourceIds;

public final class ConfigItemAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, so getItemCount returns 0 until setItems is called.
     */
    private List<ConfigOverrideItem> items;
    private final ConfigValueChangedListener listener;
    /**
     * Copied into every row on bind and decides whether the value field can be edited.
     */
    private boolean overrideEnabled;
    /**
     * Index of the enclosing group, forwarded to each row so that value edits can say which group
     * they belong to.
     */
    private int groupPosition;

    public ConfigItemAdapter(ConfigValueChangedListener configValueChangedListener) {
        Intrinsics.checkNotNullParameter(configValueChangedListener, "configValueChangedListener");
        this.listener = configValueChangedListener;
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItem(final ConfigItemViewHolder configItemViewHolder, final int position) {
        Intrinsics.checkNotNullParameter(configItemViewHolder, "holder");
        final ConfigOverrideItem configOverrideItem = this.items.get(position);
        // The type goes through toString and the value through String.valueOf, so the holder
        // always receives plain strings for both.
        configItemViewHolder.bind(configOverrideItem.getKey(), configOverrideItem.getType().toString(), String.valueOf(configOverrideItem.getValue()), this.overrideEnabled, this.groupPosition);
    }

    @Override
    public ConfigItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View cardView = LayoutInflater.from(viewGroup.getContext()).inflate(ResourceIds.secondLayoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(cardView, "cardView");
        ConfigValueChangedListener listener = this.listener;
        // Each holder needs its own watcher because the watcher stores that holder's positions;
        // sharing one would mix up rows.
        ConfigTextWatcher watchListener = new ConfigTextWatcher(listener);
        return new ConfigItemViewHolder(cardView, watchListener);
    }

    public final void setOverrideEnabled(final boolean overrideEnabled) {
        this.overrideEnabled = overrideEnabled;
        // Full refresh, because the enabled state of every visible row changes at once.
        this.notifyDataSetChanged();
    }

    public final void setItems(final List<ConfigOverrideItem> items, final boolean overrideEnabled, final int groupPosition) {
        Intrinsics.checkNotNullParameter(items, "configItems");
        this.items = items;
        this.overrideEnabled = overrideEnabled;
        this.groupPosition = groupPosition;
        // Rebinds all rows so they pick up the new items, flag and group index together.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on onCreateViewHolder producing only ConfigItemViewHolder instances.
        this.bindItem((ConfigItemViewHolder) viewHolder, position);

    }
}
