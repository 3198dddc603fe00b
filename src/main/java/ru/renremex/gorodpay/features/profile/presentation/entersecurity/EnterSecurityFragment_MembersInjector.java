/*
 * Fills the componentBuilder field of an EnterSecurityFragment. injectMembers draws one builder
 * from the stored provider on each call and hands it to the static injectComponentBuilder, which
 * assigns the field directly.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterSecurityFragment_MembersInjector implements MembersInjector<EnterSecurityFragment> {
  private final Provider<EnterSecurityComponentBuilder> componentBuilderProvider;

  public EnterSecurityFragment_MembersInjector(
      Provider<EnterSecurityComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<EnterSecurityFragment> create(
      Provider<EnterSecurityComponentBuilder> componentBuilderProvider) {
    return new EnterSecurityFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(EnterSecurityFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(EnterSecurityFragment instance,
      EnterSecurityComponentBuilder componentBuilder) {
    // This is a plain field write, so the field must be reachable from this package, and calling
    // again replaces the earlier builder.
    instance.componentBuilder = componentBuilder;
  }
}
