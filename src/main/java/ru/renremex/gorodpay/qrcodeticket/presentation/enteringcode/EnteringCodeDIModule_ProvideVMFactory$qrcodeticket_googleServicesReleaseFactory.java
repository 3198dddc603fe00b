/*
 * Provides the ViewModelFactory for EnteringCodeBinder by calling the matching method on
 * EnteringCodeDIModule.INSTANCE with the binder provider.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnteringCodeDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory implements Factory<ViewModelFactory<EnteringCodeBinder>> {
  private final Provider<EnteringCodeBinder> binderProvider;

  public EnteringCodeDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(
      Provider<EnteringCodeBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<EnteringCodeBinder> get() {
    // Hands over the provider unresolved, so no EnteringCodeBinder is built by this call.
    return provideVMFactory$qrcodeticket_googleServicesRelease(binderProvider);
  }

  public static EnteringCodeDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory create(
      Provider<EnteringCodeBinder> binderProvider) {
    return new EnteringCodeDIModule_ProvideVMFactory$qrcodeticket_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<EnteringCodeBinder> provideVMFactory$qrcodeticket_googleServicesRelease(
      Provider<EnteringCodeBinder> binderProvider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of letting a null factory into the graph.
    return Preconditions.checkNotNullFromProvides(EnteringCodeDIModule.INSTANCE.provideVMFactory$qrcodeticket_googleServicesRelease(binderProvider));
  }
}
