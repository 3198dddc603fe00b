/*
 * Fills the componentBuilder field of a BankListBottomSheetFragment from a Provider. injectMembers
 * resolves the provider and passes the result to injectComponentBuilder, which assigns the field
 * directly, so that field cannot be private.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankListBottomSheetFragment_MembersInjector implements MembersInjector<BankListBottomSheetFragment> {
  private final Provider<BankListBottomSheetComponentBuilder> componentBuilderProvider;

  public BankListBottomSheetFragment_MembersInjector(
      Provider<BankListBottomSheetComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<BankListBottomSheetFragment> create(
      Provider<BankListBottomSheetComponentBuilder> componentBuilderProvider) {
    return new BankListBottomSheetFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(BankListBottomSheetFragment instance) {
    // A fresh value is fetched on every call, so injecting the same fragment again overwrites the
    // earlier builder.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(BankListBottomSheetFragment instance,
      BankListBottomSheetComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
