/*
 * Delegates to PollenModule.createPollenRemoteSource and passes the result through e_2.f before
 * casting it to PollenRepository.
 */
package app.pollen.di;

import com.rensavel.android.common.data.api.DiadApi;

import dagger.internal.Factory;
import js.e_2;
import pollen.PollenRepository;

public abstract class PollenRemoteSourceProvider implements Factory {
    public static PollenRepository providePollenRemoteSource(PollenModule module, DiadApi diadApi) {
        return (PollenRepository) e_2.f(module.createPollenRemoteSource(diadApi));
    }
}
