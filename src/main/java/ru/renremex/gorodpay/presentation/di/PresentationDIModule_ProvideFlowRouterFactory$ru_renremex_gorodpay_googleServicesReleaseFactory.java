/*
 * Supplies an AppFlowRouterFactory with no dependencies by calling provideFlowRouterFactory on the
 * PresentationDIModule singleton. One shared factory object serves every request, but each get
 * still calls the module method again.
 */
package ru.renremex.gorodpay.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.renremex.gorodpay.navigation.AppFlowRouterFactory;

public final class PresentationDIModule_ProvideFlowRouterFactory$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<AppFlowRouterFactory> {
  @Override
  public AppFlowRouterFactory get() {
    return provideFlowRouterFactory$ru_renremex_gorodpay_googleServicesRelease();
  }

  public static PresentationDIModule_ProvideFlowRouterFactory$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      ) {
    // InstanceHolder is initialised on first use, so the shared factory is created lazily, once,
    // under the JVM's class-initialisation locking.
    return InstanceHolder.INSTANCE;
  }

  public static AppFlowRouterFactory provideFlowRouterFactory$ru_renremex_gorodpay_googleServicesRelease(
      ) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PresentationDIModule.INSTANCE.provideFlowRouterFactory$ru_renremex_gorodpay_googleServicesRelease());
  }

  private static final class InstanceHolder {
    private static final PresentationDIModule_ProvideFlowRouterFactory$ru_renremex_gorodpay_googleServicesReleaseFactory INSTANCE = new PresentationDIModule_ProvideFlowRouterFactory$ru_renremex_gorodpay_googleServicesReleaseFactory();
  }
}
