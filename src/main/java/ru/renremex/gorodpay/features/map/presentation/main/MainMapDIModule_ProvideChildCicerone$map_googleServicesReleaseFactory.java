/*
 * Supplies the Cicerone<AppRouter> used for the map screen's child navigation, derived from a
 * FlowCicerone<AppRouter>. get() takes the FlowCicerone from its provider and hands it to the
 * static method, which delegates to the provide method on MainMapDIModule's single INSTANCE.
 */
package ru.renremex.gorodpay.features.map.presentation.main;

import com.github.terrakok.cicerone.Cicerone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FlowCicerone;

public final class MainMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory implements Factory<Cicerone<AppRouter>> {
  private final Provider<FlowCicerone<AppRouter>> flowCiceroneProvider;

  public MainMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    this.flowCiceroneProvider = flowCiceroneProvider;
  }

  @Override
  public Cicerone<AppRouter> get() {
    return provideChildCicerone$map_googleServicesRelease(flowCiceroneProvider.get());
  }

  public static MainMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory create(
      Provider<FlowCicerone<AppRouter>> flowCiceroneProvider) {
    return new MainMapDIModule_ProvideChildCicerone$map_googleServicesReleaseFactory(flowCiceroneProvider);
  }

  public static Cicerone<AppRouter> provideChildCicerone$map_googleServicesRelease(
      FlowCicerone<AppRouter> flowCicerone) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // code depending on this binding never receives a null Cicerone.
    return Preconditions.checkNotNullFromProvides(MainMapDIModule.INSTANCE.provideChildCicerone$map_googleServicesRelease(flowCicerone));
  }
}
