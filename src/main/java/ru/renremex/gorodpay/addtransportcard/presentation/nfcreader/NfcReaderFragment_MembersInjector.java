/*
 * Sets the componentBuilder field of an NfcReaderFragment. injectMembers takes one value from the
 * provider per call and passes it to the static injectComponentBuilder, which writes the field.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.nfcreader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcReaderFragment_MembersInjector implements MembersInjector<NfcReaderFragment> {
  private final Provider<NfcReaderComponentBuilder> componentBuilderProvider;

  public NfcReaderFragment_MembersInjector(
      Provider<NfcReaderComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<NfcReaderFragment> create(
      Provider<NfcReaderComponentBuilder> componentBuilderProvider) {
    return new NfcReaderFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(NfcReaderFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(NfcReaderFragment instance,
      NfcReaderComponentBuilder componentBuilder) {
    // This is a plain field write, so componentBuilder must stay visible to this package.
    instance.componentBuilder = componentBuilder;
  }
}
