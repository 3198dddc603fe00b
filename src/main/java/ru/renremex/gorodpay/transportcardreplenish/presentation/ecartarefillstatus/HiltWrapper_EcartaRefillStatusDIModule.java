/*
 * Pulls EcartaRefillStatusDIModule's bindings into a graph and declares no bindings itself.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus;

@dagger.Module(
    includes = EcartaRefillStatusDIModule.class
)
public final class HiltWrapper_EcartaRefillStatusDIModule {
}
