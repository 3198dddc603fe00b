/*
 * Dagger factory that supplies a PersonalityStore. It resolves a PersonalityStoreFactory from its
 * provider and passes it to PersonalityDIModule's provides method, reached through the module's
 * singleton INSTANCE. Each get() call resolves the factory again and asks the module again, and
 * nothing is cached in this class.
 */
package ru.renremex.gorodpay.features.profile.domain.personality;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalityDIModule_ProvidePersonalityStore$profile_googleServicesReleaseFactory implements Factory<PersonalityStore> {
  /**
   * Kept unresolved, so the PersonalityStoreFactory is only obtained when get() runs, and its own
   * binding decides whether that instance is new or shared.
   */
  private final Provider<PersonalityStoreFactory> factoryProvider;

  public PersonalityDIModule_ProvidePersonalityStore$profile_googleServicesReleaseFactory(
      Provider<PersonalityStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PersonalityStore get() {
    return providePersonalityStore$profile_googleServicesRelease(factoryProvider.get());
  }

  public static PersonalityDIModule_ProvidePersonalityStore$profile_googleServicesReleaseFactory create(
      Provider<PersonalityStoreFactory> factoryProvider) {
    return new PersonalityDIModule_ProvidePersonalityStore$profile_googleServicesReleaseFactory(factoryProvider);
  }

  public static PersonalityStore providePersonalityStore$profile_googleServicesRelease(
      PersonalityStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing store fails
    // here at injection time rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(PersonalityDIModule.INSTANCE.providePersonalityStore$profile_googleServicesRelease(factory));
  }
}
