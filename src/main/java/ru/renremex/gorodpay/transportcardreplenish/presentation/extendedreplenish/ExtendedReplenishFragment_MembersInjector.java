/*
 * Fills the componentBuilder field of an ExtendedReplenishFragment with a value taken from a
 * Provider that is held since construction.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendedReplenishFragment_MembersInjector implements MembersInjector<ExtendedReplenishFragment> {
  private final Provider<ExtendedReplenishComponentBuilder> componentBuilderProvider;

  public ExtendedReplenishFragment_MembersInjector(
      Provider<ExtendedReplenishComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ExtendedReplenishFragment> create(
      Provider<ExtendedReplenishComponentBuilder> componentBuilderProvider) {
    return new ExtendedReplenishFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(ExtendedReplenishFragment instance) {
    // A value is requested from the provider on every injection. Injecting the same fragment twice
    // can therefore replace the field with a different builder, depending on the provider's
    // scoping.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(ExtendedReplenishFragment instance,
      ExtendedReplenishComponentBuilder componentBuilder) {
    // Assigns the field directly, so componentBuilder must be visible from this package, and it
    // stays unset until injection runs.
    instance.componentBuilder = componentBuilder;
  }
}
