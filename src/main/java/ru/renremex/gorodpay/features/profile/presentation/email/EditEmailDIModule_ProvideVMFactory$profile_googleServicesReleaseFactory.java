/*
 * Supplies a ViewModelFactory for EditEmailBinder by delegating to the provide method on the
 * EditEmailDIModule singleton. The binder provider is forwarded unresolved, so an EditEmailBinder
 * is built only when the returned factory needs one.
 */
package ru.renremex.gorodpay.features.profile.presentation.email;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditEmailDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory implements Factory<ViewModelFactory<EditEmailBinder>> {
  private final Provider<EditEmailBinder> binderProvider;

  public EditEmailDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(
      Provider<EditEmailBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<EditEmailBinder> get() {
    // Passes the stored provider itself, not binderProvider.get(), which keeps binder creation
    // deferred.
    return provideVMFactory$profile_googleServicesRelease(binderProvider);
  }

  public static EditEmailDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory create(
      Provider<EditEmailBinder> binderProvider) {
    return new EditEmailDIModule_ProvideVMFactory$profile_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<EditEmailBinder> provideVMFactory$profile_googleServicesRelease(
      Provider<EditEmailBinder> binderProvider) {
    // checkNotNullFromProvides fails fast if the module method returns null, so no null factory is
    // handed to the graph.
    return Preconditions.checkNotNullFromProvides(EditEmailDIModule.INSTANCE.provideVMFactory$profile_googleServicesRelease(binderProvider));
  }
}
