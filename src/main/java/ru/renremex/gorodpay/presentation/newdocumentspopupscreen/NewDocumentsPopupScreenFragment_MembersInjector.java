/*
 * Fills the fragment's componentBuilder field from a Dagger provider. The provider is stored when
 * the injector is made and resolved only inside injectMembers. The static injectComponentBuilder
 * lets callers set the field directly.
 */
package ru.renremex.gorodpay.presentation.newdocumentspopupscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDocumentsPopupScreenFragment_MembersInjector implements MembersInjector<NewDocumentsPopupScreenFragment> {
  private final Provider<NewDocumentsPopupScreenComponentBuilder> componentBuilderProvider;

  public NewDocumentsPopupScreenFragment_MembersInjector(
      Provider<NewDocumentsPopupScreenComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<NewDocumentsPopupScreenFragment> create(
      Provider<NewDocumentsPopupScreenComponentBuilder> componentBuilderProvider) {
    return new NewDocumentsPopupScreenFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(NewDocumentsPopupScreenFragment instance) {
    // The builder is resolved at injection time, so each injectMembers call fetches it from the
    // provider again.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(NewDocumentsPopupScreenFragment instance,
      NewDocumentsPopupScreenComponentBuilder componentBuilder) {
    // A plain field write with no null check.
    instance.componentBuilder = componentBuilder;
  }
}
