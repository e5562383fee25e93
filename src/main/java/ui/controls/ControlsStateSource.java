/*
 * Pairs a control type with the LiveData that carries its state.
 */
package ui.controls;

import androidx.lifecycle.LiveData;

import app.privacy.ControlType;

public interface ControlsStateSource {
    LiveData getLiveData();

    ControlType getControlType();
}
