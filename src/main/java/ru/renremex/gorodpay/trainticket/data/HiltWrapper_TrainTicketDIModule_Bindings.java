/*
 * Empty Dagger module whose only role is to include the Bindings module nested in
 * TrainTicketDIModule.
 */
package ru.renremex.gorodpay.trainticket.data;

@dagger.Module(includes = ru.renremex.gorodpay.trainticket.data.TrainTicketDIModule.Bindings.class)
public final class HiltWrapper_TrainTicketDIModule_Bindings {
}
