/*
 * Static provider for the styling interactor built by MapsModule.createMapsV2StylingInteractor;
 * the abstract class cannot be instantiated directly.
 */
package maps.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.maps.MapsV2StylingInteractor;

public abstract class MapsV2StylingInteractorModule implements Factory<MapsV2StylingInteractor> {
    /**
     * Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides.
     */
    public static MapsV2StylingInteractor provideMapsV2StylingInteractor(MapsModule instance) {
        return (MapsV2StylingInteractor) Preconditions.checkNotNullFromProvides(instance.createMapsV2StylingInteractor());
    }
}
