/*
 * Fills PromotionsFragment's componentBuilder field from a provider. injectMembers resolves the
 * provider once per call and assigns the result through the static injectComponentBuilder. That
 * method writes the field directly, so the field must stay non-private and visible from this
 * package.
 */
package ru.renremex.gorodpay.features.promotions.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionsFragment_MembersInjector implements MembersInjector<PromotionsFragment> {
  private final Provider<PromotionsComponentBuilder> componentBuilderProvider;

  public PromotionsFragment_MembersInjector(
      Provider<PromotionsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<PromotionsFragment> create(
      Provider<PromotionsComponentBuilder> componentBuilderProvider) {
    return new PromotionsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(PromotionsFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(PromotionsFragment instance,
      PromotionsComponentBuilder componentBuilder) {
    // This overwrites any earlier value, and until injection runs the field keeps its default.
    instance.componentBuilder = componentBuilder;
  }
}
