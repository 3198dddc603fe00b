/*
 * Fills the componentBuilder field of an AdvertisementPopupScreenFragment from an injected
 * provider. injectMembers asks the provider for a builder on every call and hands it to the static
 * injectComponentBuilder. That method only assigns the field and touches nothing else on the
 * fragment.
 */
package ru.renremex.gorodpay.common.presentation.advertisementpopupscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdvertisementPopupScreenFragment_MembersInjector implements MembersInjector<AdvertisementPopupScreenFragment> {
  private final Provider<AdvertisementPopupScreenComponentBuilder> componentBuilderProvider;

  public AdvertisementPopupScreenFragment_MembersInjector(
      Provider<AdvertisementPopupScreenComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<AdvertisementPopupScreenFragment> create(
      Provider<AdvertisementPopupScreenComponentBuilder> componentBuilderProvider) {
    return new AdvertisementPopupScreenFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(AdvertisementPopupScreenFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(AdvertisementPopupScreenFragment instance,
      AdvertisementPopupScreenComponentBuilder componentBuilder) {
    // This is a plain field write, so the field must be visible from this package. A null builder
    // is stored as it is.
    instance.componentBuilder = componentBuilder;
  }
}
