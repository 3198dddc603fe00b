/*
 * Supplies a ViewModelFactory for PersonalityBinder through the PersonalityDIModule singleton. The
 * binder provider is forwarded unresolved, so the module controls when binders are built.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalityDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory implements Factory<ViewModelFactory<PersonalityBinder>> {
  private final Provider<PersonalityBinder> binderProvider;

  public PersonalityDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(
      Provider<PersonalityBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<PersonalityBinder> get() {
    // Each get delegates to the module again, and no factory is cached.
    return provideVMFactory$profile_googleServicesRelease(binderProvider);
  }

  public static PersonalityDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory create(
      Provider<PersonalityBinder> binderProvider) {
    return new PersonalityDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<PersonalityBinder> provideVMFactory$profile_googleServicesRelease(
      Provider<PersonalityBinder> binderProvider) {
    // checkNotNullFromProvides rejects a null module result with an exception, so consumers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(PersonalityDIModule.INSTANCE.provideVMFactory$profile_googleServicesRelease(binderProvider));
  }
}
