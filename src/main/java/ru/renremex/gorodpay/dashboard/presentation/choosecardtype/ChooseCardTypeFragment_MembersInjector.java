/*
 * Injects a ChooseCardTypeFragment by assigning a ChooseCardTypeComponentBuilder from its provider
 * directly to the fragment's componentBuilder field.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCardTypeFragment_MembersInjector implements MembersInjector<ChooseCardTypeFragment> {
  private final Provider<ChooseCardTypeComponentBuilder> componentBuilderProvider;

  public ChooseCardTypeFragment_MembersInjector(
      Provider<ChooseCardTypeComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ChooseCardTypeFragment> create(
      Provider<ChooseCardTypeComponentBuilder> componentBuilderProvider) {
    return new ChooseCardTypeFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(ChooseCardTypeFragment instance) {
    // One provider call is made per injection. A repeated injection replaces the earlier builder
    // with the provider's current result.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(ChooseCardTypeFragment instance,
      ChooseCardTypeComponentBuilder componentBuilder) {
    // This is a plain field assignment, so componentBuilder must remain non-private and visible
    // within this package.
    instance.componentBuilder = componentBuilder;
  }
}
