/*
 * Provides the DispatchersProvider with no inputs: get() and the static method both call
 * DataDIModule.INSTANCE and reject a null result.
 */
package ru.renremex.gorodpay.data;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataDIModule_ProvideDispatchers$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<DispatchersProvider> {
  @Override
  public DispatchersProvider get() {
    return provideDispatchers$ru_renremex_gorodpay_googleServicesRelease();
  }

  public static DataDIModule_ProvideDispatchers$ru_renremex_gorodpay_googleServicesReleaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatchersProvider provideDispatchers$ru_renremex_gorodpay_googleServicesRelease() {
    return Preconditions.checkNotNullFromProvides(DataDIModule.INSTANCE.provideDispatchers$ru_renremex_gorodpay_googleServicesRelease());
  }

  /**
   * The holder class defers creating the factory until create() first touches it. JVM class
   * initialisation makes that creation happen once across threads, and since the factory has no
   * fields one instance is enough.
   */
  private static final class InstanceHolder {
    private static final DataDIModule_ProvideDispatchers$ru_renremex_gorodpay_googleServicesReleaseFactory INSTANCE = new DataDIModule_ProvideDispatchers$ru_renremex_gorodpay_googleServicesReleaseFactory();
  }
}
