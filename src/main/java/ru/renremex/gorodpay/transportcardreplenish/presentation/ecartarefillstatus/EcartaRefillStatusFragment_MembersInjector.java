/*
 * Fills the componentBuilder field of an EcartaRefillStatusFragment. injectMembers resolves the
 * provider once per call and hands the result to the static injectComponentBuilder, which assigns
 * the field.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EcartaRefillStatusFragment_MembersInjector implements MembersInjector<EcartaRefillStatusFragment> {
  private final Provider<EcartaRefillStatusComponentBuilder> componentBuilderProvider;

  public EcartaRefillStatusFragment_MembersInjector(
      Provider<EcartaRefillStatusComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<EcartaRefillStatusFragment> create(
      Provider<EcartaRefillStatusComponentBuilder> componentBuilderProvider) {
    return new EcartaRefillStatusFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(EcartaRefillStatusFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must stay visible to this package.
   * A caller can also use this method to set a builder without going through a provider.
   */
  public static void injectComponentBuilder(EcartaRefillStatusFragment instance,
      EcartaRefillStatusComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
