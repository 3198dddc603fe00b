/*
 * Brings EcartaReplenishDIModule's bindings into a graph and declares no bindings itself.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish;

@dagger.Module(
    includes = EcartaReplenishDIModule.class
)
public final class HiltWrapper_EcartaReplenishDIModule {
}
