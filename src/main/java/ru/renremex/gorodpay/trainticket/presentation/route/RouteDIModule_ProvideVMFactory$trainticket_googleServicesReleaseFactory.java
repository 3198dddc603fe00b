/*
 * Supplies a ViewModelFactory for RouteBinder by handing the RouteBinder Provider to
 * RouteDIModule.INSTANCE. The provider is passed through unresolved, so binder creation is left to
 * the returned factory.
 */
package ru.renremex.gorodpay.trainticket.presentation.route;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<RouteBinder>> {
  private final Provider<RouteBinder> providerProvider;

  public RouteDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(
      Provider<RouteBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<RouteBinder> get() {
    return provideVMFactory$trainticket_googleServicesRelease(providerProvider);
  }

  public static RouteDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory create(
      Provider<RouteBinder> providerProvider) {
    return new RouteDIModule_ProvideVMFactory$trainticket_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<RouteBinder> provideVMFactory$trainticket_googleServicesRelease(
      Provider<RouteBinder> provider) {
    // A null result from the module method makes checkNotNullFromProvides throw, which stops a
    // null factory from entering the graph.
    return Preconditions.checkNotNullFromProvides(RouteDIModule.INSTANCE.provideVMFactory$trainticket_googleServicesRelease(provider));
  }
}
