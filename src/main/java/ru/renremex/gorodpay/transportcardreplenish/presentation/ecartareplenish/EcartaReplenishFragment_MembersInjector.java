/*
 * Sets the componentBuilder field of an EcartaReplenishFragment. injectMembers takes one value
 * from the provider per call and passes it to the static injectComponentBuilder, which performs
 * the assignment.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcartaReplenishFragment_MembersInjector implements MembersInjector<EcartaReplenishFragment> {
  private final Provider<EcartaReplenishComponentBuilder> componentBuilderProvider;

  public EcartaReplenishFragment_MembersInjector(
      Provider<EcartaReplenishComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<EcartaReplenishFragment> create(
      Provider<EcartaReplenishComponentBuilder> componentBuilderProvider) {
    return new EcartaReplenishFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(EcartaReplenishFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  /**
   * Writes the field directly without a null check, so the field must remain visible to this
   * package. Callers may also use it to set a builder with no provider involved.
   */
  public static void injectComponentBuilder(EcartaReplenishFragment instance,
      EcartaReplenishComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
