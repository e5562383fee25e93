/*
 * Edits remote-config override models in memory and writes them back on request. The model list is
 * loaded from the override manager lazily, once, on first use, and every later call works on that
 * same list. Toggle and value edits therefore stay pending until applyOverrides, which applies
 * each overridden model and deletes the override of every other one.
 */
package config.override;

import app.config2.ConfigOverrideManager;
import app.remoteconfig.ConfigValueChangedListener;
import kotlin.collections.CollectionsKt;
import com.rensavel.android.remoteconfig.model.ConfigOverrideItem;
import com.rensavel.android.remoteconfig.model.ConfigOverrideModel;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfigOverridePresenter implements ConfigValueChangedListener {
    private final ConfigOverrideManager configOverrideInteractor;
    private final Lazy overrideModels;

    public ConfigOverridePresenter(ConfigOverrideManager configOverrideInteractor) {
        Intrinsics.checkNotNullParameter(configOverrideInteractor, "configOverrideInteractor");
        this.configOverrideInteractor = configOverrideInteractor;

        // Loads the override models on first access
        final class OverrideModelsSupplier extends Lambda implements Function0 {
            OverrideModelsSupplier() {
                super(0);
            }

            @Override
            public final List invoke() {
                return ConfigOverridePresenter.this.configOverrideInteractor.getOverrideModels();
            }
        }
        // LazyKt.lazy defaults to synchronized initialization, so concurrent first calls still
        // load the list only once.
        this.overrideModels = LazyKt.lazy(new OverrideModelsSupplier());
    }

    private List getModels() {
        return (List) overrideModels.getValue();
    }

    @Override
    public void onToggleChanged(int modelIndex, boolean newState) {
        // getOrNull turns an out-of-range index into a silent no-op.
        ConfigOverrideModel model = (ConfigOverrideModel) CollectionsKt.getOrNull(getModels(), modelIndex);
        if (model != null) {
            model.setOverridden(newState);
        }
    }

    @Override
    public void onValueChanged(int modelIndex, int itemIndex, String newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        ConfigOverrideModel model = (ConfigOverrideModel) CollectionsKt.getOrNull(getModels(), modelIndex);
        if (model == null) {
            return;
        }
        // Both indices are bounds-checked; if either is out of range, nothing changes.
        ConfigOverrideItem item = (ConfigOverrideItem) CollectionsKt.getOrNull(model.getItems(), itemIndex);
        if (item == null) {
            return;
        }
        item.setValue(newValue);
    }

    public final ConfigOverrideModel getModel(int position) {
        // Unlike the listener methods, this uses get, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return (ConfigOverrideModel) getModels().get(position);
    }

    public final int getModelCount() {
        return getModels().size();
    }

    public final void applyOverrides() {
        for (ConfigOverrideModel model : (List<ConfigOverrideModel>) getModels()) {
            // Models whose toggle is off have their stored override removed, not just skipped.
            if (model.isOverridden()) {
                configOverrideInteractor.applyOverride(model);
            } else {
                configOverrideInteractor.deleteOverride(model);
            }
        }
    }
}
