/*
 * Supplies the ViewModelFactory for EcartaRefillStatusBinder by delegating to the singleton
 * EcartaRefillStatusDIModule.INSTANCE. It passes the binder Provider itself, not a resolved
 * binder, so the module decides when and how often binders are created.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcartaRefillStatusDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory implements Factory<ViewModelFactory<EcartaRefillStatusBinder>> {
  private final Provider<EcartaRefillStatusBinder> binderProvider;

  public EcartaRefillStatusDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(
      Provider<EcartaRefillStatusBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<EcartaRefillStatusBinder> get() {
    return provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider);
  }

  public static EcartaRefillStatusDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<EcartaRefillStatusBinder> binderProvider) {
    return new EcartaRefillStatusDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(binderProvider);
  }

  /**
   * Wraps the module's result in Preconditions.checkNotNullFromProvides, so a null return from the
   * module fails at once with an exception instead of being injected; get() goes through here on
   * every call.
   */
  public static ViewModelFactory<EcartaRefillStatusBinder> provideVMFactory$transportcardreplenish_googleServicesRelease(
      Provider<EcartaRefillStatusBinder> binderProvider) {
    return Preconditions.checkNotNullFromProvides(EcartaRefillStatusDIModule.INSTANCE.provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider));
  }
}
