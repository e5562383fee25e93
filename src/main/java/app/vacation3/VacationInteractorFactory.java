/*
 * Static provider helper that builds a VacationLocationSelector from a VacationRepository through
 * the VacationModule singleton, and throws if the module returns null.
 */
package app.vacation3;

import app.vacations.VacationRepository;
import app.vacation2.VacationLocationSelector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VacationInteractorFactory implements Factory<VacationLocationSelector> {
  public static VacationLocationSelector provideInstance(VacationRepository repositoryProvider) {
    return Preconditions.checkNotNullFromProvides(VacationModule.INSTANCE.provideVacationInteractor(repositoryProvider));
  }
}
