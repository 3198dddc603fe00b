/*
 * Sets the single injectable field of EcartaNfcReaderFragment, its component builder.
 * injectMembers resolves the provider once per call and assigns the result through the static
 * injectComponentBuilder, which can also be used by itself.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcartaNfcReaderFragment_MembersInjector implements MembersInjector<EcartaNfcReaderFragment> {
  private final Provider<EcartaNfcReaderComponentBuilder> componentBuilderProvider;

  public EcartaNfcReaderFragment_MembersInjector(
      Provider<EcartaNfcReaderComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<EcartaNfcReaderFragment> create(
      Provider<EcartaNfcReaderComponentBuilder> componentBuilderProvider) {
    return new EcartaNfcReaderFragment_MembersInjector(componentBuilderProvider);
  }

  /**
   * Each call resolves the provider again and replaces any builder set before.
   */
  @Override
  public void injectMembers(EcartaNfcReaderFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(EcartaNfcReaderFragment instance,
      EcartaNfcReaderComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
