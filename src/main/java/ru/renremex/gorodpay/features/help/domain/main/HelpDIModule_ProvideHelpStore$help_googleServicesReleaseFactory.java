/*
 * Supplies a HelpStore. get obtains a HelpStoreFactory from the held provider and passes it to the
 * static provide method, which asks the HelpDIModule singleton for the store.
 */
package ru.renremex.gorodpay.features.help.domain.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpDIModule_ProvideHelpStore$help_googleServicesReleaseFactory implements Factory<HelpStore> {
  private final Provider<HelpStoreFactory> factoryProvider;

  public HelpDIModule_ProvideHelpStore$help_googleServicesReleaseFactory(Provider<HelpStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public HelpStore get() {
    return provideHelpStore$help_googleServicesRelease(factoryProvider.get());
  }

  public static HelpDIModule_ProvideHelpStore$help_googleServicesReleaseFactory create(
      Provider<HelpStoreFactory> factoryProvider) {
    return new HelpDIModule_ProvideHelpStore$help_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module returns null, so callers of get never receive
   * a null HelpStore.
   */
  public static HelpStore provideHelpStore$help_googleServicesRelease(HelpStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(HelpDIModule.INSTANCE.provideHelpStore$help_googleServicesRelease(factory));
  }
}
