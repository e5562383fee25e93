/*
 * Reports every edit of a value field to the shared listener along with the group and item
 * positions it was last given. Only afterTextChanged does anything; both positions are 0 until
 * setPositions is called, and the holder resets them before each bind.
 */
package app.remoteconfig;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigTextWatcher implements TextWatcher {

    private final ConfigValueChangedListener listener;
    private int groupPosition;
    private int itemPosition;

    public ConfigTextWatcher(ConfigValueChangedListener configValueChangedListener) {
        Intrinsics.checkNotNullParameter(configValueChangedListener, "configValueChangedListener");

        this.listener = configValueChangedListener;
    }

    public final void setPositions(int groupPosition, int itemPosition) {
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
    }

    @Override
    public void afterTextChanged(final Editable editable) {

        Intrinsics.checkNotNullParameter(editable, "s");

        // Runs for every change, including the setText during bind, and sends the whole current
        // text rather than the changed range.
        this.listener.onValueChanged(this.groupPosition, this.itemPosition, editable.toString());

    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
    }
}
