/*
 * Supplies the ChangePasswordStore binding. get() takes a ChangePasswordStoreFactory from its
 * provider and hands it to the provide method on the ChangePasswordDIModule singleton object. The
 * static helper runs the same call without a Provider, and the store it returns is checked for
 * null before it is handed out.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordDIModule_ProvideChangePasswordStore$authorization_googleServicesReleaseFactory implements Factory<ChangePasswordStore> {
  private final Provider<ChangePasswordStoreFactory> factoryProvider;

  public ChangePasswordDIModule_ProvideChangePasswordStore$authorization_googleServicesReleaseFactory(
      Provider<ChangePasswordStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChangePasswordStore get() {
    return provideChangePasswordStore$authorization_googleServicesRelease(factoryProvider.get());
  }

  public static ChangePasswordDIModule_ProvideChangePasswordStore$authorization_googleServicesReleaseFactory create(
      Provider<ChangePasswordStoreFactory> factoryProvider) {
    return new ChangePasswordDIModule_ProvideChangePasswordStore$authorization_googleServicesReleaseFactory(factoryProvider);
  }

  public static ChangePasswordStore provideChangePasswordStore$authorization_googleServicesRelease(
      ChangePasswordStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null store never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ChangePasswordDIModule.INSTANCE.provideChangePasswordStore$authorization_googleServicesRelease(factory));
  }
}
