/*
 * Holds one config entry row: key and type labels plus an editable value field. The text watcher
 * is attached once at construction and stays for the holder's whole life. Each bind first points
 * the watcher at the row's current positions and only then replaces the text, so the change caused
 * by setText is reported against the row being bound.
 */
package app.remoteconfig;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import resources.ViewIds;

public final class ConfigItemViewHolder extends RecyclerView.ViewHolder {

    private final TextView keyView;
    private final TextView typeView;
    private final EditText valueEdit;
    private final ConfigTextWatcher textListener;

    public ConfigItemViewHolder(View view, ConfigTextWatcher configTextListener) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(configTextListener, "textChangedListener");
        this.textListener = configTextListener;
        View viewById = view.findViewById(ViewIds.configItemKey);
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.remote_config_item_key)");
        this.keyView = (TextView) viewById;
        View viewById2 = view.findViewById(ViewIds.configItemType);
        Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.….remote_config_item_type)");
        this.typeView = (TextView) viewById2;
        View viewById3 = view.findViewById(ViewIds.configItemValue);
        Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.…remote_config_item_value)");
        this.valueEdit = (EditText) viewById3;
        // Added once and never removed; reusing the holder for another row depends on bind calling
        // setPositions.
        ConfigTextWatcher configTextListener2 = this.textListener;
        this.valueEdit.addTextChangedListener(configTextListener2);
    }

    public final void bind(String key, String type, String value, boolean enabled, int groupPosition) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(value, "value");
        // Must come before setText below, because setText fires the watcher; the item position is
        // the holder's adapter position at bind time.
        this.textListener.setPositions(groupPosition, this.getAdapterPosition());
        this.keyView.setText(key);
        this.typeView.setText(type);
        // The value string is wrapped in an Editable before being put into the EditText.
        final Editable newEditable = Editable.Factory.getInstance().newEditable(value);
        this.valueEdit.setText(newEditable);
        // Disabled when the group's override is off, so the value cannot be edited in that state.
        this.valueEdit.setEnabled(enabled);
    }
}
