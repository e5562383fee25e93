/*
 * Dagger factory that supplies an AppModel from ServicesModule and rejects a null result. create
 * always hands out one shared factory instance.
 */
package di;

import appmodel.AppModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<AppModel> {
  @Override
  public AppModel get() {
    return provideModel();
  }

  public static ModelFactory create() {
    return InstanceHolder.getInstance();
  }

  public static AppModel provideModel() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideModel());
  }

  /**
   * Holder class defers creating the shared factory until create first touches it.
   */
  private abstract static class InstanceHolder {
    private static final ModelFactory INSTANCE = new ModelFactory();

    static ModelFactory getInstance() {
      return INSTANCE;
    }
  }
}
