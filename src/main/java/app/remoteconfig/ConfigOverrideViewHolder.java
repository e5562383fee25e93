/*
 * Group card with a name, an override checkbox and a nested list of entries. A checkbox change
 * goes two ways: to the shared listener through ConfigSwitchListener, tagged with the group
 * position, and to the nested ConfigItemAdapter so its value fields enable or disable. bind
 * refreshes the switch listener's position first, then the checkbox, then the nested items, all
 * using the holder's adapter position.
 */
package app.remoteconfig;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.android.remoteconfig.model.ConfigOverrideItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import resources.ViewIds;

public final class ConfigOverrideViewHolder extends RecyclerView.ViewHolder {

    private final TextView nameView;
    private final CheckBox overrideCheckBox;
    private final RecyclerView itemsRecycler;
    private final ConfigSwitchListener checkedListener;
    /**
     * One nested adapter per holder, kept across binds and refilled by swapping its items.
     */
    private final ConfigItemAdapter itemAdapter;

    public ConfigOverrideViewHolder(View view, ConfigValueChangedListener configValueChangedListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(configValueChangedListener, "configValueChangedListener");
        final View viewById = view.findViewById(ViewIds.configOverrideCheckbox);

        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.…config_override_checkbox)");

        this.overrideCheckBox = (CheckBox) viewById;
        final View viewById2 = view.findViewById(ViewIds.configName);

        Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.remote_config_name)");

        this.nameView = (TextView) viewById2;
        final View viewById3 = view.findViewById(ViewIds.configItemsRecyclerView);

        Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.…nfig_items_recycler_view)");

        this.itemsRecycler = (RecyclerView) viewById3;
        this.itemAdapter = new ConfigItemAdapter(configValueChangedListener);
        this.checkedListener = new ConfigSwitchListener(configValueChangedListener);
        // Vertical linear layout for the nested entry list.
        this.itemsRecycler.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.itemsRecycler.setAdapter(this.itemAdapter);
        // Registered before any bind, so a setChecked in bind that changes the state also runs
        // this handler.
        this.overrideCheckBox.setOnCheckedChangeListener((button, check) -> onOverrideChecked(this, button, check));
    }

    private static final void onOverrideChecked(final ConfigOverrideViewHolder this$0, final CompoundButton compoundButton, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        final ConfigSwitchListener checkedListener = this$0.checkedListener;
        Intrinsics.checkNotNullExpressionValue(compoundButton, "button");
        checkedListener.onCheckedChanged(compoundButton, isChecked);
        // Updates the nested rows right away rather than waiting for the group model to be
        // rebound.
        this$0.itemAdapter.setOverrideEnabled(isChecked);
    }

    public final void bind(final String name, final boolean overrideEnabled, final List<ConfigOverrideItem> list) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(list, "configItems");
        // Set before setChecked so a toggle event raised by setChecked reports this group's
        // position, not the one from an earlier bind.
        this.checkedListener.setPosition(this.getAdapterPosition());
        this.nameView.setText(name);
        // When this changes the checked state, onOverrideChecked runs and notifies both the
        // listener and the nested adapter; setItems below refreshes the nested adapter regardless.
        this.overrideCheckBox.setChecked(overrideEnabled);
        // The same adapter position becomes the group index for every nested row.
        this.itemAdapter.setItems(list, overrideEnabled, this.getAdapterPosition());
    }
}
