/*
 * Fills the componentBuilder field of an EnteringCardRequisitesFragment from a provider.
 * injectMembers resolves the provider once per call and hands the result to the static
 * injectComponentBuilder, which performs the plain field write.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.enteringcardrequisites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnteringCardRequisitesFragment_MembersInjector implements MembersInjector<EnteringCardRequisitesFragment> {
  private final Provider<EnteringCardRequisitesComponentBuilder> componentBuilderProvider;

  public EnteringCardRequisitesFragment_MembersInjector(
      Provider<EnteringCardRequisitesComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<EnteringCardRequisitesFragment> create(
      Provider<EnteringCardRequisitesComponentBuilder> componentBuilderProvider) {
    return new EnteringCardRequisitesFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(EnteringCardRequisitesFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(EnteringCardRequisitesFragment instance,
      EnteringCardRequisitesComponentBuilder componentBuilder) {
    // This is a direct field assignment, so componentBuilder must not be private and must be
    // reachable from this package.
    instance.componentBuilder = componentBuilder;
  }
}
