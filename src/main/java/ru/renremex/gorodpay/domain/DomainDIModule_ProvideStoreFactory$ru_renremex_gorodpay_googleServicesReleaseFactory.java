/*
 * Exposes the StoreFactory that DomainDIModule provides as a Dagger factory. The factory has no
 * dependencies, so create hands out one shared instance. Each get call delegates to the module
 * again and rejects a null result.
 */
package ru.renremex.gorodpay.domain;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainDIModule_ProvideStoreFactory$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<StoreFactory> {
  @Override
  public StoreFactory get() {
    return provideStoreFactory$ru_renremex_gorodpay_googleServicesRelease();
  }

  public static DomainDIModule_ProvideStoreFactory$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static StoreFactory provideStoreFactory$ru_renremex_gorodpay_googleServicesRelease() {
    return Preconditions.checkNotNullFromProvides(DomainDIModule.INSTANCE.provideStoreFactory$ru_renremex_gorodpay_googleServicesRelease());
  }

  /**
   * The holder defers creating the shared factory until create first reads INSTANCE, and class
   * initialization makes that setup happen only once.
   */
  private static final class InstanceHolder {
    private static final DomainDIModule_ProvideStoreFactory$ru_renremex_gorodpay_googleServicesReleaseFactory INSTANCE = new DomainDIModule_ProvideStoreFactory$ru_renremex_gorodpay_googleServicesReleaseFactory();
  }
}
