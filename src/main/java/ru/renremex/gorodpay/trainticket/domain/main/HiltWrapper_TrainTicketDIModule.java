/*
 * Dagger module that only includes TrainTicketDIModule, adding no bindings.
 */
package ru.renremex.gorodpay.trainticket.domain.main;

import dagger.Module;

@Module(
    includes = TrainTicketDIModule.class
)
public final class HiltWrapper_TrainTicketDIModule {
}
