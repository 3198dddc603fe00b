/*
 * Lets Hilt install EcartaRefillStatusDIModule by including it.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus;

@dagger.Module(
  includes = EcartaRefillStatusDIModule.class
)
public final class HiltWrapper_EcartaRefillStatusDIModule {
}
