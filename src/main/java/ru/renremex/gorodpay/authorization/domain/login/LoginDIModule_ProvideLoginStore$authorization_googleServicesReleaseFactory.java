/*
 * Supplies the LoginStore binding: get() takes a LoginStoreFactory from the held provider and
 * passes it to the static provide method. That method delegates to the LoginDIModule singleton's
 * provider method and rejects a null result. create() is how a component builds this factory. The
 * static method also serves callers that already hold a LoginStoreFactory.
 */
package ru.renremex.gorodpay.authorization.domain.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginDIModule_ProvideLoginStore$authorization_googleServicesReleaseFactory implements Factory<LoginStore> {
  private final Provider<LoginStoreFactory> factoryProvider;

  public LoginDIModule_ProvideLoginStore$authorization_googleServicesReleaseFactory(
      Provider<LoginStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public LoginStore get() {
    return provideLoginStore$authorization_googleServicesRelease(factoryProvider.get());
  }

  public static LoginDIModule_ProvideLoginStore$authorization_googleServicesReleaseFactory create(
      Provider<LoginStoreFactory> factoryProvider) {
    return new LoginDIModule_ProvideLoginStore$authorization_googleServicesReleaseFactory(factoryProvider);
  }

  public static LoginStore provideLoginStore$authorization_googleServicesRelease(
      LoginStoreFactory factory) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // before any LoginStore is handed out.
    return Preconditions.checkNotNullFromProvides(LoginDIModule.INSTANCE.provideLoginStore$authorization_googleServicesRelease(factory));
  }
}
