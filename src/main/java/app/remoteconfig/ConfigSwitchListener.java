/*
 * Forwards checkbox toggles to the shared listener, tagged with the group position last given by
 * the holder; the position is 0 until setPosition is first called.
 */
package app.remoteconfig;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final ConfigValueChangedListener listener;
    private int position;

    public ConfigSwitchListener(ConfigValueChangedListener configValueChangedListener) {
        Intrinsics.checkNotNullParameter(configValueChangedListener, "configValueChangedListener");

        this.listener = configValueChangedListener;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        Intrinsics.checkNotNullParameter(compoundButton, "button");

        // The button itself is not passed on, only the stored position and the new checked state.
        this.listener.onToggleChanged(this.position, isChecked);

    }
}
