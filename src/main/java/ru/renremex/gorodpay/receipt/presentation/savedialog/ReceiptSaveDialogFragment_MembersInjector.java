/*
 * Injects a single field, componentBuilder, into a ReceiptSaveDialogFragment from one provider.
 * injectMembers asks the provider for a value on each call and assigns it through the static
 * injectComponentBuilder, overwriting any earlier value. The field must be reachable from this
 * package.
 */
package ru.renremex.gorodpay.receipt.presentation.savedialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptSaveDialogFragment_MembersInjector implements MembersInjector<ReceiptSaveDialogFragment> {
  private final Provider<ReceiptSaveDialogComponentBuilder> componentBuilderProvider;

  public ReceiptSaveDialogFragment_MembersInjector(
      Provider<ReceiptSaveDialogComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ReceiptSaveDialogFragment> create(
      Provider<ReceiptSaveDialogComponentBuilder> componentBuilderProvider) {
    return new ReceiptSaveDialogFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(ReceiptSaveDialogFragment instance) {
    // Each injection makes one provider lookup, and injecting again replaces the builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(ReceiptSaveDialogFragment instance,
      ReceiptSaveDialogComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
