/*
 * Dagger module with no bindings of its own; it only pulls in TrainTicketDIModule.
 */
package ru.renremex.gorodpay.trainticket.presentation.main;

@dagger.Module(
    includes = TrainTicketDIModule.class
)
public final class HiltWrapper_TrainTicketDIModule {
}
