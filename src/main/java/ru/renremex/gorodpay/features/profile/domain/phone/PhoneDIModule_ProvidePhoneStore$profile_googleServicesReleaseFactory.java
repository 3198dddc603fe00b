/*
 * Dagger factory that supplies a PhoneStore. It resolves a PhoneStoreFactory and passes it to
 * PhoneDIModule's provides method through the module's singleton INSTANCE. Every get() repeats
 * both steps, and this class holds no store itself.
 */
package ru.renremex.gorodpay.features.profile.domain.phone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneDIModule_ProvidePhoneStore$profile_googleServicesReleaseFactory implements Factory<PhoneStore> {
  private final Provider<PhoneStoreFactory> factoryProvider;

  public PhoneDIModule_ProvidePhoneStore$profile_googleServicesReleaseFactory(
      Provider<PhoneStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PhoneStore get() {
    // The factory is resolved only at this point, so its creation is deferred until a PhoneStore
    // is actually requested.
    return providePhoneStore$profile_googleServicesRelease(factoryProvider.get());
  }

  public static PhoneDIModule_ProvidePhoneStore$profile_googleServicesReleaseFactory create(
      Provider<PhoneStoreFactory> factoryProvider) {
    return new PhoneDIModule_ProvidePhoneStore$profile_googleServicesReleaseFactory(factoryProvider);
  }

  public static PhoneStore providePhoneStore$profile_googleServicesRelease(
      PhoneStoreFactory factory) {
    // A null return from the module method makes checkNotNullFromProvides throw immediately
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(PhoneDIModule.INSTANCE.providePhoneStore$profile_googleServicesRelease(factory));
  }
}
