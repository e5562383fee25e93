/*
 * Asks PollenModule for a PollenFrontendRepository over the static-content API and returns it
 * after passing it through e_2.f and a cast.
 */
package app.pollen.di;

import com.rensavel.android.features.reports.uv.api.DiadStaticContentAPI;

import dagger.internal.Factory;
import js.e_2;
import pollen.PollenFrontendRepository;

public abstract class PollenStaticContentProvider implements Factory {
    public static PollenFrontendRepository providePollenStaticContentRepository(
            PollenModule module,
            DiadStaticContentAPI diadStaticContentAPI
    ) {
        return (PollenFrontendRepository) e_2.f(module.createPollenStaticContentRepository(diadStaticContentAPI));
    }
}
