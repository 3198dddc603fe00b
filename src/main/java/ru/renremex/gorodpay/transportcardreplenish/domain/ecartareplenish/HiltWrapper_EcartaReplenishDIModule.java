/*
 * Lets Hilt install EcartaReplenishDIModule by including it.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish;

@dagger.Module(
  includes = EcartaReplenishDIModule.class
)
public final class HiltWrapper_EcartaReplenishDIModule {
}
