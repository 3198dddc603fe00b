/*
 * Supplies the ViewModelFactory for PhoneBinder by delegating to the PhoneDIModule singleton. The
 * binder provider itself, not a resolved binder, is passed through, so the module can create
 * binders whenever the ViewModelFactory asks for one.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhoneDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory implements Factory<ViewModelFactory<PhoneBinder>> {
  private final Provider<PhoneBinder> binderProvider;

  public PhoneDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(
      Provider<PhoneBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<PhoneBinder> get() {
    return provideVMFactory$profile_googleServicesRelease(binderProvider);
  }

  public static PhoneDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory create(
      Provider<PhoneBinder> binderProvider) {
    return new PhoneDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<PhoneBinder> provideVMFactory$profile_googleServicesRelease(
      Provider<PhoneBinder> binderProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a broken binding fails
    // right away rather than through a later NullPointerException.
    return Preconditions.checkNotNullFromProvides(PhoneDIModule.INSTANCE.provideVMFactory$profile_googleServicesRelease(binderProvider));
  }
}
