/*
 * Dagger factory that supplies a ViewModelFactory of SolvencyCheckBinder. It passes the binder
 * Provider itself, not a resolved binder, to SolvencyCheckDIModule.INSTANCE. The module's factory
 * can therefore obtain a binder from that provider at the time it needs one, rather than when this
 * factory runs.
 */
package ru.renremex.gorodpay.solvencycheck.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolvencyCheckDIModule_ProvideVMFactory$solvencycheck_googleServicesReleaseFactory implements Factory<ViewModelFactory<SolvencyCheckBinder>> {
  private final Provider<SolvencyCheckBinder> binderProvider;

  public SolvencyCheckDIModule_ProvideVMFactory$solvencycheck_googleServicesReleaseFactory(
      Provider<SolvencyCheckBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<SolvencyCheckBinder> get() {
    return provideVMFactory$solvencycheck_googleServicesRelease(binderProvider);
  }

  public static SolvencyCheckDIModule_ProvideVMFactory$solvencycheck_googleServicesReleaseFactory create(
      Provider<SolvencyCheckBinder> binderProvider) {
    return new SolvencyCheckDIModule_ProvideVMFactory$solvencycheck_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<SolvencyCheckBinder> provideVMFactory$solvencycheck_googleServicesRelease(
      Provider<SolvencyCheckBinder> binderProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(SolvencyCheckDIModule.INSTANCE.provideVMFactory$solvencycheck_googleServicesRelease(binderProvider));
  }
}
