/*
 * Supplies AboutStore instances to the injection graph: get pulls an AboutStoreFactory from its
 * provider and passes it to the AboutDIModule singleton's provide method, whose result is checked
 * for null.
 */
package ru.renremex.gorodpay.features.profile.domain.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutDIModule_ProvideAboutStore$profile_googleServicesReleaseFactory implements Factory<AboutStore> {
  private final Provider<AboutStoreFactory> factoryProvider;

  public AboutDIModule_ProvideAboutStore$profile_googleServicesReleaseFactory(
      Provider<AboutStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AboutStore get() {
    return provideAboutStore$profile_googleServicesRelease(factoryProvider.get());
  }

  public static AboutDIModule_ProvideAboutStore$profile_googleServicesReleaseFactory create(
      Provider<AboutStoreFactory> factoryProvider) {
    return new AboutDIModule_ProvideAboutStore$profile_googleServicesReleaseFactory(factoryProvider);
  }

  public static AboutStore provideAboutStore$profile_googleServicesRelease(
      AboutStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out a null store.
    return Preconditions.checkNotNullFromProvides(AboutDIModule.INSTANCE.provideAboutStore$profile_googleServicesRelease(factory));
  }
}
