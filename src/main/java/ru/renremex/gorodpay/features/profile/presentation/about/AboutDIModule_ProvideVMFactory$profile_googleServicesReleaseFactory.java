/*
 * Supplies a ViewModelFactory for AboutBinder by delegating to the provide method on the
 * AboutDIModule singleton. The provider is passed along unresolved, so binders are created only
 * when the returned factory asks for them.
 */
package ru.renremex.gorodpay.features.profile.presentation.about;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory implements Factory<ViewModelFactory<AboutBinder>> {
  private final Provider<AboutBinder> binderProvider;

  public AboutDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(
      Provider<AboutBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<AboutBinder> get() {
    // Hands over the stored provider rather than a binder, so calling get() here builds no
    // AboutBinder yet.
    return provideVMFactory$profile_googleServicesRelease(binderProvider);
  }

  public static AboutDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory create(
      Provider<AboutBinder> binderProvider) {
    return new AboutDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<AboutBinder> provideVMFactory$profile_googleServicesRelease(
      Provider<AboutBinder> binderProvider) {
    // checkNotNullFromProvides throws if the module method returns null, so a null factory never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(AboutDIModule.INSTANCE.provideVMFactory$profile_googleServicesRelease(binderProvider));
  }
}
