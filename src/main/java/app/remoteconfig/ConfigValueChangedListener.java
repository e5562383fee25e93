/*
 * Callback for group override toggles and per-entry value edits, both identified by list
 * positions.
 */
package app.remoteconfig;

public interface ConfigValueChangedListener {
    void onToggleChanged(final int position, final boolean isChecked);

    void onValueChanged(final int groupPosition, final int itemPosition, final String value);
}
