/*
 * Supplies an EnterSecurityStore by getting an EnterSecurityStoreFactory from the injected
 * provider and passing it to the module's provide method. Both the instance get() path and the
 * static path go through that one provide call, so they behave the same.
 */
package ru.renremex.gorodpay.features.profile.domain.entersecurity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterSecurityDIModule_ProvideEnterSecurityStore$profile_googleServicesReleaseFactory implements Factory<EnterSecurityStore> {
  private final Provider<EnterSecurityStoreFactory> factoryProvider;

  public EnterSecurityDIModule_ProvideEnterSecurityStore$profile_googleServicesReleaseFactory(
      Provider<EnterSecurityStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EnterSecurityStore get() {
    // The provider is looked up again on every call, so any reuse of the factory depends on how
    // factoryProvider is scoped.
    return provideEnterSecurityStore$profile_googleServicesRelease(factoryProvider.get());
  }

  public static EnterSecurityDIModule_ProvideEnterSecurityStore$profile_googleServicesReleaseFactory create(
      Provider<EnterSecurityStoreFactory> factoryProvider) {
    return new EnterSecurityDIModule_ProvideEnterSecurityStore$profile_googleServicesReleaseFactory(factoryProvider);
  }

  public static EnterSecurityStore provideEnterSecurityStore$profile_googleServicesRelease(
      EnterSecurityStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EnterSecurityDIModule.INSTANCE.provideEnterSecurityStore$profile_googleServicesRelease(factory));
  }
}
