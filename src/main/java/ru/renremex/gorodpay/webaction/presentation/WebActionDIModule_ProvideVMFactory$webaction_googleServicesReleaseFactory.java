/*
 * Supplies ViewModelFactory<WebActionBinder> by handing the provide method on
 * WebActionDIModule.INSTANCE a Provider of binders rather than an already built binder.
 */
package ru.renremex.gorodpay.webaction.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebActionDIModule_ProvideVMFactory$webaction_googleServicesReleaseFactory implements Factory<ViewModelFactory<WebActionBinder>> {
  private final Provider<WebActionBinder> providerProvider;

  public WebActionDIModule_ProvideVMFactory$webaction_googleServicesReleaseFactory(
      Provider<WebActionBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<WebActionBinder> get() {
    // The provider is passed unresolved, so no WebActionBinder is created here; when and how often
    // one is made is left to the returned ViewModelFactory.
    return provideVMFactory$webaction_googleServicesRelease(providerProvider);
  }

  public static WebActionDIModule_ProvideVMFactory$webaction_googleServicesReleaseFactory create(
      Provider<WebActionBinder> providerProvider) {
    return new WebActionDIModule_ProvideVMFactory$webaction_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<WebActionBinder> provideVMFactory$webaction_googleServicesRelease(
      Provider<WebActionBinder> provider) {
    // A null factory from the module method triggers NullPointerException via
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(WebActionDIModule.INSTANCE.provideVMFactory$webaction_googleServicesRelease(provider));
  }
}
