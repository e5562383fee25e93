/*
 * Static bridge that builds a HourlyRepository through HourlyModule.provideHourlyRepository and
 * casts the value returned by e_2.f back to HourlyRepository.
 */
package app.hourly.di;

import com.rensavel.android.common.data.api.DiadApi;

import app.hourly.repository.HourlyRepository;

import dagger.internal.Factory;
import js.e_2;

public abstract class HourlyRepositoryFactory implements Factory {

    public static HourlyRepository provideHourlyRepository(HourlyModule instance, DiadApi diadApi) {
        return (HourlyRepository) e_2.f(instance.provideHourlyRepository(diadApi));
    }
}
