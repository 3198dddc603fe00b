/*
 * Injects a SolvencyCheckFragment by setting its componentBuilder field from the held provider.
 * injectMembers resolves the provider on every call, so it must run before the fragment reads
 * componentBuilder. injectComponentBuilder lets a caller that already holds a builder set it
 * directly.
 */
package ru.renremex.gorodpay.solvencycheck.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SolvencyCheckFragment_MembersInjector implements MembersInjector<SolvencyCheckFragment> {
  private final Provider<SolvencyCheckComponentBuilder> componentBuilderProvider;

  public SolvencyCheckFragment_MembersInjector(
      Provider<SolvencyCheckComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<SolvencyCheckFragment> create(
      Provider<SolvencyCheckComponentBuilder> componentBuilderProvider) {
    return new SolvencyCheckFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(SolvencyCheckFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(SolvencyCheckFragment instance,
      SolvencyCheckComponentBuilder componentBuilder) {
    // A plain field write, so componentBuilder must stay non-private and visible within this
    // package.
    instance.componentBuilder = componentBuilder;
  }
}
