/*
 * Supplies WebActionStore to Dagger: get() pulls a WebActionStoreFactory from its provider and
 * hands it to the static provide method, which delegates to WebActionDIModule.INSTANCE.
 */
package ru.renremex.gorodpay.webaction.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebActionDIModule_ProvideWebActionStore$webaction_googleServicesReleaseFactory implements Factory<WebActionStore> {
  private final Provider<WebActionStoreFactory> factoryProvider;

  public WebActionDIModule_ProvideWebActionStore$webaction_googleServicesReleaseFactory(
      Provider<WebActionStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public WebActionStore get() {
    return provideWebActionStore$webaction_googleServicesRelease(factoryProvider.get());
  }

  /**
   * create only wraps the provider without resolving it, so nothing is built until get() is
   * called.
   */
  public static WebActionDIModule_ProvideWebActionStore$webaction_googleServicesReleaseFactory create(
      Provider<WebActionStoreFactory> factoryProvider) {
    return new WebActionDIModule_ProvideWebActionStore$webaction_googleServicesReleaseFactory(factoryProvider);
  }

  public static WebActionStore provideWebActionStore$webaction_googleServicesRelease(
      WebActionStoreFactory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null store fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(WebActionDIModule.INSTANCE.provideWebActionStore$webaction_googleServicesRelease(factory));
  }
}
