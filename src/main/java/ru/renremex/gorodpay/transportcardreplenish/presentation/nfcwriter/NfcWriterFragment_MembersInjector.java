/*
 * Fills the componentBuilder field of an NfcWriterFragment from a provider. injectMembers asks the
 * provider on each call and hands the result to the static injectComponentBuilder. That method
 * writes the field directly, so the field must not be private and must be visible from this
 * package.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.nfcwriter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcWriterFragment_MembersInjector implements MembersInjector<NfcWriterFragment> {
  private final Provider<NfcWriterComponentBuilder> componentBuilderProvider;

  public NfcWriterFragment_MembersInjector(
      Provider<NfcWriterComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<NfcWriterFragment> create(
      Provider<NfcWriterComponentBuilder> componentBuilderProvider) {
    return new NfcWriterFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(NfcWriterFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(NfcWriterFragment instance,
      NfcWriterComponentBuilder componentBuilder) {
    // Overwrites any builder already set on the fragment.
    instance.componentBuilder = componentBuilder;
  }
}
