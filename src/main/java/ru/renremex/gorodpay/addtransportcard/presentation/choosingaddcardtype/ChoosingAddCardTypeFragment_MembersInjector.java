/*
 * Injects a ChoosingAddCardTypeFragment by taking a ChoosingAddCardTypeComponentBuilder from a
 * provider and writing it into the fragment's componentBuilder field.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChoosingAddCardTypeFragment_MembersInjector implements MembersInjector<ChoosingAddCardTypeFragment> {
  private final Provider<ChoosingAddCardTypeComponentBuilder> componentBuilderProvider;

  public ChoosingAddCardTypeFragment_MembersInjector(
      Provider<ChoosingAddCardTypeComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ChoosingAddCardTypeFragment> create(
      Provider<ChoosingAddCardTypeComponentBuilder> componentBuilderProvider) {
    return new ChoosingAddCardTypeFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(ChoosingAddCardTypeFragment instance) {
    // A builder is fetched from the provider on each injection, so injecting the same fragment
    // twice overwrites the field.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(ChoosingAddCardTypeFragment instance,
      ChoosingAddCardTypeComponentBuilder componentBuilder) {
    // The field is assigned directly from outside the fragment class, so componentBuilder must not
    // be private.
    instance.componentBuilder = componentBuilder;
  }
}
