/*
 * Supplies EditEmailStore instances to the injection graph by taking an EditEmailStoreFactory from
 * its provider and passing it to the EditEmailDIModule singleton's provide method.
 */
package ru.renremex.gorodpay.features.profile.domain.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditEmailDIModule_ProvideEditEmailStore$profile_googleServicesReleaseFactory implements Factory<EditEmailStore> {
  private final Provider<EditEmailStoreFactory> factoryProvider;

  public EditEmailDIModule_ProvideEditEmailStore$profile_googleServicesReleaseFactory(
      Provider<EditEmailStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EditEmailStore get() {
    // The factory is fetched from its provider on every call, and the resulting store is not
    // cached here.
    return provideEditEmailStore$profile_googleServicesRelease(factoryProvider.get());
  }

  public static EditEmailDIModule_ProvideEditEmailStore$profile_googleServicesReleaseFactory create(
      Provider<EditEmailStoreFactory> factoryProvider) {
    return new EditEmailDIModule_ProvideEditEmailStore$profile_googleServicesReleaseFactory(factoryProvider);
  }

  public static EditEmailStore provideEditEmailStore$profile_googleServicesRelease(
      EditEmailStoreFactory factory) {
    // Throws NullPointerException when the module method returns null, instead of letting a null
    // store reach injection.
    return Preconditions.checkNotNullFromProvides(EditEmailDIModule.INSTANCE.provideEditEmailStore$profile_googleServicesRelease(factory));
  }
}
