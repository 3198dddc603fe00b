/*
 * Supplies the ViewModelFactory for LoginBinder by calling provideVMFactory on LoginDIModule's
 * INSTANCE. The binder Provider itself is passed through unresolved, so the module method decides
 * when binders are created. get and the static provide method share one path, so both apply the
 * same null check.
 */
package ru.renremex.gorodpay.authorization.presentation.login;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory implements Factory<ViewModelFactory<LoginBinder>> {
  private final Provider<LoginBinder> binderProvider;

  public LoginDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(
      Provider<LoginBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<LoginBinder> get() {
    // Each get asks the module again; no factory is remembered between calls.
    return provideVMFactory$authorization_googleServicesRelease(binderProvider);
  }

  public static LoginDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory create(
      Provider<LoginBinder> binderProvider) {
    return new LoginDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<LoginBinder> provideVMFactory$authorization_googleServicesRelease(
      Provider<LoginBinder> binderProvider) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so a caller never receives a null factory.
    return Preconditions.checkNotNullFromProvides(LoginDIModule.INSTANCE.provideVMFactory$authorization_googleServicesRelease(binderProvider));
  }
}
