/*
 * Dagger module with no bindings of its own. Its only role is to pull ConfirmReplenishDIModule
 * into the graph through includes.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.confirmreplenish;

@dagger.Module(
  includes = ConfirmReplenishDIModule.class
)
public final class HiltWrapper_ConfirmReplenishDIModule {
}
