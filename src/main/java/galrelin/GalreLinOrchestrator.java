/*
 * Keeps the largest height any registered view reports and pushes it to all of them, so their
 * containers share one height until reset clears it.
 */
package galrelin;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GalreLinOrchestrator {
    private final List viewModels = new ArrayList();
    private int maxHeight;

    public final void register(GalreLinView viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModels.add(viewModel);
    }

    public final void reset() {
        this.maxHeight = 0;
    }

    /**
     * The stored maximum only grows; a smaller report still writes the current maximum to every
     * view, the reporter included.
     */
    public final void propagateHeight(int height) {
        if (this.maxHeight < height) {
            this.maxHeight = height;
        }
        List<GalreLinView> views = viewModels;
        for (GalreLinView viewModel : views) {
            viewModel.setContainerHeight(this.maxHeight);
        }
    }
}
