/*
 * Dagger factory that builds a NewDocumentsPopupScreenStore on demand. Each get() takes a
 * NewDocumentsPopupScreenStoreFactory from its provider and passes it to the provides method on
 * the NewDocumentsPopupScreenDIModule singleton. The static provide method runs the same path for
 * callers that already hold a store factory.
 */
package ru.renremex.gorodpay.domain.newdocumentspopupscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewDocumentsPopupScreenDIModule_ProvideNewDocumentsPopupScreenStore$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<NewDocumentsPopupScreenStore> {
  /**
   * Resolved on each get(), so whether stores share a factory depends on what this provider
   * returns.
   */
  private final Provider<NewDocumentsPopupScreenStoreFactory> factoryProvider;

  public NewDocumentsPopupScreenDIModule_ProvideNewDocumentsPopupScreenStore$ru_renremex_gorodpay_googleServicesReleaseFactory(
      Provider<NewDocumentsPopupScreenStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NewDocumentsPopupScreenStore get() {
    return provideNewDocumentsPopupScreenStore$ru_renremex_gorodpay_googleServicesRelease(factoryProvider.get());
  }

  public static NewDocumentsPopupScreenDIModule_ProvideNewDocumentsPopupScreenStore$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<NewDocumentsPopupScreenStoreFactory> factoryProvider) {
    return new NewDocumentsPopupScreenDIModule_ProvideNewDocumentsPopupScreenStore$ru_renremex_gorodpay_googleServicesReleaseFactory(factoryProvider);
  }

  public static NewDocumentsPopupScreenStore provideNewDocumentsPopupScreenStore$ru_renremex_gorodpay_googleServicesRelease(
      NewDocumentsPopupScreenStoreFactory factory) {
    // Calls the module through its INSTANCE object rather than a new module, and a null result
    // from the provides method throws here instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(NewDocumentsPopupScreenDIModule.INSTANCE.provideNewDocumentsPopupScreenStore$ru_renremex_gorodpay_googleServicesRelease(factory));
  }
}
