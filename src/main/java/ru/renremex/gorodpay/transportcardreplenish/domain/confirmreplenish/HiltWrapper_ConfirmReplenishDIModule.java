/*
 * Empty Dagger module whose only role is to include ConfirmReplenishDIModule's bindings.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish;

@dagger.Module(
    includes = ConfirmReplenishDIModule.class
)
public final class HiltWrapper_ConfirmReplenishDIModule {
}
