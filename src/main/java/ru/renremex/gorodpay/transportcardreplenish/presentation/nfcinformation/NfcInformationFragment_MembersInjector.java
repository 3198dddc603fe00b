/*
 * Sets the componentBuilder field of an NfcInformationFragment from a Provider kept since
 * construction.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcinformation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcInformationFragment_MembersInjector implements MembersInjector<NfcInformationFragment> {
  private final Provider<NfcInformationComponentBuilder> componentBuilderProvider;

  public NfcInformationFragment_MembersInjector(
      Provider<NfcInformationComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<NfcInformationFragment> create(
      Provider<NfcInformationComponentBuilder> componentBuilderProvider) {
    return new NfcInformationFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(NfcInformationFragment instance) {
    // The provider is queried on each injection, so repeated injection may store a different
    // builder, depending on its scoping.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(NfcInformationFragment instance,
      NfcInformationComponentBuilder componentBuilder) {
    // Direct field assignment: componentBuilder must be package-visible, and it is unset until
    // injection happens.
    instance.componentBuilder = componentBuilder;
  }
}
