/*
 * Sets ChooseRegionFragment's componentBuilder field from a Provider<ChooseRegionComponentBuilder>
 * whenever injectMembers is called. The static injectComponentBuilder lets a caller assign an
 * already-resolved builder directly.
 */
package ru.renremex.gorodpay.features.map.presentation.chooseregion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseRegionFragment_MembersInjector implements MembersInjector<ChooseRegionFragment> {
  private final Provider<ChooseRegionComponentBuilder> componentBuilderProvider;

  public ChooseRegionFragment_MembersInjector(
      Provider<ChooseRegionComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ChooseRegionFragment> create(
      Provider<ChooseRegionComponentBuilder> componentBuilderProvider) {
    return new ChooseRegionFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(ChooseRegionFragment instance) {
    // The provider is read on every injection, so each fragment instance receives whatever builder
    // the binding yields at that moment.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(ChooseRegionFragment instance,
      ChooseRegionComponentBuilder componentBuilder) {
    // The direct field assignment overwrites any earlier builder held by the instance.
    instance.componentBuilder = componentBuilder;
  }
}
