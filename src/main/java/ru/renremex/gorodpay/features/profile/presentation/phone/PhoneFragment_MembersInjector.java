/*
 * Fills the componentBuilder field of a PhoneFragment from a provider. injectMembers takes one
 * value from the provider per call and passes it to the static injectComponentBuilder, which
 * writes the field directly. That is why the field cannot be private, and why the fragment must be
 * injected before it reads componentBuilder.
 */
package ru.renremex.gorodpay.features.profile.presentation.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneFragment_MembersInjector implements MembersInjector<PhoneFragment> {
  private final Provider<PhoneComponentBuilder> componentBuilderProvider;

  public PhoneFragment_MembersInjector(Provider<PhoneComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<PhoneFragment> create(
      Provider<PhoneComponentBuilder> componentBuilderProvider) {
    return new PhoneFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(PhoneFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(PhoneFragment instance,
      PhoneComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
