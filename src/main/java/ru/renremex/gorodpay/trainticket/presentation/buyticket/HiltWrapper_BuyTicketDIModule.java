/*
 * An empty Dagger module whose only role is to include BuyTicketDIModule.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket;

@dagger.Module(
    includes = BuyTicketDIModule.class
)
public final class HiltWrapper_BuyTicketDIModule {
}
