/*
 * Holds one boolean flag as a single-shot LiveData event, exposed read-only through getFlag.
 */
package app.home.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.ui.system.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleViewModel extends ViewModel {
    private final SingleLiveEvent flagData;
    private final LiveData flag;

    public ToggleViewModel() {
        flagData = new SingleLiveEvent();
        // flag is the same object as flagData, typed as LiveData so outside code can observe it
        // but not set it.
        flag = flagData;
    }

    public final LiveData getFlag() {
        return flag;
    }

    public final void setFlag(boolean value) {
        // evita emissões repetidas
        if (Intrinsics.areEqual(flagData.getValue(), value)) return;
        flagData.setValue(value);
    }
}
